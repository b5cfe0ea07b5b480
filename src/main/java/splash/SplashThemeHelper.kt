package splash

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import software.solvefen.phone.update.R

/**
 * Handles the splashscreen theme
 */
open class SplashThemeHelper(val activity: Activity) {
    /**
     * Resolves the splash screen attributes of the activity's theme,
     * then applies the post-splash theme.
     */
    open fun applySplashTheme() {
        val value = TypedValue()
        val theme = activity.theme

        // All these lookups write into the same TypedValue, and each one overwrites the previous
        // result.
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, value, true)
        // resolveAttribute returns false when the theme lacks the attribute, so getDrawable only
        // receives a resolved id.
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, value, true)) {
            theme.getDrawable(value.resourceId)
        }

        theme.resolveAttribute(R.attr.splashScreenIconSize, value, true)

        // The postSplashScreenTheme lookup overwrites value before anything reads it.
        applyPostSplashTheme(theme, value)
    }

    /**
     * Applies the theme that is specified at the postSplashScreenTheme attribute, if any.
     * @param theme The theme the attribute is resolved from.
     * @param value Receives the resolved attribute.
     */
    fun applyPostSplashTheme(theme: Resources.Theme, value: TypedValue) {
        if (!theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
            return
        }
        val themeId = value.resourceId
        // Zero is never a valid resource id, so the activity keeps its current theme.
        if (themeId == 0) {
            return
        }
        activity.setTheme(themeId)
    }
}
