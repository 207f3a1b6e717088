/*
 * Stand-in for AppLovin MAX's error (ad service, not rebuilt): a type only.
 */
package com.applovin.mediation;

public interface MaxError {
}
