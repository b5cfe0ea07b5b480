/*
 * Builds a Context that uses the language code stored in LanguagePreferences. On API 24 and later
 * it returns a new configuration context; on older versions it updates the existing resources in
 * place and returns the same context.
 */
package app.premium;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * Applies the saved app language to a context.
 */
public final class LocaleContextProvider {

    public final Context context;
    public final LanguagePreferences localeStore;

    public LocaleContextProvider(Context context) {
        this.context = context;
        this.localeStore = new LanguagePreferences(context);
    }

    /**
     * Returns a context whose configuration uses the saved language.
     */
    public final Context applyLocale() {
        Context ctx = this.context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String lang = localeStore.getLanguage();
            Locale locale = new Locale(lang);
            // Locale.setDefault changes the process-wide default locale, so code outside this
            // context also follows the saved language.
            Locale.setDefault(locale);
            Configuration config = ctx.getResources().getConfiguration();
            config.setLocale(locale);
            // The layout direction follows the locale, so right-to-left languages mirror layouts.
            config.setLayoutDirection(locale);
            return ctx.createConfigurationContext(config);
        } else {
            String lang = localeStore.getLanguage();
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Resources resources = ctx.getResources();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            config.setLayoutDirection(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
            return ctx;
        }
    }
}
