/*
 * Robolectric tests of DefaultPlayerUi, set up before each test on a 320 by 180 YouTubePlayerView
 * inside a FrameLayout and joined to a SimpleYouTubePlayer: the play/pause icon and spinner per
 * state, the controls fading out, seeking, full screen, the menu, the YouTube link and
 * TimeFormatter.
 */
package com.obrazo.sdk.playerui;

import static com.welvalio.tvabertabrasiltvonline.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obrazo.sdk.R;
import com.obrazo.sdk.ui.utils.TimeFormatter;
import com.obrazo.sdk.youtube.player.PlayerState;
import com.obrazo.sdk.youtube.player.SimpleYouTubePlayer;
import com.obrazo.sdk.youtube.player.YouTubePlayer;
import com.obrazo.sdk.youtube.player.YouTubePlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefaultPlayerUiTest {

    private Activity activity;
    /**
     * Rebuilt before every test, so no state carries from one test to the next.
     */
    private YouTubePlayerView view;
    private SimpleYouTubePlayer player;
    private DefaultPlayerUi ui;

    /** Joined as the README's example joins them. */
    @Before
    public void joinViewPlayerAndUi() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new YouTubePlayerView(activity);
        FrameLayout screen = new FrameLayout(activity);
        // Fixed params are needed: toggleFullScreen reads and restores them, and the full-screen
        // test expects 320 by 180 back.
        screen.addView(view, new FrameLayout.LayoutParams(320, 180));
        activity.setContentView(screen);
        player = new SimpleYouTubePlayer();
        ui = new DefaultPlayerUi(view, player);
        // The UI listens to both: player events set the play/pause icon and spinner, full-screen
        // events set the fullscreen icon.
        player.addListener(ui);
        view.addFullScreenListener(ui);
    }

    private int icon(int id) {
        // Compares icons by the drawable resource they were created from.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playingShowsPauseHidesTheSpinnerAndFadesTheControlsAfterThreeSeconds() {
        player.play();
        assertEquals(R.drawable.ic_pause_36dp, icon(R.id.play_pause_button));
        assertEquals(View.VISIBLE, view.findViewById(R.id.play_pause_button).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.progress).getVisibility());
        // The fade is timed from play: still shown at 2900 ms, gone by 3900 ms.
        idle(2900);
        assertEquals(View.VISIBLE, view.findViewById(R.id.controls_root).getVisibility());
        idle(1000);
        assertEquals(View.GONE, view.findViewById(R.id.controls_root).getVisibility());

        // Clicking the panel brings the controls back within 400 ms.
        view.findViewById(R.id.panel).performClick();
        idle(400);
        assertEquals(View.VISIBLE, view.findViewById(R.id.controls_root).getVisibility());
    }

    @Test
    public void bufferingHidesPlayPause() {
        player.play();
        // Called on the UI directly, so it shows a state the player never reported; the icon falls
        // back to play.
        ui.onStateChange(PlayerState.BUFFERING);
        assertEquals(View.INVISIBLE, view.findViewById(R.id.play_pause_button).getVisibility());
        assertEquals(R.drawable.ic_play_36dp, icon(R.id.play_pause_button));
    }

    @Test
    public void playPauseButtonPausesAPlayingPlayerAndPlaysAPausedOne() {
        player.play();
        view.findViewById(R.id.play_pause_button).performClick();
        assertEquals(R.drawable.ic_play_36dp, icon(R.id.play_pause_button));
        view.findViewById(R.id.play_pause_button).performClick();
        assertEquals(R.drawable.ic_pause_36dp, icon(R.id.play_pause_button));
    }

    @Test
    public void endingASeekSeeksAndHoldsPositionReportsUntilTheyReachTheTarget() {
        final List<Float> sought = new ArrayList<>();
        // A player that only records seekTo, used with a second view and UI, so no events from the
        // shared player reach them.
        YouTubePlayer recording = new YouTubePlayer() {
            @Override
            public void play() {
            }

            @Override
            public void pause() {
            }

            @Override
            public void seekTo(float time) {
                sought.add(time);
            }
        };
        YouTubePlayerView other = new YouTubePlayerView(activity);
        DefaultPlayerUi seeking = new DefaultPlayerUi(other, recording);
        SeekBar bar = other.findViewById(R.id.seek_bar);
        seeking.onStateChange(PlayerState.PLAYING);
        // 200.7 s truncates to a 200 max; a loaded fraction of 0.25 gives 50, a quarter of that
        // max.
        seeking.onVideoDuration(200.7f);
        seeking.onVideoLoadedFraction(0.25f);
        assertEquals(200, bar.getMax());
        assertEquals(50, bar.getSecondaryProgress());

        // While the thumb is held, onCurrentSecond(20) must not move the bar; releasing at 75
        // calls seekTo(75) once.
        seeking.onStartTrackingTouch(bar);
        bar.setProgress(75);
        seeking.onCurrentSecond(20);
        seeking.onStopTrackingTouch(bar);
        assertEquals(Arrays.asList(75f), sought);
        // Reports short of the target, like 21, are held back, so the bar stays at 75.
        seeking.onCurrentSecond(21);
        assertEquals(75, bar.getProgress());
        // Once a report reaches the target, here 75.4, later ones move the bar again, to 76.
        seeking.onCurrentSecond(75.4f);
        seeking.onCurrentSecond(76);
        assertEquals(76, bar.getProgress());
    }

    @Test
    public void fullscreenButtonTogglesTheViewAndTheIconFollows() {
        // Each click toggles; the second gives back the 320 by 180 saved on entering.
        view.findViewById(R.id.fullscreen_button).performClick();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height);
        assertEquals(R.drawable.ic_fullscreen_exit_24dp, icon(R.id.fullscreen_button));
        view.findViewById(R.id.fullscreen_button).performClick();
        assertEquals(320, view.getLayoutParams().width);
        assertEquals(180, view.getLayoutParams().height);
        assertEquals(R.drawable.ic_fullscreen_24dp, icon(R.id.fullscreen_button));
    }

    @Test
    public void menuButtonPopsUpTheMenuWhoseEntriesRunTheControls() {
        // The menu has one entry per control given to MenuActionHandler, three here; entry 1
        // clicks the fullscreen button, so the view fills its parent.
        view.findViewById(R.id.menu_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(menu).isShowing());
        assertEquals(3, menu.getMenu().size());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
    }

    @Test
    public void youTubeButtonOpensTheVideoAtTheSeekBarsSecond() {
        // The link takes its seconds from the seek bar: after seekTo(75) under a 300 max, the URL
        // ends in #t=75 and the current time reads 1:15.
        ui.onVideoDuration(300);
        player.seekTo(75);
        ui.onVideoId("abc");
        view.findViewById(R.id.youtube_button).performClick();
        assertEquals("http://www.youtube.com/watch?v=abc#t=75",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("1:15", ((TextView) view.findViewById(R.id.video_current_time)).getText().toString());
    }

    @Test
    public void formatTimeGivesMinutesAndTwoDigitSeconds() {
        // 5.9 truncates to 5 seconds; 3700 gives 61 minutes and 40 seconds, since minutes never
        // roll over into hours.
        assertEquals("0:05", TimeFormatter.formatTime(5.9f));
        assertEquals("1:15", TimeFormatter.formatTime(75));
        assertEquals("61:40", TimeFormatter.formatTime(3700));
    }
}
