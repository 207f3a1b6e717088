/*
 * Stand-in for the AppLovin MAX SDK's configuration (ad service, not rebuilt): a type only.
 */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
