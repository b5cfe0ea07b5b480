// Stand-in for the AppLovin SDK: a type the app's dispatcher names only in casts.
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}
