/*
 * Opens Activity39's web page with canal28 appended to R.string.mt.
 */
package com.welvalio.tvabertabrasiltvonline;

public class Activity28 extends Activity39 {

    @Override
    protected String canal() {
        return "canal28";
    }
}
