/*
 * Opens Activity39's web page with canal32 appended to R.string.mt.
 */
package com.welvalio.tvabertabrasiltvonline;

public class Activity32 extends Activity39 {

    @Override
    protected String canal() {
        return "canal32";
    }
}
