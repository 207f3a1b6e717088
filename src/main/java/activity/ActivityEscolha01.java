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

/**
 * Choice screen; E01, E02 and E03 are click handlers from the layout that each open one activity.
 */
public class ActivityEscolha01 extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_escolha01);
    }



    public void E01(View view) {
        safedk_ActivityEscolha01_startActivity_609301c69aabe06960f7d04436b1fa58(this, new Intent(this, Activity09.class));
    }

    public void E02(View view) {
        safedk_ActivityEscolha01_startActivity_609301c69aabe06960f7d04436b1fa58(this, new Intent(this, Activity50.class));
    }

    public void E03(View view) {
        safedk_ActivityEscolha01_startActivity_609301c69aabe06960f7d04436b1fa58(this, new Intent(this, Activity009.class));
    }
    /**
     * Logs every launch and ignores a null intent before calling startActivity.
     */
    public static void safedk_ActivityEscolha01_startActivity_609301c69aabe06960f7d04436b1fa58(ActivityEscolha01 activity, Intent paramIntent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lactivity/ActivityEscolha01;->startActivity(Landroid/content/Intent;)V");
        if(paramIntent == null)
            return;
        activity.startActivity(paramIntent);
    }
}
