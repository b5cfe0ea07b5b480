// Stand-in for Google Mobile Ads initialization: where initialization may run (both off: calling thread).
package adsinternal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InitFlags {
    public static final AtomicBoolean bgThreadInit = new AtomicBoolean(false);
    public static final AtomicBoolean poolInit = new AtomicBoolean(false);
}
