/*
 * Stream screen: tapping either play button shows a wait dialog, reads a stream address from the
 * Remote Config key "Stringsbt", and either starts preparing it in the VideoView or pauses current
 * playback. When preparation ends, the video loops and the pause button replaces the play button.
 * An interstitial ad loads at creation and again after SDK initialization, reloads on failure with
 * growing delays, and reloads after it is hidden or fails to display. An 8000 ms timer shows the
 * ad once if it is ready.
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

public class Activity01 extends AppCompatActivity implements View.OnClickListener, MaxAdListener {

    VideoView videoView3;
    ImageButton playpause, playpause02;
    /**
     * Length of the ad timer. It is read once when startTimer builds the timer.
     */
    private long timeLeft = 8000L;
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    public ConstraintLayout mlayout2 = null;

    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;

    private CountDownTimer countdown;

    ProgressDialog mDialog;
    int contador = 0;

    /**
     * onClick calls playString before parsing, so the URI comes from the config value, not from
     * this initial string.
     */
    private String sbt = "Stringsbt";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_01);

        // Init Remote Config
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults remote config
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Built with no options, so Remote Config keeps its default settings.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        interstitialAd = new MaxInterstitialAd( getString(R.string.loveInter01), this );
        interstitialAd.setListener(this);
        // Loading is requested right away and again once the SDK reports initialization.
        interstitialAd.loadAd();

        // If the ad is not ready when the 8000 ms end, onFinish skips it and this timer does not
        // run again.
        startTimer();

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener()
        {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration )
            {
                // AppLovin SDK is initialized, start loading ads
                interstitialAd.loadAd();
                interstitialAd.isReady();
            }
        } );

        mlayout2 = findViewById(R.id.mlayout);
        videoView3 = findViewById(R.id.videoView3);

        playpause = findViewById(R.id.playpause);
        playpause.setOnClickListener(this);

        playpause02 = findViewById(R.id.playpause02);
        playpause02.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Show loading dialog
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("please wait ...");
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        // Reads the current value synchronously. The fetch started here completes later, so an
        // updated address applies from the next tap.
        playString();

        try {
            // Not playing starts a fresh load from `sbt`; playing pauses and dismisses the dialog
            // at once, since nothing is being prepared.
            if (!videoView3.isPlaying()) {
                Uri uriPath = Uri.parse(sbt);
                // Preparation runs asynchronously; onPrepared or onError closes the dialog.
                videoView3.setVideoURI(uriPath);
                videoView3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playpause.setImageResource(R.drawable.ic_action_name);
                    }
                });
            } else {
                videoView3.pause(); // stop the player if player is playing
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
                // Returning false leaves the error to VideoView's own handling once the dialog is
                // gone.
                return false;
            }
        });
        // Listeners are re-set on every tap and dismiss whatever dialog mDialog holds at that
        // moment.
        videoView3.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // After the external video has loaded its metadata, this code runs.
                mDialog.dismiss();
                // Looping keeps the stream running instead of ending.
                mp.setLooping(true);
                videoView3.start();
                playpause.setImageResource(R.drawable.ic_pause2);
                // Swaps the visible button from playpause to playpause02; both go to this same
                // onClick.
                playpause.setVisibility(View.INVISIBLE); //Hide
                playpause02.setImageResource(R.drawable.ic_pause2);
                playpause02.setVisibility(View.VISIBLE); //Show
            }
        });

    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;

    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {

        retryAttempt++;
        // Retry delay in seconds is 2 raised to the attempt count, capped at 6. Attempt 1 waits
        // 2000 ms, attempt 4 waits 16000 ms, and attempt 6 or later waits 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // onAdLoaded resets the counter, so the delays start over after the next success.
        new Handler().postDelayed( new Runnable() {

            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        // Interstitial Ad is hidden. Pre-load the next ad.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(final MaxAd ad)
    {
        // Interstitial ad clicked.
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // Interstitial ad failed to display. Load the next ad.
        interstitialAd.loadAd();
    }

    public void startTimer() {
        countdown = new CountDownTimer(timeLeft, 1000) {
            public void onTick(long millisUntilFinished) {

                timeLeft = 1;

            }

            // A ready ad is shown once. Afterwards, onAdHidden or onAdDisplayFailed load the next
            // one, but only a new timer run would show it.
            public void onFinish() {

                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }

            }
        };
        countdown.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the ad is destroyed, so onFinish cannot touch a destroyed
        // ad.
        countdown.cancel();
        interstitialAd.destroy();
    }

    public void playString() {
        sbt = mFirebaseRemoteConfig.getString("Stringsbt");
        // Fetch results are cached for at least 3600 seconds before the server is asked again.
        mFirebaseRemoteConfig.fetch(3600)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            mFirebaseRemoteConfig.fetchAndActivate();
                            sbt = mFirebaseRemoteConfig.getString("Stringsbt");
                        }
                    }
                });
    }

}
