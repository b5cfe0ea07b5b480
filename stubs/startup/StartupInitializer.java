// Stand-in for Google Mobile Ads initialization: starts it from a component, at most once per process
// (queued while it runs, onAlreadyInitialized once it is done).
package startup;

import android.content.Context;

import adsclient.MobileAdsSettingManager;
import adsclient.SettingsListenerStub;

public final class StartupInitializer {
    public void initialize(Context context) {
        MobileAdsSettingManager manager = MobileAdsSettingManager.getInstance();
        synchronized (manager.initLock) {
            if (manager.isInitializing) {
                manager.listeners.add(new AdsInitListener());
                return;
            }
            if (manager.isInitialized) {
                manager.onAlreadyInitialized();
                return;
            }
            manager.isInitializing = true;
            manager.listeners.add(new AdsInitListener());
        }
        synchronized (manager.settingsLock) {
            manager.ensureClient(context);
            manager.client.setInitListener(new SettingsListenerStub(manager));
            manager.initialize(context);
        }
    }
}
