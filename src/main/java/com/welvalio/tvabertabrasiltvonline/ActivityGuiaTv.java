package com.welvalio.tvabertabrasiltvonline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen after the opening; home is wired from the layout and opens the home screen.
 */
public class ActivityGuiaTv extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guia_tv);
    }

    public void home(View view) {
        startActivity(new Intent(this, MainActivity.class));
    }
}
