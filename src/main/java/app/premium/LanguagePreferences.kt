/*
 * Stores one language code in a private shared-preferences file, and reads it back with "en" as
 * the default.
 */
package app.premium

import android.content.Context

class LanguagePreferences(private val context: Context?) {

    /**
     * Throws NullPointerException if the holder was built with a null context; the same applies to
     * setLanguage.
     */
    fun getLanguage(): String? {
        val sharedPrefs = context!!.getSharedPreferences(
            "sharedsdfsdfsdfasdoitnowdfasdduplieremsss",
            Context.MODE_PRIVATE
        )
        return sharedPrefs.getString("jdnjasndocsdfsasdasdasdasdasdadsadasdadcsdcsdsfscdsdcsaosifoadnmfoasd", "en")
    }

    /**
     * The file name and key must match getLanguage exactly; apply writes asynchronously.
     */
    fun setLanguage(code: String) {
        context!!.getSharedPreferences("sharedsdfsdfsdfasdoitnowdfasdduplieremsss", Context.MODE_PRIVATE).edit()
            .putString("jdnjasndocsdfsasdasdasdasdasdadsadasdadcsdcsdsfscdsdcsaosifoadnmfoasd", code).apply()
    }

}
