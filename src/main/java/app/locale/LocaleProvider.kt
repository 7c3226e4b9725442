package app.locale

/**
 * Gives the language and the time zone that requests report for the device.
 */
interface LocaleProvider {
    fun getLanguage(): String

    fun getTimeZoneId(): String
}
