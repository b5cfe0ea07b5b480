// Stand-in for Google Mobile Ads initialization: its background executors.
package adsinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final Executor bgExecutor = Executors.newSingleThreadExecutor();
    public static final Executor poolExecutor = Executors.newCachedThreadPool();
}
