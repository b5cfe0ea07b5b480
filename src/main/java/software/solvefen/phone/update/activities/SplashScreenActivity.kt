/*
 * Runs at app start: it applies the chosen locale and splash theme, checks Google Play for a
 * flexible in-app update, and requests ad consent before it shows a start card. In onCreate, when
 * a network is connected, installStateListener is registered, AppUpdateInfo is queried, and a
 * flexible update flow starts with updateRequestCode. Each onResume picks up a developer-triggered
 * flow that is already running, or calls showRestartDialog once a download has finished. The start
 * card stays hidden behind a progress bar until consentObj.onResult runs. The failure lambda calls
 * it directly, and ConsentInfoUpdatedListener is given it. Back presses are swallowed, and the
 * install listener is unregistered in onDestroy.
 */
package software.solvefen.phone.update.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.RestartUpdateClickListener
import app.listeners.SplashDismissListener
import app.listeners.SplashStartClickListener
import app.listeners.UpdateStateListener
import app.premium.BillingManager
import app.premium.ConsentHolder
import app.premium.ConsentInfoUpdatedListener
import app.premium.LocaleContextProvider
import app.premium.NetworkUtils
import callbacks.ConsentCallback
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import startup.StartupInitializer
import splash.SplashThemeHelper
import software.solvefen.phone.update.R

class SplashScreenActivity : AppCompatActivity() {
    /** Variables, States And Objects Declared */

    companion object{
        const val DEFAULT_STATE = 0

    }

    private var  progressBar: ProgressBar? = null
    private var startCard : CardView? = null
    /**
     * Matched in onActivityResult to log the outcome of the update flows started in onCreate and
     * onResume.
     */
    private val updateRequestCode = 1001
    @JvmField var appUpdateManager: AppUpdateManager?=null
    /**
     * Log tag used by every update message in this class.
     */
    @JvmField var tag: String = "kasmdlkasmd"

    /** Install State Listener For Update */
    private val installStateListener = UpdateStateListener(this)


    /** Class Back Press Handle */
    class BackPressCallback : OnBackPressedCallback(true){
        // The callback is enabled from construction, so once it is registered in onCreate every
        // back press lands here and nothing happens.
        override fun handleOnBackPressed() {
            /** When Back Press Block Activity */
        }
    }

    /**
     * The base context is wrapped before super so that all resources resolve in the locale from
     * LocaleContextProvider; newBase is assumed non-null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val localeManager = LocaleContextProvider(newBase!!)
        val context = localeManager.applyLocale()



        super.attachBaseContext(context)

    }

    fun showRestartDialog() {
        // A dialog cannot attach to a destroyed activity, so that case is filtered out first and
        // BadTokenException covers a window that is already gone.
        val isDestroyed = this@SplashScreenActivity.isDestroyed

        if (!isDestroyed) {
            try {


                val builder = AlertDialog.Builder(this@SplashScreenActivity)



                builder.setTitle(getString(R.string.download_complete))
                builder.setMessage(getString(R.string.update_download_completed_kindly_restart_app_to_apply_changes))


               // With the dialog not cancelable, the user must pick either restart or cancel.
               builder.setCancelable(false)
               builder.setPositiveButton(getResources().getString(R.string.restart), RestartUpdateClickListener(this, 1))
                builder.setNegativeButton(getResources().getString(R.string.cancel),SplashDismissListener())
               builder.setIcon(android.R.drawable.ic_dialog_alert)
               builder.create().show()
            } catch (e: WindowManager.BadTokenException) {
                // Window token is gone; the dialog is skipped
            }
        }
    }





    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == updateRequestCode) {

            // Outcomes are only logged and nothing retries; the literal 1 matches Play Core's
            // in-app update failure result.
            when (resultCode) {
                RESULT_OK -> {
                    Log.d(tag, "Result Ok")
                }

                RESULT_CANCELED -> {
                    Log.d(tag, "Result Cancelled")
                }

                1 -> {
                    Log.d(tag, "Update Failure")
                }
            }

        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val localeManager = LocaleContextProvider(this)
        // The returned context is not used, so only what applyLocale does by itself takes effect
        // here.
        localeManager.applyLocale()


    }


    /** ///////////////////////////////////////////////////////////////////// */
    /** ///////////////////////////////////////////////////////////////////// */

    override fun onCreate(savedInstanceState: Bundle?) {
          // Either branch applies the splash theme, and it runs before super.onCreate so the theme
          // is set when the window is built.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
              val splashScreen = SplashThemeHelper(this)
              splashScreen.applySplashTheme()
          } else {
              val splashScreen = SplashThemeHelper(this)
              splashScreen.applySplashTheme()
          }

        super.onCreate(savedInstanceState)
        val decorView = window.decorView

        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_splash_screen)


        StartupInitializer().initialize(this)

        /** Flag Keep Screen On */
        val attributes = this.window.attributes
        // OR-ing keeps the existing window flags and adds keep-screen-on, and assigning the
        // attributes back applies the change.
        attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        this.window.attributes = attributes


        /** Initialize Constraint Layout Anim*/
        val anim = findViewById<ConstraintLayout>(R.id.const_anim)

        progressBar = findViewById(R.id.progressBar)
        startCard = findViewById(R.id.cv_splash_start)
        startCard?.visibility = View.GONE


        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null with no network, so the update check is skipped offline while
        // the consent request below still runs.
        val netInfo = cm.activeNetworkInfo
       if (netInfo != null && netInfo.isConnectedOrConnecting) {



           /** Initialize App Update Manager */
           appUpdateManager = AppUpdateManagerFactory.create(applicationContext ?: this)


           /** Register App Update Manager Listener */
           appUpdateManager!!.registerListener(installStateListener)


           /** Return AppUpdateInfo */
           val appUpdateInfoTask: Task<AppUpdateInfo>? = appUpdateManager?.appUpdateInfo


           Log.d(tag, "Checking for updates")


           /** Add Listener Started And Start Update Dialog */
           appUpdateInfoTask?.addOnSuccessListener { updateInfo ->
               if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                   appUpdateManager!!.startUpdateFlowForResult(updateInfo, this, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), updateRequestCode)
                   Log.d(tag, "Update available")
               } else {
                   Log.d(tag, "No Update available")
               }
           }

       }

        startCard!!.visibility = View.GONE
        // The progress bar shows until consentObj swaps it for the start card.
        progressBar!!.visibility = View.VISIBLE



        val consentHolder : ConsentHolder = ConsentHolder(this)

        val consentObj = object : ConsentCallback {
            override fun onResult() {
                this@SplashScreenActivity.startCard!!.visibility = View.VISIBLE
                this@SplashScreenActivity.progressBar!!.visibility = View.GONE
            }
        }

        // Marks the user as not under the age of consent for this request.
        val params: ConsentRequestParameters = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()






        val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(consentHolder.activity)
        // Stored on consentHolder, which goes to ConsentInfoUpdatedListener together with
        // consentObj.
        consentHolder.consentInformation = consentInformation
        // The trailing lambda is the failure listener. It also calls onResult, so the start card
        // appears even if the consent update fails.
        consentInformation.requestConsentInfoUpdate(consentHolder.activity, params, ConsentInfoUpdatedListener(consentHolder, consentObj)) {
            consentObj.onResult()
        }

        // The listener is attached now, although the card only becomes visible after the consent
        // result.
        startCard!!.setOnClickListener(SplashStartClickListener(this,3))

        /** Back Press Handle Register */
        onBackPressedDispatcher.addCallback(BackPressCallback())


    }



    /** ///////////////////// (On Resume Update Check) ////////////////////////////////////////////// */
    override fun onResume() {
        super.onResume()



        // appUpdateManager is null when onCreate ran offline, so the safe call then skips the
        // update check while BillingManager is still built.
        if (NetworkUtils.isOnline(this)){
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { aui ->

                if (aui.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                    // Resumes a flexible flow that was already running, for example after the user
                    // left and came back.
                    appUpdateManager!!.startUpdateFlowForResult(aui, this, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), updateRequestCode)


                // A finished flexible download still needs a restart, so the dialog is offered on
                // every resume until the update is installed.
                if (aui.installStatus() == InstallStatus.DOWNLOADED)
                    showRestartDialog()

            }


            BillingManager(this)


        } else {
            // Offline, a connectivity dialog is shown instead of the update and billing steps.
            NetworkUtils.showConnectivityDialog(this, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe call, because the manager exists only if a network was connected in onCreate.
        appUpdateManager?.unregisterListener(installStateListener)
    }

}
