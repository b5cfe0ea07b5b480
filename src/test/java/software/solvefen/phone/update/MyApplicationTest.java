/*
 * Checks application start under Robolectric: the ads SDK is initialized with no waiting
 * listeners, AppLovin uses the "max" mediation provider, the billing client exists but is not
 * connected, and the user is not premium. It then finds the SWOpenApplovin lifecycle callback and
 * wraps the listener of its app-open ad in a proxy that records each callback name before
 * forwarding it. Bringing the splash screen back to the foreground must show an ad to a
 * non-premium user and nothing once the premium flag is set.
 */
package software.solvefen.phone.update;

import static org.junit.Assert.*;

import android.content.Context;

import adsclient.MobileAdsSettingManager;
import app.premium.BillingManager;
import app.premium.PremiumPreferences;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import software.solvefen.phone.update.activities.SplashScreenActivity;
import software.solvefen.phone.update.gmsAds.SWOpenApplovin;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void startInitializesAdsBillingAndShowsAppOpenAdToUnpaidUsers() {
        Context app = RuntimeEnvironment.getApplication();
        MobileAdsSettingManager ads = MobileAdsSettingManager.getInstance();
        assertTrue(ads.isInitialized);
        assertTrue(ads.listeners.isEmpty());
        assertEquals("max", AppLovinSdk.getInstance(app).getMediationProvider());
        assertNotNull(BillingManager.billingClient);
        assertFalse(BillingManager.billingConnected);
        assertFalse(new PremiumPreferences(app).isPremium());

        // mActivityLifecycleCallbacks is a private Application field read by reflection;
        // SWOpenApplovin has to be registered there at start.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        Object open = callbacks.stream().filter(c -> c instanceof SWOpenApplovin).findFirst().get();
        MaxAppOpenAd ad = ReflectionHelpers.getField(open, "appOpenAd");
        List<String> events = new ArrayList<>();
        // The proxy records the method name and then calls the same method on the real callback
        // object, so the ad flow runs as before while being logged.
        ad.setListener((MaxAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MaxAdListener.class}, (p, m, a) -> {
                    events.add(m.getName());
                    return m.invoke(open, a);
                }));

        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        toForeground(splash);
        // Coming back to the foreground shows the loaded ad; once it is hidden, the next one is
        // loaded.
        assertEquals(List.of("onAdLoaded", "onAdDisplayed", "onAdHidden", "onAdLoaded"), events);

        events.clear();
        new PremiumPreferences(app).setPremium(true);
        toForeground(splash);
        assertTrue(events.isEmpty());
        // An SWOpenApplovin created while premium has no ready ad even after the looper runs.
        MaxAppOpenAd premiumAd = ReflectionHelpers.getField(new SWOpenApplovin(app), "appOpenAd");
        ShadowLooper.idleMainLooper();
        assertFalse(premiumAd.isReady());
    }

    /**
     * Pausing and stopping, then starting and resuming, simulates leaving the app and coming back;
     * idling the main looper runs the callbacks this posts.
     */
    private static void toForeground(ActivityController<?> activity) {
        activity.pause().stop().start().resume();
        ShadowLooper.idleMainLooper();
    }
}
