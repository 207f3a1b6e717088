/*
 * Checks the video screens on Robolectric: each screen's play button and the address it plays, the
 * play and pause toggling once the stream is prepared, and the interstitial timing. Ads come from
 * the MaxInterstitialAd class whose "loaded" and "displayed" log lines are counted through logged.
 * Addresses come from the Remote Config defaults, which are never fetched over.
 */
package com.welvalio.tvabertabrasiltvonline;

import static com.welvalio.tvabertabrasiltvonline.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StreamTest {

    /**
     * Resource id the button's current drawable was built from, so an assertion can name the icon
     * that is showing.
     */
    private static int icon(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /**
     * Counts log entries under the MaxInterstitialAd tag whose message matches exactly, such as
     * "loaded inter-unit-01".
     */
    private static long logged(String message) {
        return ShadowLog.getLogsForTag("MaxInterstitialAd").stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void playLoadsTheScreensAddressFromRemoteConfigDefaults() {
        // Pairs by index with streams below, so both arrays must keep the same length and order:
        // Activity01 plays sbt and Activity09 plays rec.
        Class<?>[] screens = {Activity01.class, Activity05.class, Activity06.class, Activity07.class,
                Activity08.class, Activity009.class, Activity09.class};
        String[] streams = {"sbt", "tv", "gospel", "cam", "impd", "rec02", "rec"};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            screen.findViewById(R.id.playpause).performClick();
            assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("please wait ..."));
            VideoView video = screen.findViewById(R.id.videoView3);
            assertEquals("https://streams.example/" + streams[i] + ".m3u8", shadowOf(video).getVideoURIString());
        }
    }

    @Test
    public void preparedStreamPlaysAndATapWhilePlayingPauses() {
        Activity01 screen = Robolectric.buildActivity(Activity01.class).setup().get();
        VideoView video = screen.findViewById(R.id.videoView3);
        ImageButton playpause = screen.findViewById(R.id.playpause);
        ImageButton playpause02 = screen.findViewById(R.id.playpause02);
        playpause.performClick();
        // Calls the prepared listener the screen registered, as the view would once the stream is
        // ready.
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(video.isPlaying());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.INVISIBLE, playpause.getVisibility());
        assertEquals(View.VISIBLE, playpause02.getVisibility());
        assertEquals(R.drawable.ic_pause2, icon(playpause02));

        // The second button now shows the pause icon, and a tap pauses without bringing the wait
        // dialog back.
        playpause02.performClick();
        assertFalse(video.isPlaying());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.drawable.ic_action_name, icon(playpause02));
        assertEquals(R.drawable.ic_action_name, icon(playpause));
    }

    @Test
    public void countdownShowsTheLoadedInterstitial() {
        Robolectric.buildActivity(Activity05.class).setup();
        // At 7.9 s there is still no display. By 8.1 s there is exactly one, so the countdown
        // fires between them.
        idle(7900);
        assertEquals(0, logged("displayed inter-unit-01"));
        idle(200);
        assertEquals(1, logged("displayed inter-unit-01"));
    }

    @Test
    public void loadFailuresReloadAfterTheDoublingBackOffCappedAt64Seconds() {
        Activity01 screen = Robolectric.buildActivity(Activity01.class).setup().get();
        // Runs the start-up timers first, so before already counts the loads they trigger.
        idle(8000);
        long before = logged("loaded inter-unit-01");
        // Seven failures in a row. The assertions below expect reloads after 2, 4, 8, 16, 32, 64
        // and 64 seconds.
        for (int attempt = 1; attempt <= 7; attempt++) {
            screen.onAdLoadFailed("inter-unit-01", null);
        }
        idle(1999);
        assertEquals(before, logged("loaded inter-unit-01"));
        idle(1);
        assertEquals(before + 1, logged("loaded inter-unit-01"));
        // At 63.999 s the loads at 2, 4, 8, 16 and 32 s have run, giving five. At 64 s both capped
        // ones run, giving seven.
        idle(61_999);
        assertEquals(before + 5, logged("loaded inter-unit-01"));
        idle(1);
        assertEquals(before + 7, logged("loaded inter-unit-01"));
    }
}
