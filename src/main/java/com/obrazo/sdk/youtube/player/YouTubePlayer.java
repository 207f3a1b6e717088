package com.obrazo.sdk.youtube.player;

/**
 * The player that the player UI drives; the caller hands it in.
 */
public interface YouTubePlayer {
    void play();

    void pause();

    void seekTo(float time);
}
