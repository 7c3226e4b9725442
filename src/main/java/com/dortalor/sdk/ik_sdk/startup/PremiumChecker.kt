package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import android.net.ConnectivityManager
import com.dortalor.global.data.utils.isCurrentlyConnected
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.prefs.UserPrefsStore
import com.dortalor.sdk.ik_sdk.remoteconfig.AppConfigHolder
import com.google.gson.Gson

/**
 * Premium state of the user. A user is premium once a purchase that removes ads is stored in the
 * SDK's user preferences (UserPrefsStore, "sdk_iap_package"); until then ads may be loaded and shown.
 */
object PremiumChecker {
    private const val KEY_IAP_PACKAGE = "sdk_iap_package"

    fun isPremium(context: Context? = AppContextProvider.getContext()): Boolean {
        val prefs = context?.getSharedPreferences(UserPrefsStore.FILE_NAME, Context.MODE_PRIVATE) ?: return false
        return !prefs.getString(KEY_IAP_PACKAGE, null).isNullOrBlank()
    }

    fun canShowAds(): Boolean = !isPremium()

    /** Whether this user gets ads now (not premium), so that their consent is to be asked for. */
    fun check(context: Context): Boolean = !isPremium(context)

    /** Whether the device has a network with internet access now. */
    fun isNetworkAvailable(context: Context? = AppContextProvider.getContext()): Boolean {
        val manager = context?.getSystemService(ConnectivityManager::class.java) ?: return false
        return runCatching { manager.isCurrentlyConnected() }.getOrDefault(false)
    }

    /**
     * The product ids stored under [key] in remote config, as a JSON array of strings; empty when
     * remote config is not ready or the value is missing or not such an array.
     */
    fun getList(key: String): List<String> {
        val json = AppConfigHolder.getRemoteConfig()?.getString(key).orEmpty()
        if (json.isBlank()) return emptyList()
        return runCatching {
            Gson().fromJson(json, Array<String>::class.java)?.toList().orEmpty()
        }.getOrDefault(emptyList())
    }
}
