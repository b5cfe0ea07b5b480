// Stand-in for Google Mobile Ads initialization: the process-wide initialization state. Callers take
// initLock to check and set isInitializing/isInitialized and queue their listeners; initialize() runs
// the (local) client, whose init listener marks the state and tells the queued listeners.
package adsclient;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adsinternal.AdLog;
import adsinternal.AdapterCreator;
import startup.AdsInitListener;

public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object initLock = new Object();
    public final Object settingsLock = new Object();
    public final List<AdsInitListener> listeners = new ArrayList<>();
    public boolean isInitializing;
    public boolean isInitialized;
    public Client client;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) instance = new MobileAdsSettingManager();
        return instance;
    }

    public void ensureClient(Context context) {
        if (client == null) client = new Client();
    }

    public void onAlreadyInitialized() {
        AdLog.info("Mobile ads already initialized");
    }

    public void initialize(Context context) {
        ensureClient(context);
        client.initialize();
    }

    /** The settings client: no ad service here, so initialization completes at once. */
    public static final class Client {
        private SettingsListenerStub initListener;

        public void setInitListener(SettingsListenerStub initListener) {
            this.initListener = initListener;
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) {
        }

        void initialize() {
            if (initListener != null) initListener.onInitialized();
        }
    }
}
