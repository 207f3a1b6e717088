/*
 * Opens Activity39's web page with canal33 appended to R.string.mt.
 */
package com.welvalio.tvabertabrasiltvonline;

public class Activity33 extends Activity39 {

    @Override
    protected String canal() {
        return "canal33";
    }
}
