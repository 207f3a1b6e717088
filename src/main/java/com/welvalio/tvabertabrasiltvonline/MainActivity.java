/*
 * Each handler is looked up by name from an android:onClick attribute in activity_main, so it must
 * stay public, return void and take exactly one View; renaming one without the layout breaks that
 * button at run time. Every handler only starts its screen and leaves this one open underneath.
 */
package com.welvalio.tvabertabrasiltvonline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import activity.ActivityEscolha01;
import activity.ActivityLoginVip;
import activity.ActivityPage2;
import activity.ActivityRecycle;

/**
 * Home screen: each handler is wired from the layout and opens one screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void start01(View view) {
        startActivity(new Intent(this, Activity01.class));
    }

    public void start05(View view) {
        startActivity(new Intent(this, Activity05.class));
    }

    public void start06(View view) {
        startActivity(new Intent(this, Activity06.class));
    }

    public void start07(View view) {
        startActivity(new Intent(this, Activity07.class));
    }

    public void start08(View view) {
        startActivity(new Intent(this, Activity08.class));
    }

    public void start45(View view) {
        startActivity(new Intent(this, Activity45.class));
    }

    public void start46(View view) {
        startActivity(new Intent(this, Activity46.class));
    }

    public void start47(View view) {
        startActivity(new Intent(this, Activity47.class));
    }

    /**
     * The Escolha button; ActivityEscolha01 leads on to Activity09, Activity50 and Activity009.
     */
    public void escolha(View view) {
        startActivity(new Intent(this, ActivityEscolha01.class));
    }

    public void page2(View view) {
        startActivity(new Intent(this, ActivityPage2.class));
    }

    /**
     * Opens the login screen, not the VIP area; only a correct name and password there reach
     * Activity_tv02.
     */
    public void loginVip(View view) {
        startActivity(new Intent(this, ActivityLoginVip.class));
    }

    /**
     * The Canais button; ActivityRecycle lists sbt, globo, record and band.
     */
    public void lista(View view) {
        startActivity(new Intent(this, ActivityRecycle.class));
    }
}
