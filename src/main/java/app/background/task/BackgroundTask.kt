/*
 * Runs one of several deferred jobs off the main thread, chosen by the integer type given with the
 * target object. Codes 1 to 7 cast the target to the class their case expects and pass it to one
 * call. Any code outside 0 to 7 treats the target as an ApplicationInformationActivity and looks
 * up its package on the store. A first request checks that the details page answers 200, a second
 * fetches it with Jsoup to read the size and last-update texts, and the result or a fallback is
 * posted back through runOnUiThread.
 */
package app.background.task

import android.content.Context
import app.listeners.AppInfoUpdater
import app.listeners.UiAction
import java.net.HttpURLConnection
import java.net.URL
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import software.solvefen.phone.update.activities.ApplicationInformationActivity

class BackgroundTask : Runnable {
    private var target: Any
    private var type = 0

    constructor(target: Any, type: Int) {
        this.target = target
        this.type = type
    }

    /**
     * The default branch opens network connections, which Android refuses on the UI thread, so
     * run() has to execute on a worker thread, and UI changes go back through runOnUiThread.
     */
    override fun run() {
        when (type) {
            7 -> {
                val listener = target as com.applovin.impl.sdk.utils.u_2.a_2
                com.applovin.impl.sdk.utils.u_2.g(listener)
            }
            6 -> {
                val sdk = target as Context
                com.applovin.impl.sdk.utils.j_2.a(sdk)
            }
            5 -> {
                val task = target as com.applovin.impl.sdk.a.g_2
                com.applovin.impl.sdk.a.g_2.s(task)
            }
            4 -> {
                val showDebuggerRunnable = target as com.applovin.impl.mediation.debugger.b_2
                showDebuggerRunnable.showMediationDebugger()
            }
            3 -> {
                val task = target as com.applovin.impl.adview.activity.b.f_2
                com.applovin.impl.adview.activity.b.f_2.k(task)
            }
            2 -> {
                val task = target as com.applovin.impl.adview.activity.b.b_2
                com.applovin.impl.adview.activity.b.b_2.k(task)
            }
            1 -> {
                val helper = target as androidx.work.impl.background.systemalarm.c_2
                androidx.work.impl.background.systemalarm.c_2.b(helper)
            }
            0 -> {
                androidx.fragment.app.r_2.e(target)
                throw NullPointerException()
            }
            else -> {
                val activity = target as ApplicationInformationActivity
                // activity.packageInfo must be set before run(); otherwise the !! throws
                // NullPointerException before any network work.
                val package_loaded =
                    activity.packageInfo!!.packageName
                val pinfo = activity.packageInfo
                // Stays 0 if opening or connecting throws, which sends control to the fallback
                // branch below.
                var responseCode = 0
                var con: HttpURLConnection? = null
                try {
                    val url =
                        URL(
                            System.getProperty("store.url", "https://play.google.com") + "/store/apps/details?id=" + package_loaded
                        )
                    con =
                        url.openConnection() as HttpURLConnection

                    con.useCaches = false
                    con.connect()
                    responseCode = con.responseCode
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // This connection serves only the status check, so it is closed here whether
                    // or not it succeeded; Jsoup fetches the page again.
                    con?.disconnect()
                }
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    try {
                        // Same address plus hl=en, so the page labels are in the English words
                        // searched for below.
                        val url = System.getProperty("store.url", "https://play.google.com") + "/store/apps/details?id=" + package_loaded + "&hl=en"
                        val doc = Jsoup.connect(url).apply {
                            timeout(30000)
                            header(
                                "User-Agent",
                                "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6"
                            )
                            header("Referer", "http://www.google.com")
                        }.get()

                        var element: Element
                        // Each match's sibling elements overwrite appSize in turn, so it ends as
                        // the text of the last sibling of the last match: siblings A then B give
                        // B's text, and no match leaves it empty.
                        val elementList = doc.getElementsContainingOwnText("Size")
                        var it =
                            elementList.iterator()
                        var appSize = ""
                        while (it.hasNext()) {
                            element = it.next()
                            for (subelement in element.siblingElements()) {
                                appSize = subelement.text()
                            }
                        }
                        // Same scan for the update text, with the same last-sibling-wins result.
                        val elementList2 = doc.getElementsContainingOwnText("Updated")
                        it = elementList2.iterator()
                        var app_updated = ""
                        while (it.hasNext()) {
                            element = it.next()
                            for (subelement in element.siblingElements()) {
                                app_updated = subelement.text()
                            }
                        }
                        activity.runOnUiThread(
                            AppInfoUpdater(
                                activity,
                                appSize,
                                app_updated,
                                package_loaded,
                                pinfo
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A failed fetch or parse shows what the package itself gives, as below.
                        activity.runOnUiThread(UiAction(activity, 9, pinfo))
                    }
                } else {
                    // Any status other than 200 gets the same fallback as a failed parse.
                    activity.runOnUiThread(
                        UiAction(
                            activity,
                            9,
                            pinfo
                        )
                    )
                }
            }
        }
    }
}
