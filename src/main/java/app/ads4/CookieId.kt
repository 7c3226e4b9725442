/*
 * Holds a cookie id that Gson reads from the key "id" or "a".
 */
package app.ads4

import com.google.gson.annotations.SerializedName

internal data class CookieId(@SerializedName(value = "id", alternate = ["a"]) val id: String)
