// Stand-in for Google Mobile Ads initialization: the client's init listener; marks initialization
// done and tells every queued listener once.
package adsclient;

import java.util.ArrayList;
import java.util.List;

import startup.AdsInitListener;

public final class SettingsListenerStub {
    private final MobileAdsSettingManager manager;

    public SettingsListenerStub(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        List<AdsInitListener> queued;
        synchronized (manager.initLock) {
            manager.isInitializing = false;
            manager.isInitialized = true;
            queued = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        for (AdsInitListener listener : queued) listener.onInitializationComplete();
    }
}
