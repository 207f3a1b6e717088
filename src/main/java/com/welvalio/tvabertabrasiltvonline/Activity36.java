/*
 * Opens Activity39's web page with canal36 appended to R.string.mt.
 */
package com.welvalio.tvabertabrasiltvonline;

public class Activity36 extends Activity39 {

    @Override
    protected String canal() {
        return "canal36";
    }
}
