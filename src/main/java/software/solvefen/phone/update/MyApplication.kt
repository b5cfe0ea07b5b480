/*
 * Sets up the application process at startup. It installs secondary dex files when the VM cannot
 * load them itself, registers the application, and starts the ads settings manager, billing, and
 * the AppLovin SDK with an overlay component. Ads startup takes two locks in a fixed order. Under
 * initLock, the call decides whether to start initialization, join one already running by queuing
 * its listener, or report a finished one. Only the call that starts initialization goes on to
 * settingsLock, where the client is configured and initialization runs on a background executor, a
 * pool executor or the calling thread.
 */
package software.solvefen.phone.update

import adsclient.AdsConfig
import adsclient.MobileAdsSettingManager
import adsclient.SettingsListenerStub
import adsinternal.AdLog
import adsinternal.AdapterCreator
import adsinternal.AdsInitializer
import adsinternal.InitFlags
import adsinternal.ThreadPools
import adstasks.BgInitTask
import adstasks.InitTask
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.RemoteException
import android.util.Log
import app.premium.BillingManager
import com.applovin.sdk.AppLovinSdk
import multidex.MultiDex
import app.registry.AppRegistry
import software.solvefen.phone.update.gmsAds.SWOpenApplovin
import startup.AdsInitListener
import java.io.File

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Log.i("MultiDex", "Installing application")
        run multiDexInstall@{
            // When the VM already loads multiple dex files, nothing is patched and the
            // installation branch is skipped entirely.
            if (MultiDex.IS_VM_MULTIDEX_CAPABLE) {
                Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            } else {
                try {
                    // A RuntimeException from getApplicationInfo, as on a test Context, becomes
                    // null so the labelled return below skips installation instead of failing.
                    val applicationInfo: ApplicationInfo? = try {
                        getApplicationInfo()
                    } catch (e: RuntimeException) {
                        Log.w(
                            "MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e
                        )
                        null
                    }
                    if (applicationInfo == null) {
                        Log.i(
                            "MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                        )
                        return@multiDexInstall
                    }
                    // Installation is given the APK path from sourceDir and the app's private data
                    // directory from dataDir.
                    MultiDex.doInstallation(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
                } catch (e: Exception) {
                    Log.e("MultiDex", "MultiDex installation failure", e)
                    // Any installation error is logged and rethrown as RuntimeException, so
                    // startup stops here rather than continuing without the secondary dex files.
                    throw RuntimeException("MultiDex installation failed (" + e.message + ").")
                }
                Log.i("MultiDex", "install done")
            }
        }
        AppRegistry.register(this)
        val initListener = AdsInitListener()
        val settingManager = MobileAdsSettingManager.getInstance()
        run adsInit@{
            // The checks and the isInitializing flag are updated under initLock, so a second
            // concurrent caller sees the flag and only queues its listener.
            synchronized(settingManager.initLock) {
                // A running initialization only needs the listener queued
                if (settingManager.isInitializing) {
                    settingManager.listeners.add(initListener)
                    return@adsInit
                }
                // When initialization has already finished, the manager is only notified and this
                // listener is not added.
                if (settingManager.isInitialized) {
                    settingManager.onAlreadyInitialized()
                    return@adsInit
                }
                // The flag is set before leaving the lock; this caller alone continues to the
                // configuration block below.
                settingManager.isInitializing = true
                settingManager.listeners.add(initListener)
            }
            synchronized(settingManager.settingsLock) {
                // A RemoteException while configuring the client is only logged, and
                // initialization below still runs.
                try {
                    settingManager.ensureClient(this)
                    settingManager.client.setInitListener(SettingsListenerStub(settingManager))
                    settingManager.client.setAdapterCreator(AdapterCreator())
                } catch (e: RemoteException) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e)
                }
                AdsInitializer.initialize(this)
                val backgroundInitFlag = AdsInitializer.backgroundInitFlag
                // The background-thread path wins when both thread flags are set; both executor
                // paths also require the config flag named by backgroundInitFlag to be true.
                if (InitFlags.bgThreadInit.get() && AdsConfig.instance.flags.get(backgroundInitFlag) as Boolean) {
                    AdLog.info("Initializing on bg thread")
                    ThreadPools.bgExecutor.execute(BgInitTask(settingManager, this))
                } else if (InitFlags.poolInit.get() && AdsConfig.instance.flags.get(backgroundInitFlag) as Boolean) {
                    ThreadPools.poolExecutor.execute(InitTask(settingManager, this))
                } else {
                    AdLog.info("Initializing on calling thread")
                    // Fallback: initialization runs synchronously on the main thread while
                    // settingsLock is still held.
                    settingManager.initialize(this)
                }
            }
        }
        BillingManager(this)
        // The mediation provider is set before initializeSdk is called, and the completion
        // callback does nothing.
        AppLovinSdk.getInstance(this).mediationProvider = "max"
        AppLovinSdk.initializeSdk(this) {
        }
        SWOpenApplovin(applicationContext)
    }

}
