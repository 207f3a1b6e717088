package com.welvalio.tvabertabrasiltvonline;

/**
 * Web channel page that loads R.string.mt plus its channel name, when it opens and on Back; the
 * other numbered channel pages only name their channel.
 */
public class Activity39 extends Activity45 {

    @Override
    protected void loadWebpage() {
        this.mWebView.loadUrl(getString(R.string.mt) + canal());
    }

    @Override
    protected String canal() {
        return "canal39";
    }
}
