package app.ads4

import com.google.gson.Gson

/**
 * The one Gson instance the SDK stores and reads its JSON with.
 */
internal object GsonHolder {
    @JvmField val gson: Gson = Gson()
}
