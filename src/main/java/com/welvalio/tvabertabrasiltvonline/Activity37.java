/*
 * Opens Activity39's web page with canal37 appended to R.string.mt.
 */
package com.welvalio.tvabertabrasiltvonline;

public class Activity37 extends Activity39 {

    @Override
    protected String canal() {
        return "canal37";
    }
}
