/*
 * Checks the start screen's two entries, read in order from the shadow's started-activity queue.
 * The subscription card opens PremiumActivity and leaves the start screen running. The free entry
 * opens DashboardScreenActivity and finishes the start screen.
 */
package software.solvefen.phone.update.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import software.solvefen.phone.update.R;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void entriesOpenPremiumAndDashboard() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        activity.findViewById(R.id.lt_sub_start).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.shimmer_frame_free).performClick();
        assertEquals(DashboardScreenActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
