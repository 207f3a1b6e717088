/*
 * Stand-in for the YouTube player itself (a remote renderer, not rebuilt here): it plays nothing,
 * and only reports PLAYING, PAUSED and the second sought to the listeners added to it.
 */
package com.obrazo.sdk.youtube.player;

import com.obrazo.sdk.youtube.player.listeners.YouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class SimpleYouTubePlayer implements YouTubePlayer {

    private final List<YouTubePlayerListener> listeners = new ArrayList<>();

    public void addListener(YouTubePlayerListener listener) {
        listeners.add(listener);
    }

    @Override
    public void play() {
        for (YouTubePlayerListener listener : listeners) {
            listener.onStateChange(PlayerState.PLAYING);
        }
    }

    @Override
    public void pause() {
        for (YouTubePlayerListener listener : listeners) {
            listener.onStateChange(PlayerState.PAUSED);
        }
    }

    @Override
    public void seekTo(float time) {
        for (YouTubePlayerListener listener : listeners) {
            listener.onCurrentSecond(time);
        }
    }
}
