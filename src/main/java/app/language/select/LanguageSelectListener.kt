/*
 * A single-method callback whose implementer receives the code string of the picked Language.
 */
package app.language.select

/** Told which language code the user picked in the language list. */
interface LanguageSelectListener {
    fun onLanguageSelected(code: String)
}
