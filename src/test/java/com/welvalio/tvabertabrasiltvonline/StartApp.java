package com.welvalio.tvabertabrasiltvonline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start command of the README: opens the launcher activity that the manifest names, as a tap
 * on the app's icon does, lets each screen's timers run and prints every screen it reaches. When
 * a screen opens nothing by itself, it taps the next text of -Dtaps (comma separated, default
 * Início).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent next = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("taps", "Início").split(",")));
        while (next != null) {
            if (next.getComponent() == null) {
                System.out.println("Opens " + next.getData());
                return;
            }
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Screen " + screen.getClass().getName() + ": "
                    + Screens.texts(screen.getWindow().getDecorView()));
            Screens.idle(3000);
            next = shadowOf(screen).getNextStartedActivity();
            if (next == null && !taps.isEmpty()) {
                String text = taps.remove(0);
                System.out.println("Tap " + text);
                next = Screens.tap(screen, text);
            }
        }
    }
}
