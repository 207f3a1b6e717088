/*
 * The player states that YouTubePlayerListener.onStateChange reports to its listeners.
 */
package com.obrazo.sdk.youtube.player;

public enum PlayerState {
    UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED
}
