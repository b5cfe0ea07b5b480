/*
 * Checks the language screen reached from the dashboard: which row is highlighted, what
 * LanguagePreferences stores, and which locale the resources use. The test restores the default
 * locale afterwards because switching language changes it for the whole JVM.
 */
package software.solvefen.phone.update.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.premium.LanguagePreferences;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import software.solvefen.phone.update.R;

@RunWith(RobolectricTestRunner.class)
public class TranslationActivityTest {
    /**
     * Captured per test instance so restoreLocale can undo the switch to German.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static String language(Activity activity) {
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /** The name of the highlighted row, with the rows' count. */
    private static String highlighted(TranslationActivity activity) {
        // Idles first so rows rebound after a click carry their new backgrounds.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.rv_languages);
        String names = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row with the mnubackshape2 background adds its name, so one highlighted row
            // gives just that name and none gives an empty string.
            if (shadowOf(list.getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.mnubackshape2) {
                names += ((TextView) list.getChildAt(i).findViewById(R.id.countryName)).getText();
            }
        }
        return names;
    }

    @Test
    public void pickedLanguageIsStoredHighlightedAndApplied() {
        DashboardScreenActivity dashboard = Robolectric.buildActivity(DashboardScreenActivity.class).setup().get();
        dashboard.findViewById(R.id.tv_languages).performClick();
        ActivityController<TranslationActivity> screen = Robolectric.buildActivity(TranslationActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup();
        assertEquals("English", highlighted(screen.get()));
        assertEquals("en", language(screen.get()));

        RecyclerView list = screen.get().findViewById(R.id.rv_languages);
        // The row at index 2 is the one expected to store "de", highlight "Deutsch" alone and
        // switch this screen's locale.
        list.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("de", new LanguagePreferences(dashboard).getLanguage());
        assertEquals("Deutsch", highlighted(screen.get()));
        assertEquals("de", language(screen.get()));
        // A freshly built splash screen also comes up in "de", showing the stored choice carries
        // over to later screens.
        assertEquals("de", language(Robolectric.buildActivity(SplashScreenActivity.class).setup().get()));
    }
}
