/*
 * Checks under Robolectric that a created SplashScreenActivity ends on R.style.Theme_App, and that
 * applySplashTheme on a plain Activity leaves the theme already set on it unchanged.
 */
package splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import software.solvefen.phone.update.R;
import software.solvefen.phone.update.activities.SplashScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashThemeHelperTest {
    @Test
    public void splashMovesToThePostSplashThemeOnlyWhenOneIsSet() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().get();
        assertEquals(R.style.Theme_App, splash.getThemeResId());
        // Built but never created, so its theme is only the one set on the next line.
        Activity plain = Robolectric.buildActivity(Activity.class).get();
        plain.setTheme(android.R.style.Theme_DeviceDefault);
        new SplashThemeHelper(plain).applySplashTheme();
        assertEquals(android.R.style.Theme_DeviceDefault, plain.getThemeResId());
    }
}
