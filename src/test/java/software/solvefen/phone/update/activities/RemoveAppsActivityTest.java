/*
 * Robolectric tests for the uninstall screen, reached from the dashboard's one-by-one and
 * several-at-once entries. RemoveAppsActivity.removablePackages is a static selection set, so it
 * is cleared before and after each test. Sample apps come from Start.installSampleApps, and the
 * shadow package manager adds, flags or removes packages. The listed apps are read from the
 * adapter's apps. Row clicks produce ACTION_DELETE requests for a result. The test removes the
 * package itself and then feeds the result back to check that the list refreshes.
 */
package software.solvefen.phone.update.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import software.solvefen.phone.update.R;
import software.solvefen.phone.update.Start;

@RunWith(RobolectricTestRunner.class)
public class RemoveAppsActivityTest {
    /**
     * Shadow of the application's package manager, so packages installed, flagged or removed here
     * are the ones the activity sees.
     */
    private final ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());

    @Before
    @After
    public void clearSelection() {
        RemoveAppsActivity.removablePackages.clear();
    }

    /**
     * Starts from the real dashboard so the intent carries whatever the chosen entry puts in it;
     * idling after setup lets posted list loading finish.
     */
    private RemoveAppsActivity open(int entry) {
        Activity dash = Robolectric.buildActivity(DashboardScreenActivity.class).setup().get();
        dash.findViewById(entry).performClick();
        Intent intent = shadowOf(dash).getNextStartedActivity();
        RemoveAppsActivity a = Robolectric.buildActivity(RemoveAppsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * A RecyclerView has no children until measured and laid out; the 1000x5000 bounds give the
     * sample apps room to bind. Returns the row whose package text matches, or null.
     */
    private static View row(RemoveAppsActivity a, String pkg) {
        RecyclerView list = a.findViewById(R.id.rw_removeApps);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (((TextView) v.findViewById(R.id.tv_remove_package)).getText().toString().equals(pkg)) return v;
        }
        return null;
    }

    private static List<String> listed(RemoveAppsActivity a) {
        List<String> names = new ArrayList<>();
        for (PackageInfo p : a.removeAppsAdapter.apps) names.add(p.packageName);
        return names;
    }

    /**
     * Resource id the image's drawable (for an ImageView) or the view's background was inflated
     * from; it tells the check and square icons apart, and the mnubackshape2 and mnubackshape
     * backgrounds.
     */
    private static int res(View v) {
        return shadowOf(v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void removeOneByOne() {
        Start.installSampleApps();
        // A bare PackageInfo without applicationInfo; like the system-flagged camera, it must not
        // be listed.
        PackageInfo service = new PackageInfo();
        service.packageName = "com.example.service";
        pm.installPackage(service);
        pm.getInternalMutablePackageInfo("com.example.camera").applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM; // preinstalled: can't be uninstalled
        RemoveAppsActivity a = open(R.id.tv_remove_one);
        List<String> names = listed(a);
        assertTrue(names.containsAll(List.of("com.example.notes", "com.example.weather")));
        assertFalse(names.contains("com.example.service") || names.contains("com.example.camera"));
        // One-by-one mode hides the select-all box and each row's delete icon.
        assertEquals(View.GONE, a.findViewById(R.id.cx_selectRemove).getVisibility());
        View weather = row(a, "com.example.weather");
        assertEquals("Weather", ((TextView) weather.findViewById(R.id.tv_remove_name)).getText().toString());
        assertEquals(View.GONE, weather.findViewById(R.id.iv_delete_app).getVisibility());

        // Tapping a row asks to uninstall that package with request code 1001; a cancelled result
        // leaves the list exactly as before.
        weather.performClick();
        IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, req.intent.getAction());
        assertEquals("package:com.example.weather", req.intent.getDataString());
        assertEquals(1001, req.requestCode);
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_CANCELED, null);
        assertEquals(names, listed(a));

        row(a, "com.example.weather").performClick();
        req = shadowOf(a).getNextStartedActivityForResult();
        // The package is removed from the shadow manager before the OK result arrives, so the
        // refresh drops just that package.
        pm.removePackage("com.example.weather");
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, null);
        names.remove("com.example.weather");
        assertEquals(names, listed(a));
    }

    @Test
    public void removeSeveral() {
        Start.installSampleApps();
        // Several-at-once mode shows select-all and hides the delete icon until something is
        // selected.
        RemoveAppsActivity a = open(R.id.tv_remove_many);
        View icon = a.findViewById(R.id.iv_removeApps);
        CheckBox all = a.findViewById(R.id.cx_selectRemove);
        assertEquals(View.VISIBLE, all.getVisibility());
        assertEquals(View.GONE, icon.getVisibility());

        // Selecting notes and camera gives notes the check icon and the mnubackshape2 background.
        // Tapping notes again restores square and mnubackshape, leaving only camera selected, so
        // the delete icon stays visible.
        View notes = row(a, "com.example.notes");
        notes.performClick();
        row(a, "com.example.camera").performClick();
        assertEquals(R.drawable.check, res(notes.findViewById(R.id.iv_delete_app)));
        assertEquals(R.drawable.mnubackshape2, res(notes));
        assertEquals(View.VISIBLE, icon.getVisibility());
        notes.performClick();
        assertEquals(R.drawable.square, res(notes.findViewById(R.id.iv_delete_app)));
        assertEquals(R.drawable.mnubackshape, res(notes));
        assertEquals(1, RemoveAppsActivity.removablePackages.size());
        assertEquals(View.VISIBLE, icon.getVisibility());

        // Select-all puts every listed app in the set and redraws rows as checked; unchecking
        // empties the set and hides the icon.
        all.setChecked(true);
        assertEquals(listed(a).size(), RemoveAppsActivity.removablePackages.size());
        assertEquals(R.drawable.check, res(row(a, "com.example.notes").findViewById(R.id.iv_delete_app)));
        all.setChecked(false);
        assertEquals(0, RemoveAppsActivity.removablePackages.size());
        assertEquals(View.GONE, icon.getVisibility());

        all.setChecked(true);
        // The icon queues one ACTION_DELETE per selected package with request code 1002; the loop
        // collects each package and keeps the last request as `sent`.
        icon.performClick();
        List<String> asked = new ArrayList<>();
        IntentForResult req, sent = null;
        while ((req = shadowOf(a).getNextStartedActivityForResult()).requestCode == 1002) {
            sent = req;
            assertEquals(Intent.ACTION_DELETE, req.intent.getAction());
            asked.add(req.intent.getData().getSchemeSpecificPart());
        }
        // Compared as sets because only coverage is asserted, not the order of the requests.
        assertEquals(new HashSet<>(listed(a)), new HashSet<>(asked));
        pm.removePackage("com.example.notes");
        pm.removePackage("com.example.camera");
        // One OK result, after only notes and camera were removed, leaves exactly the other asked
        // packages listed, empties the selection and hides the icon.
        shadowOf(a).receiveResult(sent.intent, Activity.RESULT_OK, null);
        asked.removeAll(List.of("com.example.notes", "com.example.camera"));
        assertEquals(new HashSet<>(asked), new HashSet<>(listed(a)));
        assertEquals(0, RemoveAppsActivity.removablePackages.size());
        assertEquals(View.GONE, icon.getVisibility());
    }
}
