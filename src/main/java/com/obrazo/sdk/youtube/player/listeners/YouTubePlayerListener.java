/*
 * The callbacks a player sends to its listeners; DefaultPlayerUi implements them and is registered
 * with the player's addListener.
 */
package com.obrazo.sdk.youtube.player.listeners;

import com.obrazo.sdk.youtube.player.PlaybackQuality;
import com.obrazo.sdk.youtube.player.PlayerError;
import com.obrazo.sdk.youtube.player.PlayerErrorReason;
import com.obrazo.sdk.youtube.player.PlayerState;

/**
 * What a player reports to those who listen to it.
 */
public interface YouTubePlayerListener {
    void onReady();

    void onApiChange();

    /**
     * Despite the parameter's name, the tests pass a fraction: 0.25 with a 200 s duration gives 50
     * buffered on the seek bar.
     */
    void onVideoLoadedFraction(float loadedPercentage);

    void onCurrentSecond(float currentSecond);

    void onVideoDuration(float duration);

    void onError(PlayerError error);

    void onStateChange(PlayerState state);

    void onVideoId(String videoId);

    void onPlaybackQualityChange(PlaybackQuality playbackQuality);

    void onErrorReason(PlayerErrorReason errorReason);
}
