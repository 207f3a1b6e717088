package com.obrazo.sdk.playerui;

/**
 * Marks a player UI.
 */
public interface PlayerUiCallbacks {
}
