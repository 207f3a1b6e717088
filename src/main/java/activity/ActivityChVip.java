/*
 * Lets the user type a channel name into a search box and opens the result in an embedded WebView,
 * using a string resource as the URL prefix and the query as its tail. A submit hides the search
 * box and the three buttons, shows the WebView and restarts a countdown whose finish shows an
 * AppLovin MAX interstitial if one is loaded. Back restores the controls and shows the ad only
 * after more than 20 submits. Ad loads start once the SDK reports it is initialized and repeat
 * after each hide, failed display or failed load, and MyChrome moves full-screen video into the
 * window's decor view and back.
 */
package activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.welvalio.tvabertabrasiltvonline.MainActivity;
import com.welvalio.tvabertabrasiltvonline.R;
import com.safedk.android.utils.Logger;

import java.util.concurrent.TimeUnit;

public class ActivityChVip extends AppCompatActivity implements View.OnClickListener, MaxAdListener {
    private Button button8;
    private Button button9;
    private Button lista;
    ProgressDialog mDialog;
    /**
     * Number of searches submitted since the activity was created; onBackPressed and the countdown
     * read it to decide whether to show an ad.
     */
    private int back = 0;
    private CountDownTimer countdown;
    /**
     * Length in milliseconds of the next countdown; it starts at 5000, but onTick overwrites it
     * with 1, so only the first countdown lasts about five seconds and any later one finishes
     * almost at once.
     */
    private long timeLeft = 5000;
    private MaxInterstitialAd interstitialAd;
    /**
     * Consecutive failed ad loads, reset to 0 on a successful load and used as the exponent of the
     * retry delay.
     */
    private int retryAttempt;
    private SearchView pesquisa;
    private String string = "&rl2=rl2&canal=";
    WebView mWebView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ch_vip);

        button8 = findViewById(R.id.button8);
        button9 = findViewById(R.id.button9);
        lista = findViewById(R.id.Buttomlista);


        // back is still 0 when onCreate runs, so the hint dialog is shown here; touching outside
        // it closes it.
        if (back == 0) {
            mDialog = new ProgressDialog(ActivityChVip.this);
            mDialog.setMessage("Baixe a lista com os nomes dos canais...");
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
        } else {
            mDialog.dismiss();
        }

        // The ad unit id comes from a string resource, and this activity is the listener, so the
        // onAd callbacks below drive reloading.
        interstitialAd = new MaxInterstitialAd(getString(R.string.loveInter02), this);
        interstitialAd.setListener(this);

        // Runs four seconds after onCreate, by which time progressBar has been assigned below; it
        // hides the bar even if no page has finished loading.
        new Handler().postDelayed(new Runnable() {


            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 4000);

        // loadAd is first called only from the initialization callback, so no interstitial is
        // requested before the SDK is ready.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                interstitialAd.loadAd();
            }
        });
        progressBar = findViewById(R.id.progressbar);
        mWebView = findViewById(R.id.webView);
        progressBar.setVisibility(View.VISIBLE);
        mWebView.setWebViewClient(new Browser_home());
        mWebView.setWebChromeClient(new MyChrome());
        mWebView.getSettings().setJavaScriptEnabled(true);


        pesquisa = findViewById(R.id.pesquisa03);

        pesquisa.setQueryHint("NOME DO CANAL SEM ESPAÇO");
        pesquisa.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {


                // Counted on every submit, including a repeated query; onBackPressed compares this
                // count to 20.
                back++;

                // The query is appended as typed with no encoding, so a query of sbt loads the
                // resource prefix followed directly by sbt; the hint asks for names without
                // spaces.
                mWebView.loadUrl(getString(R.string.mt) + s);

                pesquisa.setVisibility(View.GONE);
                button8.setVisibility(View.GONE);
                button9.setVisibility(View.GONE);
                lista.setVisibility(View.GONE);

                mWebView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                // Each submit starts a new countdown in place of the earlier one.
                startTimer();
                // Returning true marks the submit as handled, so SearchView takes no default
                // action of its own.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }


        });


    }

    /**
     * super is not called, so back never leaves this screen: it only brings the search box and
     * buttons back, and it shows the interstitial once back exceeds 20, that is from the 21st
     * submit on.
     */
    @Override
    public void onBackPressed() {
        pesquisa.setVisibility(View.VISIBLE);
        button8.setVisibility(View.VISIBLE);
        button9.setVisibility(View.VISIBLE);
        lista.setVisibility(View.VISIBLE);


        if (back > 20) {

            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            }

        }
    }


    /**
     * Cancels any running countdown first so only one is pending, then builds a new one from the
     * current timeLeft with one-second ticks.
     */
    public void startTimer() {
        if (countdown != null) {
            countdown.cancel();
        }
        countdown = new CountDownTimer(timeLeft, 1000) {
            @Override
            public void onTick(long l) {
                // Changing timeLeft does not shorten this timer, whose length was fixed when it
                // was built; it only sets the length of the next one.
                timeLeft = 1;
            }

            @Override
            public void onFinish() {
                // Every showAd in this method is guarded by isReady, so nothing is shown if no
                // interstitial has loaded.
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                }

                if (back == 1) {
                    if (interstitialAd.isReady()) {
                        interstitialAd.showAd();
                    }

                }
                if (back > 0) {

                    if (interstitialAd.isReady()) {
                        interstitialAd.showAd();
                    }

                }

            }

        };
        countdown.start();
    }

    /**
     * Cancelling the countdown stops onFinish from calling showAd after the activity is gone; the
     * ad object and hint dialog are released with the window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdown != null) {
            countdown.cancel();
        }
        interstitialAd.destroy();
        mDialog.dismiss();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        retryAttempt++;
        // The delay doubles with each failure and is capped at 2^6 seconds: attempt 1 waits 2 s,
        // attempt 3 waits 8 s, and attempt 6 or later waits 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // A failed display asks for a fresh ad at once, with no backoff.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // Loads the next interstitial as soon as the shown one closes, so another can be ready for
        // the next countdown or back press.
        interstitialAd.loadAd();
    }

    public void mtuto(View view) {
        startActivityWithLog(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://videos.example/tutorial-vip")));
    }

    /**
     * Moves the WebView's full-screen video view into the window and back, saving the UI flags and
     * orientation so hiding can restore them.
     */
    private class MyChrome extends WebChromeClient {

        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;


        MyChrome() {
        }

        /**
         * Returns no poster until a custom view is showing; after that it decodes the poster
         * drawable on every call.
         */
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.poster);
        }

        /**
         * Reverses onShowCustomView: removes the view, restores the saved flags and orientation,
         * then tells the WebView through the callback that full screen has ended.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(mCustomView);
            mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
            setRequestedOrientation(mOriginalOrientation);
            mCustomViewCallback.onCustomViewHidden();
            mCustomViewCallback = null;
        }

        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            // A second show while a view is already up closes the current one instead of showing
            // the new one.
            if (mCustomView != null) {
                onHideCustomView();
                return;
            }
            mCustomView = view;
            // Flags and orientation are saved before anything changes, so onHideCustomView can put
            // them back.
            mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            mOriginalOrientation = getRequestedOrientation();
            mCustomViewCallback = customViewCallback;
            ((FrameLayout) getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    class Browser_home extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The activity title follows the loaded page's title, and the progress bar is hidden
            // when any page finishes.
            setTitle(view.getTitle());
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
    }

    public void Lista(View view) {
        startActivityWithLog(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://files.example/lista-canais")));

    }

    public void home(View view) {

        startActivityWithLog(this, new Intent(this, MainActivity.class));

    }

    private void loadWebpage() {
    }
    /**
     * Logs each launch through SafeDK's Logger, then starts the intent; a null intent is logged
     * but not started.
     */
    public static void startActivityWithLog(ActivityChVip activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lactivity/ActivityChVip;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
            return;
        activity.startActivity(intent);
    }

}
