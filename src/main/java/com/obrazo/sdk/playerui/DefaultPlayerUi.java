/*
 * Builds a control overlay inside a YouTubePlayerView and keeps it in step with the player. Player
 * callbacks (state, current second, duration, loaded fraction, video id) update the seek bar, time
 * texts, play/pause icon and the external YouTube link. Taps on the overlay go back to the player
 * as play, pause or seekTo, or to the fullscreen and menu actions. The state these paths share is
 * `playing`, `videoReady`, `isControlsVisible`, `userSeeking` and `appliedSeek`. While playing,
 * shown controls fade out 3000 ms after they were last shown.
 */
package com.obrazo.sdk.playerui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obrazo.sdk.R;
import com.obrazo.sdk.ui.playerui.menu.MenuActionHandler;
import com.obrazo.sdk.ui.utils.TimeFormatter;
import com.obrazo.sdk.youtube.player.PlaybackQuality;
import com.obrazo.sdk.youtube.player.PlayerError;
import com.obrazo.sdk.youtube.player.PlayerErrorReason;
import com.obrazo.sdk.youtube.player.PlayerState;
import com.obrazo.sdk.youtube.player.YouTubePlayer;
import com.obrazo.sdk.youtube.player.YouTubePlayerView;
import com.obrazo.sdk.youtube.player.listeners.YouTubePlayerFullScreenListener;
import com.obrazo.sdk.youtube.player.listeners.YouTubePlayerListener;
import com.safedk.android.utils.Logger;

/**
 * Default player UI for YouTubePlayerView.
 */
public class DefaultPlayerUi implements PlayerUiCallbacks, YouTubePlayerListener,
		YouTubePlayerFullScreenListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private final YouTubePlayerView playerView;
    /**
     * Commands from the controls (play, pause, seekTo) go to this player; its state comes back
     * through callbacks such as onStateChange and onCurrentSecond.
     */
    private final YouTubePlayer player;

    private View controlsRoot, panel;
    private TextView durationText;
    private ProgressBar progressBar;
    /**
     * youtubeButton has no click listener until onVideoId sets one.
     */
    private ImageView youtubeButton, menuButton, playPauseButton, fullscreenButton, customActionLeftButton, customActionRightButton;
    private TextView videoCurrentTimeText;
    private SeekBar seekBar;

    /**
     * When null, the default action runs: the view's own fullscreen toggle, or the menu handler
     * for the menu button.
     */
    private View.OnClickListener fullscreenClickListener;
    private View.OnClickListener menuClickListener;
    /**
     * `playing` follows the last reported PLAYING, PAUSED or ENDED state, not button taps.
     * `videoReady` gates fadeControls. The three `show...` flags start true and gate optional UI.
     */
    private boolean playing = false, isControlsVisible = true,
        videoReady = false, showUi = true, showPlayPauseButton = true,
        showBufferingProgress = true;
    private MenuActionHandler menuHandler;


    /**
     * Bound to the main looper, so the delayed fade-out runs on the UI thread that owns the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The default player UI callback
     *
     * @param youTubePlayerView view of youtube player
     * @param youTubePlayer player
     */
    public DefaultPlayerUi(YouTubePlayerView youTubePlayerView, final YouTubePlayer youTubePlayer) {
        this.playerView = youTubePlayerView;
        this.player = youTubePlayer;

        // With a non-null root, the layout is attached to the player view and the player view is
        // returned. initViews therefore searches the whole player view.
        View rootView = View.inflate(youTubePlayerView.getContext(), R.layout.default_player_ui, youTubePlayerView);
        initViews(rootView);
    }

    private void initViews(View rootView) {
        panel = rootView.findViewById(R.id.panel);
        controlsRoot = rootView.findViewById(R.id.controls_root);
        LinearLayout extraPlayerViewsContainer = rootView.findViewById(R.id.extra_views_container);
        TextView videoTitleTextView = rootView.findViewById(R.id.video_title);
        videoCurrentTimeText = rootView.findViewById(R.id.video_current_time);
        durationText = rootView.findViewById(R.id.video_duration);
        TextView liveText = rootView.findViewById(R.id.live_video_indicator);
        progressBar = rootView.findViewById(R.id.progress);
        menuButton = rootView.findViewById(R.id.menu_button);
        playPauseButton = rootView.findViewById(R.id.play_pause_button);
        youtubeButton = rootView.findViewById(R.id.youtube_button);
        fullscreenButton = rootView.findViewById(R.id.fullscreen_button);
        customActionLeftButton = rootView.findViewById(R.id.custom_action_left_button);
        customActionRightButton = rootView.findViewById(R.id.custom_action_right_button);
        seekBar = rootView.findViewById(R.id.seek_bar);
        menuHandler = new MenuActionHandler(playPauseButton, fullscreenButton, youtubeButton);

        // This object handles the seek bar and the clicks of four views; onClick tells them apart
        // by identity.
        seekBar.setOnSeekBarChangeListener(this);
        panel.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
    }

    /**
     * Set the visibility of the play pause button, if the button is enabled.
     *
     * @param showButton action in case of show the button.
     */
    private void showPlayPauseButton(boolean showButton) {
        // When the button is disabled, the button keeps whatever visibility it already has.
        if (!showPlayPauseButton) {
            return;
        }
        if (showButton) {
            playPauseButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's layout space, so the surrounding controls do not shift
            // while it is hidden.
            playPauseButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Set the play pause icon.
     *
     * @param isPlaying playing state to set the icon. If true set pause icon, if false set play icon.
     */
    private void setPlayPauseIcon(boolean isPlaying) {
        int icon;
        if (isPlaying) {
            icon = R.drawable.ic_pause_36dp;
        } else {
            icon = R.drawable.ic_play_36dp;
        }
        playPauseButton.setImageResource(icon);
    }

    /**
     * Set the state when the video is playing or not.
     *
     * @param state current player state.
     */
    private void configurePlayingState(PlayerState state) {
        // BUFFERING, VIDEO_CUED and other states leave `playing` unchanged. UNSTARTED also clears
        // the seek bar and duration.
        switch (state) {
            case ENDED:
            case PAUSED:
                playing = false;
                break;
            case PLAYING:
                playing = true;
                break;
            case UNSTARTED:
                resetSeekBar();
                break;
            default:
                break;
        }
        // With `playing` true this passes false, which selects the play icon. onStateChange always
        // sets the icon again right after, so that later call is what stays shown.
        setPlayPauseIcon(!playing);
    }

    /**
     * Change ui visibility with animation.
     *
     * @param alpha visibility value to apply.
     */
    private void fadeControls(final float alpha) {
        // Before the first ready state, or with the UI disabled, taps and timers do not change the
        // controls.
        if (!videoReady || !showUi) {
            return;
        }
        // Any nonzero alpha counts as visible, so the next panel tap fades the controls out.
        this.isControlsVisible = alpha != 0;

        // A fade-in while playing restarts the 3000 ms auto-hide. Any other call cancels a pending
        // hide, so paused controls stay up.
        if (alpha == 1 && playing) {
            scheduleFadeOut();
        } else {
            handler.removeCallbacks(fadeOutRunnable);
        }

        controlsRoot.animate().alpha(alpha).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view must be VISIBLE before the fade-in starts, or the rising alpha would
                // not be seen.
                if (alpha == 1) {
                    controlsRoot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE at the end of a fade-out takes the hidden controls out of layout and touch
                // handling.
                if (alpha == 0) {
                    controlsRoot.setVisibility(View.GONE);
                }
            }
        }).start();
    }

    /**
     * Set the fullscreen definitive state.
     *
     * @param enter flag to set the state.
     */
    private void setFullscreenState(boolean enter) {
        if (enter) {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit_24dp);
        } else {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_24dp);
        }
    }

    /**
     * Listener for when fullscreen icon is pressed.
     */
    private void onFullscreenPressed() {
        // A custom listener fully replaces the default toggle; both paths pass or use the same
        // button.
        if (fullscreenClickListener == null) {
            playerView.toggleFullScreen();
        } else {
            fullscreenClickListener.onClick(fullscreenButton);
        }
    }

    /**
     * Listener for when menu icon is pressed.
     */
    private void onMenuPressed() {
        if (menuClickListener == null) {
            menuHandler.showMenu(menuButton);
        } else {
            menuClickListener.onClick(menuButton);
        }
    }

    /**
     * Listener for when the play button is triggered.
     */
    private void onPlayButtonPressed() {
        // Depends on `playing` from the last state callback. Two quick taps before the player
        // reports a new state both send the same command.
        if (playing) {
            player.pause();
        } else {
            player.play();
        }
    }

    /**
     * Update the UI related to the seek bar when the current playing time
     * of the player is changed.
     *
     * @param currentSecond current second in which the player is playing.
     */
    private void updateSeekBarUi(float currentSecond) {
        // While the thumb is being dragged, player updates would pull it away from the user's
        // finger.
        if (userSeeking) return;
        // After a seek made while playing, reported seconds are ignored until their formatted time
        // equals the target's. A seek to second 0 stores 0, which this check treats as no pending
        // seek.
        if (appliedSeek > 0 && !TimeFormatter.formatTime(currentSecond).equals(TimeFormatter.formatTime(appliedSeek))) {
            return;
        }
        appliedSeek = -1;
        // Progress is in whole seconds and truncated: 12.9 s becomes 12.
        seekBar.setProgress((int) currentSecond);
    }

    /**
     * Update the UI related to the seek bar when the buffering percentage
     * is changed.
     *
     * @param loadedPercentage buffer percentage [0.0, 1.0].
     */
    private void updateSeekBarBufferingUi(float loadedPercentage) {
        if (showBufferingProgress) {
            // The secondary bar uses the same scale as the progress. For example, a max of 200 and
            // a fraction of 0.25 give 50.
            seekBar.setSecondaryProgress((int) (loadedPercentage * seekBar.getMax()));
        } else {
            seekBar.setSecondaryProgress(0);
        }
    }

    /**
     * Update the UI when the time duration of the video is changed.
     *
     * @param duration duration time in seconds of the loaded video.
     */
    private void updateDurationUi(float duration) {
        durationText.setText(TimeFormatter.formatTime(duration));
        // Sets the seek bar scale to whole seconds, truncated: 125.7 s gives a max of 125,
        // matching updateSeekBarUi.
        seekBar.setMax((int) duration);
    }

    /**
     * Reset the seek bar to initial state.
     */
    private void resetSeekBar() {
        seekBar.setProgress(0);
        seekBar.setMax(0);
        // Clearing the duration text is queued on the view's message queue, so it happens after
        // the current callback returns.
        durationText.post(new Runnable() {
            @Override
            public void run() {
                durationText.setText("");
            }
        });
    }

    private void scheduleFadeOut() {
        // removeCallbacks clears every pending post of this runnable, so the hide comes 3000 ms
        // after the latest show.
        handler.removeCallbacks(fadeOutRunnable);
        handler.postDelayed(fadeOutRunnable, 3000);
    }

    /**
     * A single runnable instance lets removeCallbacks find and cancel the pending hide.
     */
    private final Runnable fadeOutRunnable = new Runnable() {
        @Override
        public void run() {
            fadeControls(0);
        }
    };

    /**
     * Toggle the visibility of the controls.
     */
    private void toggleControlsVisibility() {
        // Driven by panel taps. The flag is set at the start of fadeControls, so the next tap
        // reverses the last request even mid-animation.
        if (!isControlsVisible) {
            fadeControls(1);
        } else {
            fadeControls(0);
        }
    }

    private static void startActivityWithLog(Context context, Intent intent) {
        // The fixed message is logged before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void onEnterFullScreen() {
        setFullscreenState(true);
    }

    @Override
    public void onExitFullScreen() {
        setFullscreenState(false);
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onApiChange() {
    }

    @Override
    public void onVideoLoadedFraction(float loadedPercentage) {
        updateSeekBarBufferingUi(loadedPercentage);
    }

    @Override
    public void onCurrentSecond(float currentSecond) {
        updateSeekBarUi(currentSecond);
    }

    @Override
    public void onVideoDuration(float duration) {
        updateDurationUi(duration);
    }

    @Override
    public void onError(PlayerError error) {
    }


    @Override
    public void onStateChange(final PlayerState state) {
        // Any state change ends the hold set by onStopTrackingTouch, so position updates resume.
        appliedSeek = -1;
        configurePlayingState(state);
        boolean isPlaying = state == PlayerState.PLAYING;
        // These three states mean the video can be controlled: the loading look is cleared and the
        // controls are enabled.
        if (isPlaying || state == PlayerState.PAUSED || state == PlayerState.VIDEO_CUED) {
            panel.setBackgroundColor(ContextCompat.getColor(playerView.getContext(),
                    android.R.color.transparent));
            progressBar.setVisibility(View.GONE);
            showPlayPauseButton(true);
            // Set before scheduleFadeOut, because the delayed fadeControls(0) does nothing unless
            // the video is ready.
            videoReady = true;
            setPlayPauseIcon(isPlaying);
            if (isPlaying) {
                scheduleFadeOut();
            } else {
                handler.removeCallbacks(fadeOutRunnable);
            }
        } else {
            setPlayPauseIcon(false);
            // Runs with the readiness from before this state. For ENDED, `playing` is already
            // false, so this fade-in cancels any pending hide and the controls stay up.
            fadeControls(1);
            if (state == PlayerState.BUFFERING) {
                panel.setBackgroundColor(ContextCompat.getColor(playerView.getContext(),
                        android.R.color.transparent));
                showPlayPauseButton(false);
                customActionLeftButton.setVisibility(View.GONE);
                customActionRightButton.setVisibility(View.GONE);
                // Cleared after the fade-in above, so buffering still shows the controls but
                // blocks later fades until a ready state.
                videoReady = false;
            }

            if (state == PlayerState.UNSTARTED) {
                // UNSTARTED hides the spinner but keeps the play button, so the user can start
                // playback.
                videoReady = false;
                progressBar.setVisibility(View.GONE);
                showPlayPauseButton(true);
            }
        }
    }

    @Override
    public void onVideoId(final String videoId) {
       youtubeButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
             // The start time is the seek bar progress in seconds, read when the button is tapped,
             // not when the listener is set.
             Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoId + "#t=" + seekBar.getProgress()));
             startActivityWithLog(controlsRoot.getContext(), intent);
          }
       });
    }

    @Override
    public void onPlaybackQualityChange(PlaybackQuality playbackQuality) {
    }

    @Override
    public void onErrorReason(PlayerErrorReason errorReason) {
    }

    @Override
    public void onClick(View v) {
        if (v == panel) {
            toggleControlsVisibility();
        } else if (v == playPauseButton) {
            onPlayButtonPressed();
        } else if (v == fullscreenButton) {
            onFullscreenPressed();
        } else if (v == menuButton) {
            onMenuPressed();
        }
    }

    // seekbar

    private boolean userSeeking = false;
    /**
     * Target second of the last seek made while playing; -1 means no seek is pending.
     */
    private int appliedSeek = -1;

    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        // fromUser is not checked, so the current-time text follows both drags and player updates.
        videoCurrentTimeText.setText(TimeFormatter.formatTime(value));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (playing) {
            // A seek while paused records no hold, so the next reported second moves the thumb at
            // once.
            appliedSeek = seekBar.getProgress();
        }
        // The seek is sent before userSeeking is cleared, so the player cannot move the thumb
        // between release and the seek request.
        player.seekTo(seekBar.getProgress());
        userSeeking = false;
    }
}
