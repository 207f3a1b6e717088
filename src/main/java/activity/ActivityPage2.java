/*
 * Acts as a menu page: each public handler takes a View and launches one target, which is a
 * numbered channel activity, the VIP search screen or a tutorial link in an outside app. Every
 * launch goes through startActivityWithLog, which logs before starting. No state is kept, so the
 * handlers can run in any order.
 */
package activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welvalio.tvabertabrasiltvonline.Activity28;
import com.welvalio.tvabertabrasiltvonline.Activity29;
import com.welvalio.tvabertabrasiltvonline.Activity30;
import com.welvalio.tvabertabrasiltvonline.Activity31;
import com.welvalio.tvabertabrasiltvonline.Activity32;
import com.welvalio.tvabertabrasiltvonline.Activity33;
import com.welvalio.tvabertabrasiltvonline.Activity34;
import com.welvalio.tvabertabrasiltvonline.Activity35;
import com.welvalio.tvabertabrasiltvonline.Activity36;
import com.welvalio.tvabertabrasiltvonline.Activity37;
import com.welvalio.tvabertabrasiltvonline.Activity38;
import com.welvalio.tvabertabrasiltvonline.Activity39;
import com.welvalio.tvabertabrasiltvonline.Activity40;
import com.welvalio.tvabertabrasiltvonline.R;
import com.safedk.android.utils.Logger;

public class ActivityPage2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page2);
    }

    /**
     * start28 through start40 each open the activity with the same number, thirteen in all, and a
     * new channel needs a new handler with this same signature.
     */
    public void start28(View view) {
        startActivityWithLog(this, new Intent(this, Activity28.class));
    }

    public void start29(View view) {
        startActivityWithLog(this, new Intent(this, Activity29.class));
    }

    public void start30(View view) {
        startActivityWithLog(this, new Intent(this, Activity30.class));
    }

    public void start31(View view) {
        startActivityWithLog(this, new Intent(this, Activity31.class));
    }

    public void start32(View view) {
        startActivityWithLog(this, new Intent(this, Activity32.class));
    }

    public void start33(View view) {
        startActivityWithLog(this, new Intent(this, Activity33.class));
    }

    public void start34(View view) {
        startActivityWithLog(this, new Intent(this, Activity34.class));
    }
    public void start35(View view) {
        startActivityWithLog(this, new Intent(this, Activity35.class));
    }
    public void start36(View view) {
        startActivityWithLog(this, new Intent(this, Activity36.class));
    }
    public void start37(View view) {
        startActivityWithLog(this, new Intent(this, Activity37.class));
    }
    public void start38(View view) {
        startActivityWithLog(this, new Intent(this, Activity38.class));
    }
    public void start39(View view) {
        startActivityWithLog(this, new Intent(this, Activity39.class));
    }
    public void start40(View view) {
        startActivityWithLog(this, new Intent(this, Activity40.class));
    }
    /**
     * Opens ActivityChVip, the search screen that loads channels in a WebView and shows
     * interstitial ads.
     */
    public void vip(View view) {
        startActivityWithLog(this, new Intent(this, ActivityChVip.class));
    }



    public void tuto(View view) {

        // ACTION_VIEW with an https Uri is handed to whatever app the system picks, and
        // startActivity throws if no app can handle it.
        startActivityWithLog(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://videos.example/tutorial")));

    }
    /**
     * A null intent is logged and skipped; any other intent is passed straight to startActivity.
     */
    public static void startActivityWithLog(ActivityPage2 activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lactivity/ActivityPage2;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
            return;
        activity.startActivity(intent);
    }

}
