/*
 * Opens Activity39's web page with canal29 appended to R.string.mt.
 */
package com.welvalio.tvabertabrasiltvonline;

public class Activity29 extends Activity39 {

    @Override
    protected String canal() {
        return "canal29";
    }
}
