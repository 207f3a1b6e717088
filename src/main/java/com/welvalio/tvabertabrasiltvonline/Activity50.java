/*
 * Opens Activity39's web page with canal50 appended to R.string.mt.
 */
package com.welvalio.tvabertabrasiltvonline;

public class Activity50 extends Activity39 {

    @Override
    protected String canal() {
        return "canal50";
    }
}
