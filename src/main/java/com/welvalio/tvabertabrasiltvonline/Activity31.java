/*
 * Opens Activity39's web page with canal31 appended to R.string.mt.
 */
package com.welvalio.tvabertabrasiltvonline;

public class Activity31 extends Activity39 {

    @Override
    protected String canal() {
        return "canal31";
    }
}
