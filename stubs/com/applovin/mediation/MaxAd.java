/*
 * Stand-in for AppLovin MAX's ad (ad service, not rebuilt): a type only.
 */
package com.applovin.mediation;

public interface MaxAd {
}
