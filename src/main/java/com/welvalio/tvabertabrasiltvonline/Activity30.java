/*
 * Opens Activity39's web page with canal30 appended to R.string.mt.
 */
package com.welvalio.tvabertabrasiltvonline;

public class Activity30 extends Activity39 {

    @Override
    protected String canal() {
        return "canal30";
    }
}
