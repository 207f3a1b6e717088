/*
 * Stand-in for Facebook Audience Network's interstitial (ad service, not rebuilt): a type only.
 */
package com.facebook.ads;

public class InterstitialAd {
}
