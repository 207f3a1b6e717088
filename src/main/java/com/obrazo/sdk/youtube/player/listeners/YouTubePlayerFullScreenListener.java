/*
 * Called by YouTubePlayerView.toggleFullScreen after it enters or leaves full screen.
 */
package com.obrazo.sdk.youtube.player.listeners;

public interface YouTubePlayerFullScreenListener {
    void onEnterFullScreen();

    void onExitFullScreen();
}
