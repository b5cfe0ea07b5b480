package app.language

/** A language offered by TranslationActivity: its locale code, flag and display name. */
class Language(@JvmField val code: String, @JvmField val flag: String, @JvmField val name: String)
