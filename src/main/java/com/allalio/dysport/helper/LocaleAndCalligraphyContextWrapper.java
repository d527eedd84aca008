/*
 * Wraps a Context so it uses a chosen language and Calligraphy's font handling. wrap first writes
 * the locale into the context's resources, then wraps the context with CalligraphyContextWrapper
 * and wraps that result in this class.
 */
package com.allalio.dysport.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LocaleAndCalligraphyContextWrapper extends ContextWrapper {

    public LocaleAndCalligraphyContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, String language) {
        Configuration configuration = context.getResources().getConfiguration();

        // An empty language code leaves both the configuration and the default locale unchanged.
        if (!language.equals("")) {
            Locale locale = new Locale(language);
            // Locale.setDefault changes the default for the whole process, which affects
            // formatting everywhere, not only in this context.
            Locale.setDefault(locale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setSystemLocale(configuration, locale);
            } else {
                setSystemLocaleLegacy(configuration, locale);
            }
            // updateConfiguration applies the changed locale to the passed context's Resources in
            // place.
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }
        return new LocaleAndCalligraphyContextWrapper(CalligraphyContextWrapper.wrap(context));
    }

    public static void setSystemLocaleLegacy(Configuration config, Locale locale) {
        config.locale = locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static void setSystemLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
    }
}
