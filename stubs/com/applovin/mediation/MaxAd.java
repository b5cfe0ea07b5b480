// Stand-in for the AppLovin MAX SDK: an ad handed to the listeners.
package com.applovin.mediation;

public interface MaxAd {
}
