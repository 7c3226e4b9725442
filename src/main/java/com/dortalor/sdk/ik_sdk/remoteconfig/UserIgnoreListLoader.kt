/*
 * Reads the purchase_user_ignore JSON list from the held Firebase config and deserializes it with
 * Gson into billing details. It inserts them on the IO dispatcher only when the list is non-empty
 * and a repository is held.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.gson.Gson
import com.dortalor.android.sdk.core.firebase.UserBillingListType
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import com.dortalor.sdk.ik_sdk.db.userBillingInsert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserIgnoreListLoader {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        val firebaseRemoteConfig = AppConfigHolder.firebaseConfig.value
        val jsonData = firebaseRemoteConfig?.getString("purchase_user_ignore") ?: ""

        // Malformed JSON, and an empty string for which Gson returns null, both fall back to an
        // empty list, so bad config inserts nothing rather than failing the Result.
        val ignoreList: ArrayList<UserBillingDetail> = try {
            val listType = UserBillingListType().type
            Gson().fromJson<ArrayList<UserBillingDetail>?>(jsonData, listType) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }

        if (ignoreList.isNotEmpty() && AppConfigHolder.remoteConfigRepository.value != null) {
            withContext(Dispatchers.IO) { userBillingInsert(ignoreList) }
        }
    }
}
