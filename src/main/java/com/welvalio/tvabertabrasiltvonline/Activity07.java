/*
 * Plays the stream named by the Remote Config key "StringCam" in a VideoView, and after an
 * eight-second countdown from onCreate shows an AppLovin MAX interstitial if one has finished
 * loading. onCreate applies config defaults, starts the ad load and the timer, and routes both
 * image buttons to onClick. A click raises a wait dialog, refreshes the address with playString,
 * and either opens the stream or pauses playback. The prepared and error listeners close the
 * dialog again. The ad callbacks count consecutive load failures and turn the count into a
 * doubling delay.
 */
package com.welvalio.tvabertabrasiltvonline;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.TimeUnit;

public class Activity07 extends AppCompatActivity implements View.OnClickListener, MaxAdListener {
    /**
     * Created anew on each click; the listeners look up this field when they fire, so the dialog
     * they dismiss is the one from the most recent click.
     */
    ProgressDialog mDialog;
    VideoView videoView3;
    ImageButton playpause;
    ImageButton playpause02;
    public ConstraintLayout mlayout = null;
    private MaxInterstitialAd interstitialAd;
    /**
     * Tracks how many loads have failed in a row; it is reset on success and is the exponent in
     * the delay formula.
     */
    private int retryAttempt;
    /**
     * Kept as a field so onDestroy can stop it.
     */
    private CountDownTimer countdown;
    /**
     * Duration in milliseconds handed to the timer when startTimer runs, giving one show attempt
     * 8000 ms after creation.
     */
    private long timeLeft = 8000;

    int contador = 0;
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * playString replaces this before onClick parses it, so the starting text never becomes the
     * URI.
     */
    private String cam = "StringCam";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_01);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Until a fetched config is activated, getString answers "StringCam" from these bundled
        // defaults.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The ad unit id is read from a string resource, and the activity is the host the ad is
        // shown on.
        interstitialAd = new MaxInterstitialAd( getString(R.string.loveInter01), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
       // The timer starts while loadAd is still working; an ad that is not ready when the timer
       // ends is not shown on this screen.
       startTimer();
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

            }
        });



        mlayout = findViewById(R.id.mlayout);
        videoView3 = findViewById(R.id.videoView3);
        playpause = findViewById(R.id.playpause);
        playpause.setOnClickListener(this);

        playpause02 = findViewById(R.id.playpause02);
        playpause02.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        mDialog = new ProgressDialog(this);
        mDialog.setMessage("please wait ...");
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        // playString assigns the field from the active config before the parse below, so the click
        // plays the value active right now.
        playString();




        try {

            // Both buttons call this and v is unused, so either one flips between opening the
            // stream and pausing it.
            if (!videoView3.isPlaying()) {
                Uri uri = Uri.parse(cam);

                videoView3.setVideoURI(uri);


                videoView3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // On completion, the icons change but visibility does not, so playpause
                        // stays hidden if onPrepared hid it.
                        playpause.setImageResource(R.drawable.ic_action_name);
                        playpause02.setImageResource(R.drawable.ic_pause2);

                    }
                });
            } else {
                // Pausing is immediate, so the dialog opened for this click is dismissed right
                // away.
                videoView3.pause();
                playpause.setImageResource(R.drawable.ic_action_name);
                playpause02.setImageResource(R.drawable.ic_action_name);
                mDialog.dismiss();

            }
        } catch (Exception e) {

        }
        videoView3.requestFocus();

        // If the stream cannot be opened, the wait dialog closes and VideoView shows its error.
        videoView3.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mDialog.dismiss();
                return false;
            }
        });
        // Preparing the URI happens asynchronously; this fires when the stream is ready, closing
        // the dialog and starting playback.
        videoView3.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                mDialog.dismiss();
                // Looping makes the player restart from the start at the end of the media instead
                // of stopping.
                player.setLooping(true);
                videoView3.start();
                playpause.setImageResource(R.drawable.ic_pause2);
                // playpause is made invisible and playpause02 shows pause, so during playback the
                // second button is the one that can be tapped.
                playpause.setVisibility(View.INVISIBLE);
                playpause02.setImageResource(R.drawable.ic_pause2);
                playpause02.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {

        // Clearing the count restarts the delay sequence at 2 seconds for any later failure.
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {

        retryAttempt++;
        // The delay is 2 to the power min(6, retryAttempt) in seconds: 2000 ms after one failure,
        // 32000 ms after five, and 64000 ms at six or more.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {

            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
    }

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}

    public void startTimer(){

        // The timer runs timeLeft milliseconds with one-second ticks, and the ad logic is in
        // onFinish.
        countdown = new CountDownTimer(timeLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeft = 1;

            }

            @Override
            public void onFinish() {
                // showAd is reached only when the interstitial reports a completed load.
                if (interstitialAd.isReady()){
                    interstitialAd.showAd();
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this cancel, onFinish could try to show the ad after the activity is destroyed;
        // destroy then releases the ad object.
        countdown.cancel();
        interstitialAd.destroy();
    }

    public void playString(){
        cam = mFirebaseRemoteConfig.getString("StringCam");
        // Cached values younger than 3600 seconds satisfy this fetch without contacting the
        // server.
        mFirebaseRemoteConfig.fetch(3600)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            mFirebaseRemoteConfig.fetchAndActivate();
                            cam = mFirebaseRemoteConfig.getString("StringCam");
                        }
                    }
                });

    }
}
