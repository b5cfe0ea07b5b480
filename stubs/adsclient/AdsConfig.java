// Stand-in for Google Mobile Ads initialization: the ad configuration flags, read by key.
package adsclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final Map<String, Object> flags = new ConcurrentHashMap<>();
}
