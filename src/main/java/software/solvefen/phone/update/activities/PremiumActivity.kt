/*
 * Offers the subscription and one-time plans and keeps their active badges in step with the
 * purchase stored in PremiumPreferences. Every plan view and the purchase button get a listener
 * holding this activity and a shared box for the BillingManager. The purchase callback classes all
 * lead back to onPurchaseResult, which refreshes the badges and, once the user is premium, opens
 * the dashboard and finishes this screen. onCreate must run before any badge or binding access,
 * since views and premiumUser are lateinit.
 */
package software.solvefen.phone.update.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.MonthlySubscribeListener
import app.listeners.MultiClickListener
import app.listeners.PremiumClickListener
import app.listeners.SubscriptionClickListener
import app.listeners.WeeklySubscribeListener
import app.listeners.YearlySubscribeListener
import app.premium.BillingManager
import app.premium.PremiumPreferences
import callbacks.PremiumCallback
import kotlin.jvm.internal.Ref
import software.solvefen.phone.update.R

/**
 * Plans: weekly, monthly, half year and yearly subscriptions and the lifetime one-time purchase.
 * Each plan's active badge follows the stored purchased product.
 */
class PremiumActivity : AppCompatActivity() {

    lateinit var premiumUser: PremiumPreferences
    /**
     * Listeners receive the Ref box rather than the manager, so each reads element when clicked;
     * it is filled before any listener is built.
     */
    private val billing = Ref.ObjectRef<BillingManager>()
    private lateinit var views: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)
        // Binding looks its views up under the content root, so setContentView has to come first.
        views = Binding(findViewById(android.R.id.content))
        premiumUser = PremiumPreferences(this)
        billing.element = BillingManager(this)

        findViewById<View>(R.id.weeklyPlan).setOnClickListener(WeeklySubscribeListener(this, billing))
        findViewById<View>(R.id.monthlyPlan).setOnClickListener(MonthlySubscribeListener(this, billing))
        findViewById<View>(R.id.halfYearPlan).setOnClickListener(PremiumClickListener(this, 1, billing))
        findViewById<View>(R.id.yearlyPlan).setOnClickListener(YearlySubscribeListener(this, billing))
        views.purchaseButton.setOnClickListener(MultiClickListener(this, billing, 1))
        findViewById<View>(R.id.manageSubscriptions).setOnClickListener(SubscriptionClickListener(this, 1))
        showActivePlan()
    }

    fun getBinding(): Binding = views

    /** Shows the badge of the stored purchased product while the user is premium. */
    fun showActivePlan() {
        // A non-premium user maps to an empty product, which matches no plan and hides every
        // badge. For a premium user with "yearly_sub", only yearlyActiveView shows, and an unknown
        // product also hides them all.
        val product = if (premiumUser.isPremium) premiumUser.purchasedProduct else ""
        views.weeklyActiveView.visibility = if (product == "weekly_sub") View.VISIBLE else View.GONE
        views.monthlyActiveView.visibility = if (product == "monthly_sub") View.VISIBLE else View.GONE
        views.premiumIndicator.visibility = if (product == "half_year") View.VISIBLE else View.GONE
        views.yearlyActiveView.visibility = if (product == "yearly_sub") View.VISIBLE else View.GONE
        views.lifetimeActiveView.visibility = if (product == "one_time_pay") View.VISIBLE else View.GONE
    }

    fun continueAsPremium() {
        startActivity(Intent(this, DashboardScreenActivity::class.java))
        // Finishing removes the plans screen, so back does not return to it after a purchase.
        finish()
    }

    /** After a purchase result: show the active plan, and go on when premium. */
    fun onPurchaseResult() {
        // Badge updates and starting the next activity both go through runOnUiThread, so the
        // result can be reported from any thread.
        runOnUiThread {
            showActivePlan()
            if (premiumUser.isPremium) continueAsPremium()
        }
    }

    class Binding(root: View) {
        /**
         * Each lookup is assigned to a non-null type, so a missing id fails with a
         * NullPointerException when Binding is built rather than later.
         */
        @JvmField val weeklyActiveView: View = root.findViewById(R.id.weeklyActiveView)
        @JvmField val monthlyActiveView: View = root.findViewById(R.id.monthlyActiveView)
        @JvmField val premiumIndicator: View = root.findViewById(R.id.premiumIndicator)
        @JvmField val yearlyActiveView: View = root.findViewById(R.id.yearlyActiveView)
        @JvmField val lifetimeActiveView: View = root.findViewById(R.id.lifetimeActiveView)
        @JvmField val purchaseButton: View = root.findViewById(R.id.purchaseButton)
        @JvmField val purchaseButtonText: TextView = root.findViewById(R.id.purchaseButtonText)
    }

    /**
     * Every purchase callback forwards to the same method; which plan was bought is read back from
     * the stored purchased product, not from the callback type.
     */
    class WeeklyPurchaseCallback(private val activity: PremiumActivity) : PremiumCallback {
        override fun onResult() = activity.onPurchaseResult()
    }

    class MonthlyPurchaseCallback(private val activity: PremiumActivity) : PremiumCallback {
        override fun onResult() = activity.onPurchaseResult()
    }

    class YearlyPurchaseCallback(private val activity: PremiumActivity) : PremiumCallback {
        override fun onResult() = activity.onPurchaseResult()
    }

    class OneTimePurchaseCallback(private val activity: PremiumActivity) : PremiumCallback {
        override fun onResult() = activity.onPurchaseResult()
    }

    class PurchaseCallback(private val activity: PremiumActivity) : PremiumCallback {
        override fun onResult() = activity.onPurchaseResult()
    }
}
