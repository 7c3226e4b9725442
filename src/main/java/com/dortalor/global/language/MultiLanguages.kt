package com.dortalor.global.language

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import java.util.Locale

/**
 * Keeps the app's chosen language. The choice is saved in its own preferences file, because
 * [attach] runs in attachBaseContext, before any other store of the app can be read.
 */
object MultiLanguages {
    private const val PREFS = "multi_languages"
    private const val KEY_LANGUAGE = "language"

    private var application: Application? = null

    /** The chosen locale, or null while the user has not chosen one (the system's is used). */
    fun getAppLanguage(context: Context): Locale? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY_LANGUAGE, null)
            ?.let { Locale.forLanguageTag(it) }

    /** Wraps [base] so that its resources use the chosen language. */
    @JvmStatic
    fun attach(base: Context?): Context? {
        if (base == null) return null
        val locale = getAppLanguage(base) ?: return base
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }

    /** Applies the chosen language to the application and to every activity created after. */
    @JvmStatic
    fun init(application: Application) {
        this.application = application
        getAppLanguage(application)?.let { apply(application, it) }
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                getAppLanguage(activity)?.let { apply(activity, it) }
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    /**
     * Saves [locale] as the app's language and applies it to the application's resources. Returns
     * false when it already was the app's language. Activities show it once recreated.
     */
    @JvmStatic
    fun setAppLanguage(context: Context, locale: Locale): Boolean {
        val changed = getAppLanguage(context) != locale
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_LANGUAGE, locale.toLanguageTag()).apply()
        apply(context, locale)
        (application ?: context.applicationContext)?.let { if (it !== context) apply(it, locale) }
        return changed
    }

    @Suppress("DEPRECATION")
    private fun apply(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
