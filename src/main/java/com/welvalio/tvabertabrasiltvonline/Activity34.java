/*
 * Opens Activity39's web page with canal34 appended to R.string.mt.
 */
package com.welvalio.tvabertabrasiltvonline;

public class Activity34 extends Activity39 {

    @Override
    protected String canal() {
        return "canal34";
    }
}
