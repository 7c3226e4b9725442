/*
 * Parses the purchase ignore list from the other config JSON, logs whether it is filled and
 * inserts a non-empty list through the repository on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.gson.Gson
import com.dortalor.android.sdk.core.firebase.UserBillingListType
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import com.dortalor.sdk.ik_sdk.db.userBillingInsert
import com.dortalor.sdk.ik_sdk.startup.fillState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun loadUserBilling(otherConfig: JSONObject?): Result<Unit> = runCatching {
    // A missing key makes getString throw and fails the returned Result, while a null object gives
    // an empty string.
    val billingStr = otherConfig?.getString("purchase_user_ignore") ?: ""
    val userBilling = try {
        Gson().fromJson<ArrayList<UserBillingDetail>>(
            billingStr,
            UserBillingListType().type,
        ) ?: arrayListOf()
    } catch (e: Exception) {
        arrayListOf<UserBillingDetail>()
    }
    AppConfigHolder.logD("getDefaultXml") {
        "getUserBilling=${fillState(userBilling.isNotEmpty())}"
    }

    // An empty list, including one from a parse failure, inserts nothing.
    if (userBilling.isNotEmpty()) {
        AppConfigHolder.remoteConfigRepository?.let {
            withContext(Dispatchers.IO) { userBillingInsert(userBilling) }
        }
    }
    Unit
}
