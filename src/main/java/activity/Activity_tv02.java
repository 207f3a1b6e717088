package activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welvalio.tvabertabrasiltvonline.R;

/**
 * VIP area; vip is wired from the layout and opens the channel search.
 */
public class Activity_tv02 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv02);
    }

    public void vip(View view) {
        startActivity(new Intent(this, ActivityChVip.class));
    }
}
