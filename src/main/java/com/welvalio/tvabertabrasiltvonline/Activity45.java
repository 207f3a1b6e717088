/*
 * Displays one TV channel's web page in a WebView that supports fullscreen video, and shows an
 * AppLovin MAX interstitial when an 8-second countdown ends if the ad has loaded by then. onCreate
 * runs the setup in order: it hides the aviso button and seta image, shows a hint dialog, builds a
 * second dialog, starts loading the ad, initializes the SDK, starts the timer, then configures the
 * WebView and loads the start page. MyChrome moves the page's fullscreen view onto the window and
 * later restores the window. Back reloads the channel page rather than leaving. onDestroy cancels
 * the timer, destroys the ad and dismisses both dialogs.
 */
package com.welvalio.tvabertabrasiltvonline;

import activity.Activity_tv02;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.InterstitialAd;
import com.safedk.android.utils.Logger;

import java.util.concurrent.TimeUnit;

/**
 * Implements MaxAdListener so that onCreate can pass the activity itself to setListener, and so it
 * receives every load and display callback for the interstitial.
 */
public class Activity45 extends AppCompatActivity implements  MaxAdListener {


    /**
     * Created in onCreate and destroyed in onDestroy. In between, the timer's onFinish and
     * onAdDisplayFailed read it to decide whether to call showAd.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive load failures. onAdLoaded sets it back to 0, and onAdLoadFailed
     * increments it to size the backoff delay.
     */
    private int retryAttempt;

    /**
     * Hint dialog shown as soon as the activity is created. It closes on a tap outside it or in
     * onDestroy.
     */
    ProgressDialog mDialog;
    /**
     * Built in onCreate but not shown there. onBackPressed shows it when the WebView has history
     * and dismisses it otherwise.
     */
    ProgressDialog mDialog2;
    /**
     * Countdown length in milliseconds. startTimer reads it once when it builds the timer, so the
     * starting 8000 gives an 8-second wait, and later writes do not change a timer already
     * running.
     */
    private long timeLeft = 8000;
    /**
     * Assigned by startTimer. It must exist before onDestroy runs, because onDestroy calls cancel
     * on it.
     */
    private CountDownTimer countdown;

    WebView mWebView;
    ProgressBar progressBar;
    private final String TAG = Activity45.class.getSimpleName();


    /**
     * Starts hidden, and onBackPressed shows it only in the branch where the WebView can go back.
     */
    public Button aviso ;
    /**
     * Starts hidden, and onBackPressed shows it only when the WebView has no history.
     */
    private ImageView seta ;
    public String mt = "";




    private InterstitialAd interstitialAdf;
    int count = 0;
    /**
     * setContentView must run before any findViewById call, or the lookups return null. The
     * WebView clients are attached before loadWebpage so that the first page's finish event hides
     * the progress bar and any fullscreen request reaches MyChrome. The SuppressLint annotation
     * only silences the lint warning for enabling JavaScript.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_26);


        count = 0;

        aviso = findViewById(R.id.aviso);

        aviso.setVisibility(View.GONE);


        seta = findViewById(R.id.seta);

        seta.setVisibility(View.GONE);

        this.mDialog = new ProgressDialog(this);
        this.mDialog.setMessage("Clique em tela cheia, antes de iniciar...");
        // Lets the user close the hint by tapping outside it, without any button.
        this.mDialog.setCanceledOnTouchOutside(true);
        this.mDialog.show();
        this.mDialog2 = new ProgressDialog(this);
        this.mDialog2.setMessage("Clique em Tela cheia para uma melhor experiência");
        this.mDialog2.setCanceledOnTouchOutside(true);

        // The ad unit id comes from a string resource. The listener is set before loadAd so the
        // result of this first load reaches onAdLoaded or onAdLoadFailed.
        interstitialAd = new MaxInterstitialAd(getString(R.string.loveInter03), this );
        interstitialAd.setListener( this );
        interstitialAd.loadAd();

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener()
        {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {

            }
        } );

        // Ticks every 1000 ms for timeLeft, which is 8000 ms here, so onFinish fires about 8
        // seconds after creation.
        startTimer();
        progressBar = findViewById(R.id.progressbar);
        this.mWebView = findViewById(R.id.webView);
        // Stays visible until Browser_home.onPageFinished hides it.
        progressBar.setVisibility(View.VISIBLE);

        this.mWebView.setWebViewClient(new Browser_home());
        this.mWebView.setWebChromeClient(new MyChrome());
        WebSettings settings = this.mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);

        loadWebpage();
    }



    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Android calls this instead of recreating the activity for configuration changes that the
        // activity declares it handles, so the WebView and its loaded page are kept.
        updateResolution();
    }



    /**
     * Looks up mWebView again by id in the current content view and checks whether the device is
     * now in landscape.
     */
    private void updateResolution() {

        this.mWebView = findViewById(R.id.webView);
        if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
        }
    }

    /**
     * Protected so a subclass can load a different start page. The URL passes a second URL,
     * carrying a token, as its video parameter.
     */
    protected void loadWebpage() {
        this.mWebView.loadUrl("https://video-portal.example/v.php?video=https://video-portal.example/link.php?token=aHR0cHM6Ly9zaW5hbHB1YmxpY28uY29tL3BsYXllcjMvY2gucGhwP2NhbmFsPWJvYm9ub3JkZXN0ZQ==");
    }

    /**
     * The channel whose page Back reloads, after R.string.mt.
     */
    protected String canal() {
        // onBackPressed joins getString(R.string.mt) directly to this value with no separator, so
        // the resource must already end where the channel key belongs.
        return "bobosp";
    }

    /**
     * Hides the progress bar when a page finishes and copies that page's title into the activity
     * title.
     */
    class Browser_home extends WebViewClient {
        Browser_home() {
        }

        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }

        /**
         * Runs for every finished load, including the reloads started by Back, so the title always
         * follows the current page.
         */
        public void onPageFinished(WebView webView, String url) {
            Activity45.this.setTitle(webView.getTitle());
            Activity45.this.progressBar.setVisibility(View.GONE);
            super.onPageFinished(webView, url);
        }
    }

    /**
     * Handles fullscreen HTML5 video. A null mCustomView means no fullscreen view is showing. The
     * saved UI flags and orientation let onHideCustomView put the window back as it was.
     */
    private class MyChrome extends WebChromeClient {
        private CustomViewCallback mCustomViewCallback;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;
        private View mCustomView;

        MyChrome() {
        }

        public Bitmap getDefaultVideoPoster() {
            // Provides the poster bitmap only while a fullscreen view is showing, and null
            // otherwise.
            return this.mCustomView == null ? null : BitmapFactory.decodeResource(Activity45.this.getApplicationContext().getResources(), R.drawable.poster);

        }


        /**
         * Undoes onShowCustomView in reverse: it removes the view, restores the UI flags and
         * orientation, then tells WebView the view is gone. It relies on onShowCustomView having
         * stored the callback first, because it calls mCustomViewCallback directly.
         */
        public void onHideCustomView() {
            ((FrameLayout) Activity45.this.getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            Activity45.this.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            Activity45.this.setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            // A second show request while one view is already up exits fullscreen rather than
            // replacing that view.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }

            this.mCustomView = view;
            // The flags and orientation are captured before they are changed, so that hiding
            // restores the values from before fullscreen.
            this.mOriginalSystemUiVisibility = Activity45.this.getWindow().getDecorView().getSystemUiVisibility();

            this.mOriginalOrientation = Activity45.this.getRequestedOrientation();

            this.mCustomViewCallback = customViewCallback;
            ((FrameLayout) Activity45.this.getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // These flags hide the status and navigation bars and lay the content out behind them.
            // With IMMERSIVE set, the bars stay hidden until the user swipes in from an edge.
            Activity45.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    @Override
    public void onBackPressed() {
        // Neither branch calls super or goBack, so Back never closes this screen through this
        // method. Both branches reload the channel page from R.string.mt plus canal(). With
        // history, it also shows mDialog2 and aviso. Without history, it clears the dialog,
        // progress bar and aviso and shows seta.
        if (this.mWebView.canGoBack()) {

            mWebView.loadUrl(getString(R.string.mt) + canal());
            mDialog2.show();

            aviso.setVisibility(View.VISIBLE);

        } else {
            mWebView.loadUrl(getString(R.string.mt) + canal());
            mDialog2.dismiss();
            progressBar.setVisibility(View.GONE);

            aviso.setVisibility(View.GONE);
            seta.setVisibility(View.VISIBLE);


        }
    }



    @Override
    public void onAdLoaded(final MaxAd maxAd)
    {
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {}

    @Override
    public void onAdHidden(final MaxAd maxAd)
    {
        // Interstitial ad is hidden

    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {}

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Interstitial ad failed to load

        retryAttempt++;
        // Doubles the delay with each failure and caps the exponent at 6. One failure gives 2^1 =
        // 2 s, or 2000 ms. Three failures give 8000 ms. Six or more give 2^6 = 64 s, or 64000 ms.
        final long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {

            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
    {
        // Interstitial ad failed to display

        if ( interstitialAd.isReady() )
        {
            interstitialAd.showAd();
        }

    }

    /**
     * Public and takes a View, so a layout can bind it as an onClick handler. It opens
     * Activity_tv02.
     */
    public void startvip(View view) {
        Intent intent = new Intent( this, Activity_tv02.class );


        startActivityWithLog( this, intent );

    }

    public static void startActivityWithLog(Activity45 activity, Intent intent) {
        // Logs a fixed message through Logger.d before anything else, then does nothing if the
        // intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/welvalio/tvabertabrasiltvonline/Activity45;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }


    public void startTimer() {

        // Calling startTimer a second time replaces the countdown reference, so onDestroy can
        // cancel only the most recent timer.
        countdown = new CountDownTimer(timeLeft, 1000) {
            @Override
            public void onTick(long milisUntilFinished) {
                timeLeft = 1;
            }


            @Override
            public void onFinish() {

                // If the ad has not loaded by the time the timer ends, nothing is shown, and the
                // timer is not restarted.
                if ( interstitialAd.isReady() )
                {
                    interstitialAd.showAd();
                }


            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer here stops a pending onFinish from calling showAd after the ad is
        // destroyed. Dismissing both dialogs stops them from outliving their activity's window.
        countdown.cancel();
        interstitialAd.destroy();
        mDialog.dismiss();
        mDialog2.dismiss();
    }

}
