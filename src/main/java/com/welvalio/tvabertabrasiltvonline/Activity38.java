/*
 * Opens Activity39's web page with canal38 appended to R.string.mt.
 */
package com.welvalio.tvabertabrasiltvonline;

public class Activity38 extends Activity39 {

    @Override
    protected String canal() {
        return "canal38";
    }
}
