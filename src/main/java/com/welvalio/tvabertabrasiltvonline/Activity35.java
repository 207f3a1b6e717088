/*
 * Opens Activity39's web page with canal35 appended to R.string.mt.
 */
package com.welvalio.tvabertabrasiltvonline;

public class Activity35 extends Activity39 {

    @Override
    protected String canal() {
        return "canal35";
    }
}
