package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.gson.Gson
import com.dortalor.android.sdk.core.firebase.UserIgnoreListType
import com.dortalor.sdk.ik_sdk.db.UserBillingInsertLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserIgnoreListLoader {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        val firebaseRemoteConfig = AppConfigHolder.firebaseConfig.value
        val jsonData = firebaseRemoteConfig?.getString("purchase_user_ignore") ?: ""

        // Malformed JSON becomes an empty list instead of failing the task; Gson returns null for
        // empty input, which also maps to empty.
        val ignoreList: ArrayList<Any?> = try {
            val listType = UserIgnoreListType().type
            Gson().fromJson<ArrayList<Any?>?>(jsonData, listType) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }

        // An empty list never triggers a write.
        if (ignoreList.isNotEmpty() && AppConfigHolder.remoteConfigRepository.value != null) {
            withContext(Dispatchers.IO, UserBillingInsertLambda(ignoreList))
        }
    }
}
