/*
 * Supplies the language code and time-zone ID from the JVM's current default Locale and TimeZone
 * on each call.
 */
package app.locale

import java.util.Locale
import java.util.TimeZone

/**
 * Uses the real device defaults.
 */
class SystemLocaleProvider : LocaleProvider {
    override fun getLanguage(): String = Locale.getDefault().language
    override fun getTimeZoneId(): String = TimeZone.getDefault().id
}
