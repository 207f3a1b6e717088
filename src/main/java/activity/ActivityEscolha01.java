/*
 * Shows a screen of three choices, and each choice opens a different activity through
 * startActivityWithLog.
 */
package activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welvalio.tvabertabrasiltvonline.Activity009;
import com.welvalio.tvabertabrasiltvonline.Activity09;
import com.welvalio.tvabertabrasiltvonline.Activity50;
import com.welvalio.tvabertabrasiltvonline.R;
import com.safedk.android.utils.Logger;

public class ActivityEscolha01 extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_escolha01);
    }



    /**
     * The handlers take a View, so their signature fits a layout's onClick attribute.
     */
    public void E01(View view) {
        startActivityWithLog(this, new Intent(this, Activity09.class));
    }

    public void E02(View view) {
        startActivityWithLog(this, new Intent(this, Activity50.class));
    }

    public void E03(View view) {
        startActivityWithLog(this, new Intent(this, Activity009.class));
    }
    /**
     * Writes a log line for every launch before starting the intent; a null intent is logged and
     * then ignored, so callers get no error.
     */
    public static void startActivityWithLog(ActivityEscolha01 activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lactivity/ActivityEscolha01;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
            return;
        activity.startActivity(intent);
    }
}
