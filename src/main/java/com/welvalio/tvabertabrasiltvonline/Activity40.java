/*
 * Opens Activity39's web page with canal40 appended to R.string.mt.
 */
package com.welvalio.tvabertabrasiltvonline;

public class Activity40 extends Activity39 {

    @Override
    protected String canal() {
        return "canal40";
    }
}
