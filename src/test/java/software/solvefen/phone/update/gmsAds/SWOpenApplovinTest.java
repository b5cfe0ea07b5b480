package software.solvefen.phone.update.gmsAds;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Application;
import app.premium.PremiumPreferences;
import com.applovin.mediation.ads.MaxAppOpenAd;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import software.solvefen.phone.update.activities.DashboardScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class SWOpenApplovinTest {
    private static boolean ready(SWOpenApplovin ad) throws Exception {
        Field f = SWOpenApplovin.class.getDeclaredField("appOpenAd");
        f.setAccessible(true);
        return ((MaxAppOpenAd) f.get(ad)).isReady();
    }

    @Test
    public void showsOnForegroundThenLoadsNextForNonPremiumOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SWOpenApplovin ad = new SWOpenApplovin(app);
        idleMainLooper();
        assertTrue(ready(ad));
        var c = Robolectric.buildActivity(DashboardScreenActivity.class).create().start();
        assertFalse(ready(ad));
        idleMainLooper();
        assertTrue(ready(ad));
        c.resume().pause().stop();
        new PremiumPreferences(app).setPremium(true);
        c.start();
        assertTrue(ready(ad));
        ad = new SWOpenApplovin(app);
        idleMainLooper();
        assertFalse(ready(ad));
    }
}
