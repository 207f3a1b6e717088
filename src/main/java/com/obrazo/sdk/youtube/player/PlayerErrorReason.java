/*
 * The reason type that onErrorReason reports; it declares no constants.
 */
package com.obrazo.sdk.youtube.player;

public enum PlayerErrorReason {
}
