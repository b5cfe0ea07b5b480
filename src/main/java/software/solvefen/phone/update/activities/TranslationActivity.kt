/*
 * Builds a fixed list of twelve languages and hands it to LanguageAdapter in a vertical list, with
 * LanguageClickHandler receiving taps. A tap stores the chosen code through LanguagePreferences
 * and calls recreate, which builds a new instance. That instance's attachBaseContext wraps its
 * context with LocaleContextProvider, so the new language applies to the rebuilt screen. Because
 * languages belongs to the instance, the recreated screen starts from an empty list and adds the
 * twelve entries once.
 */
package software.solvefen.phone.update.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.language.Language
import app.language.list.LanguageAdapter
import app.language.select.LanguageSelectListener
import app.premium.LanguagePreferences
import app.premium.LocaleContextProvider
import software.solvefen.phone.update.R

/**
 * Lists the app languages; the saved one is highlighted and a tap saves and applies the new one.
 */
class TranslationActivity : AppCompatActivity() {

    private var languages = ArrayList<Language>()

    /** Saves the picked code where LanguagePreferences reads it and re-creates the screen in it. */
    inner class LanguageClickHandler : LanguageSelectListener {
        override fun onLanguageSelected(code: String) {
            LanguagePreferences(this@TranslationActivity).setLanguage(code)
            recreate()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The wrapped context is in place before onCreate inflates anything, so the layout's
        // strings come from the stored language; a null base context throws here.
        super.attachBaseContext(LocaleContextProvider(newBase!!).applyLocale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_translation)

        // Each entry pairs a code with an escaped display string and the language's own name.
        languages.add(Language("en", "\uD83C\uDDEC\uD83C\uDDE7", "English"))
        languages.add(Language("ar", "\uD83C\uDDF8\uD83C\uDDE6", "العربية"))
        languages.add(Language("de", "\uD83C\uDDE9\uD83C\uDDEA", "Deutsch"))
        languages.add(Language("es", "\uD83C\uDDEA\uD83C\uDDF8", "Español"))
        languages.add(Language("fr", "\uD83C\uDDEB\uD83C\uDDF7", "Français"))
        languages.add(Language("hi", "\uD83C\uDDEE\uD83C\uDDF3", "हिन्दी"))
        languages.add(Language("in", "\uD83C\uDDEE\uD83C\uDDE9", "Bahasa Indonesia"))
        languages.add(Language("it", "\uD83C\uDDEE\uD83C\uDDF9", "Italiano"))
        languages.add(Language("pt", "\uD83C\uDDF5\uD83C\uDDF9", "Português"))
        languages.add(Language("ru", "\uD83C\uDDF7\uD83C\uDDFA", "Русский"))
        languages.add(Language("tr", "\uD83C\uDDF9\uD83C\uDDF7", "Türkçe"))
        languages.add(Language("ur", "\uD83C\uDDF5\uD83C\uDDF0", "اردو"))

        val recyclerView = findViewById<RecyclerView>(R.id.rv_languages)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = LanguageAdapter(languages, this, LanguageClickHandler())
    }
}
