// Stand-in for the AppLovin SDK: the configuration handed to SdkInitializationListener.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
