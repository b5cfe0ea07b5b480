/*
 * Checks that application start registers one CrashlyticsComponent in the AppRegistry and that
 * running the initializer again keeps that instance. Also checks how a new component decides that
 * the previous execution crashed, from files under filesDir/.crashlytics. The crash marker makes
 * that flag true once and is then consumed. Otherwise the newest non-hidden session directory
 * decides, and the flag is true only when that directory holds data.
 */
package app.init;

import static org.junit.Assert.*;

import android.content.Context;
import app.registry.AppRegistry;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** CrashlyticsInitializer and the CrashMarkerCheck of the component it makes. */
@RunWith(RobolectricTestRunner.class)
public class CrashlyticsInitializerTest {
    /**
     * createNewFile is asserted true, so each path can be touched only once per test; a second
     * touch of the same path fails.
     */
    private static void touch(Context c, String path) throws Exception {
        File f = new File(c.getFilesDir(), ".crashlytics/" + path);
        f.getParentFile().mkdirs();
        assertTrue(f.createNewFile());
    }

    @Test
    public void appStartMakesTheCrashComponentOnce() throws Exception {
        AppRegistry registry = AppRegistry.getInstance(); // registered by MyApplication
        assertNotNull(registry.components.get(CrashlyticsComponent.class));
        // The component made at application start is removed so that the next onInitialized has to
        // create one itself.
        registry.components.clear();
        new CrashlyticsInitializer().onInitialized();
        Object component = registry.components.get(CrashlyticsComponent.class);
        assertNotNull(component);
        // A second initializer finding the component already registered must leave the same
        // instance in place.
        new CrashlyticsInitializer().onInitialized();
        assertSame(component, registry.components.get(CrashlyticsComponent.class));
    }

    @Test
    public void markerOrNewestSessionDataMeansAPreviousCrash() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        assertFalse(new CrashlyticsComponent(c).didCrashOnPreviousExecution);
        touch(c, CrashlyticsComponent.CRASH_MARKER);
        assertTrue(new CrashlyticsComponent(c).didCrashOnPreviousExecution);
        assertFalse(new CrashlyticsComponent(c).didCrashOnPreviousExecution); // marker consumed
        // A session directory whose name starts with a dot is skipped, so its data does not count
        // as a crash.
        touch(c, "sessions/.tmp/log"); // hidden names are no sessions
        assertFalse(new CrashlyticsComponent(c).didCrashOnPreviousExecution);
        touch(c, "sessions/s1/log");
        assertTrue(new CrashlyticsComponent(c).didCrashOnPreviousExecution);
        // An empty s2 directory counts as the newest session and hides the data in s1, so the flag
        // goes back to false.
        new File(c.getFilesDir(), ".crashlytics/sessions/s2").mkdirs(); // newest session, no data
        assertFalse(new CrashlyticsComponent(c).didCrashOnPreviousExecution);
    }
}
