/*
 * Robolectric tests that drive the premium screen through its plan cards, its purchase button and
 * its dialogs. The billing state lives in static fields on a_2 and BillingManager, and reset
 * clears those fields so each scenario starts with no service, no seeded purchases and no client.
 * Each test seeds a_2.purchases by product type ("inapp" or "subs"), opens the activity and clicks
 * views. It then checks the stored PremiumPreferences and which per-plan active badge is visible.
 * Purchases are built from JSON text, so a test sets product, state and acknowledgement directly.
 */
package software.solvefen.phone.update.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.premium.BillingManager;
import app.premium.PremiumPreferences;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import software.solvefen.phone.update.R;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    /**
     * Runs both before and after each test because every field it touches is static and would
     * otherwise carry over to the next test in the same JVM.
     */
    @Before
    @After
    public void reset() {
        a_2.serviceAvailable = false;
        a_2.purchases.clear();
        BillingManager.billingClient = null;
        BillingManager.billingConnected = false;
        BillingManager.premiumCallback = null;
    }

    private static PremiumPreferences prefs() {
        return new PremiumPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * The token is derived from the product so each product gets its own, e.g. "yearly_sub" gives
     * purchaseToken "t-yearly_sub".
     */
    private static Purchase purchase(String product, int state, boolean acknowledged) throws Exception {
        return new Purchase("{\"productId\":\"" + product + "\",\"purchaseToken\":\"t-" + product
                + "\",\"purchaseState\":" + state + ",\"acknowledged\":" + acknowledged + "}", "");
    }

    /**
     * setup() runs the whole create-start-resume lifecycle, so anything the screen does on opening
     * has already happened when the test looks at it.
     */
    private static PremiumActivity open() {
        return Robolectric.buildActivity(PremiumActivity.class).setup().get();
    }

    /**
     * Drains the main looper so posted dialogs, toasts and launches have run, then returns the
     * next started intent, or null when the click launched nothing; tests rely on that null to
     * show a click stayed on this screen.
     */
    private static Intent click(PremiumActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * With the service unavailable (left false by reset), neither the weekly plan nor the purchase
     * button launches, connects, stores premium or shows a dialog, and the lifetime badge stays
     * hidden.
     */
    @Test
    public void unpaidUserFromStartScreenBuysNothing() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.lt_sub_start).performClick();
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        PremiumActivity activity = open();
        assertFalse(BillingManager.billingConnected);
        assertNull(click(activity, R.id.weeklyPlan));
        assertNull(click(activity, R.id.purchaseButton));
        assertFalse(BillingManager.billingConnected);
        assertFalse(prefs().isPremium());
        assertEquals(View.GONE, activity.getBinding().lifetimeActiveView.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        // Only after the active network is removed does a plan click produce a dialog, whose allow
        // button reads "Connect".
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(click(activity, R.id.yearlyPlan));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Connect", ((TextView) dialog.findViewById(R.id.textAllow)).getText().toString());
    }

    /**
     * Stored premium on "monthly_sub" makes the monthly badge the only one shown among those
     * checked. A lifetime purchase then first asks to cancel the subscription.
     */
    @Test
    public void storedSubscriptionShowsBadgeAndAsksToCancelBeforeLifetime() {
        prefs().setPremium(true);
        prefs().setPurchasedProduct("monthly_sub");
        PremiumActivity activity = open();
        assertEquals(View.VISIBLE, activity.getBinding().monthlyActiveView.getVisibility());
        assertEquals(View.GONE, activity.getBinding().weeklyActiveView.getVisibility());

        // The first purchase click returns null because a dialog is shown instead of a launch;
        // deny just closes it.
        assertNull(click(activity, R.id.purchaseButton));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btndeny).performClick();
        assertFalse(dialog.isShowing());
        click(activity, R.id.purchaseButton);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Cancel Sub", ((TextView) dialog.findViewById(R.id.textAllow)).getText().toString());
        dialog.findViewById(R.id.btnallow).performClick();
        assertFalse(dialog.isShowing());
        // Allow launches a link naming the stored product, here "sku=monthly_sub".
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("subscriptions?sku=monthly_sub"));

        assertTrue(click(activity, R.id.manageSubscriptions).getDataString()
                .startsWith("https://play.google.com/store/account/subscriptions"));

        // A plan click by an existing premium user shows a toast, starts the dashboard and
        // finishes this screen.
        Intent intent = click(activity, R.id.monthlyPlan);
        assertEquals("Already a Premium User", ShadowToast.getTextOfLatestToast());
        assertEquals(DashboardScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * The screen is opened three times against shrinking fake purchases. With both "inapp" and
     * "subs" owned, the lifetime badge wins and the yearly badge stays hidden. With only the
     * subscription, "yearly_sub" is stored and shown. With nothing owned, premium is cleared and
     * the product becomes empty.
     */
    @Test
    public void connectionReadsOwnedPurchasesAndExpiry() throws Exception {
        a_2.serviceAvailable = true;
        a_2.purchases.put("inapp", Collections.singletonList(purchase("one_time_pay", 0, true)));
        a_2.purchases.put("subs", Collections.singletonList(purchase("yearly_sub", 0, true)));
        PremiumActivity activity = open();
        assertTrue(BillingManager.billingConnected);
        assertEquals(View.VISIBLE, activity.getBinding().lifetimeActiveView.getVisibility());
        assertEquals(View.GONE, activity.getBinding().yearlyActiveView.getVisibility());

        a_2.purchases.remove("inapp");
        // The client is nulled before each reopen, as reset does, so the next screen starts
        // without the earlier client.
        BillingManager.billingClient = null;
        activity = open();
        assertEquals("yearly_sub", prefs().getPurchasedProduct());
        assertEquals(View.VISIBLE, activity.getBinding().yearlyActiveView.getVisibility());

        a_2.purchases.clear();
        BillingManager.billingClient = null;
        activity = open();
        assertFalse(prefs().isPremium());
        assertEquals("", prefs().getPurchasedProduct());
        assertEquals(View.GONE, activity.getBinding().yearlyActiveView.getVisibility());
    }

    /**
     * Purchases are seeded after the screen opens, so they reach it through the purchase button.
     * The `pending` purchase (state 4, not acknowledged) leaves the user non-premium and starts
     * nothing.
     */
    @Test
    public void lifetimePurchaseIsAcknowledgedAndContinues() throws Exception {
        a_2.serviceAvailable = true;
        PremiumActivity activity = open();
        Purchase pending = purchase("one_time_pay", 4, false);
        a_2.purchases.put("inapp", Collections.singletonList(pending));
        assertNull(click(activity, R.id.purchaseButton));
        assertFalse(prefs().isPremium());

        // The `bought` purchase (state 0) gets acknowledged and is stored as "one_time_pay". The
        // lifetime badge shows, the button is clickable again and the dashboard is started.
        Purchase bought = purchase("one_time_pay", 0, false);
        a_2.purchases.put("inapp", Collections.singletonList(bought));
        Intent intent = click(activity, R.id.purchaseButton);
        assertTrue(bought.c.getBoolean("acknowledged"));
        assertTrue(prefs().isPremium());
        assertEquals("one_time_pay", prefs().getPurchasedProduct());
        assertEquals(View.VISIBLE, activity.getBinding().lifetimeActiveView.getVisibility());
        assertTrue(activity.getBinding().purchaseButton.isClickable());
        assertEquals(DashboardScreenActivity.class.getName(), intent.getComponent().getClassName());
    }
}
