// Stand-in for Google Mobile Ads initialization: runs the initialization on an executor's thread.
package adstasks;

import android.content.Context;

import adsclient.MobileAdsSettingManager;

public final class BgInitTask implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;

    public BgInitTask(MobileAdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
