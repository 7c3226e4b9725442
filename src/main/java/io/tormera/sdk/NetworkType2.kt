/*
 * Transport categories, each caching its lowercase name once, e.g. WIFI gives "wifi".
 */
package io.tormera.sdk

enum class NetworkType2 {
    ETHERNET,
    WIFI,
    CELLULAR,
    UNKNOWN;

    val lowercaseName: String = name.lowercase()

}
