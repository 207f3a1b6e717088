/*
 * Splash screen that shows its layout for 2000 ms and then opens ActivityGuiaTv. The screen is not
 * finished in the shown code, so it stays on the back stack.
 */
package com.welvalio.tvabertabrasiltvonline;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.safedk.android.utils.Logger;

public class Abertura extends AppCompatActivity {

    private CountDownTimer countdown;
    private long timeLeft = 2000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abertura);
        startTimer();
    }

    public void startTimer() {
        // Ticks every 1000 ms; only onFinish does any work.
        countdown = new CountDownTimer(timeLeft, 1000) {
            public void onTick(long millisUntilFinished) {
                // The running timer already took its duration, so this assignment affects only a
                // later startTimer call.
                timeLeft = 1;
            }
            public void onFinish() {
                start001();
            }
        };
        countdown.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from opening the next screen after this one is destroyed.
        countdown.cancel();
    }

    private void start001() {
        startActivityWithLog(this, new Intent(this, ActivityGuiaTv.class));
    }

    public static void startActivityWithLog(Abertura activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/welvalio/tvabertabrasiltvonline/Abertura;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
