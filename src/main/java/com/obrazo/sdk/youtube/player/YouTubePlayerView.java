/*
 * Toggles its own layout params between MATCH_PARENT and the width and height it held just before,
 * then tells every registered full-screen listener which way it went, in order of registration.
 */
package com.obrazo.sdk.youtube.player;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obrazo.sdk.youtube.player.listeners.YouTubePlayerFullScreenListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The view that a player UI inflates its controls into. Full screen fills the parent; leaving it
 * gives back the size the view had before.
 */
public class YouTubePlayerView extends FrameLayout {

    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    /**
     * Starts false, so the first toggle enters full screen.
     */
    private boolean fullScreen;
    private int formerWidth;
    private int formerHeight;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public void addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        fullScreenListeners.add(listener);
    }

    public void toggleFullScreen() {
        // getLayoutParams is null until the view has a parent, so toggling a view that was never
        // added fails here.
        ViewGroup.LayoutParams params = getLayoutParams();
        fullScreen = !fullScreen;
        if (fullScreen) {
            // Saved only on entering, so leaving gives back the size from just before, e.g. 320 by
            // 180 returns after MATCH_PARENT.
            formerWidth = params.width;
            formerHeight = params.height;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.width = formerWidth;
            params.height = formerHeight;
        }
        // Setting the params again makes the parent lay the view out with the changed values.
        setLayoutParams(params);
        // Listeners run after the resize, so they already see the new size.
        for (YouTubePlayerFullScreenListener listener : fullScreenListeners) {
            if (fullScreen) {
                listener.onEnterFullScreen();
            } else {
                listener.onExitFullScreen();
            }
        }
    }
}
