// Stand-in for the AppLovin MAX SDK: the error reported when a fullscreen ad is shown before it has loaded.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxError;

public class MaxErrorImpl implements MaxError {
}
