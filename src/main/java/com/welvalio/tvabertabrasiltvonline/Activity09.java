package com.welvalio.tvabertabrasiltvonline;

/**
 * Activity009's stream screen for the remote config key StringRec.
 */
public class Activity09 extends Activity009 {

    @Override
    String chave() {
        return "StringRec";
    }
}
