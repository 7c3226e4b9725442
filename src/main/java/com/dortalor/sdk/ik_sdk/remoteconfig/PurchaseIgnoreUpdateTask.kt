/*
 * On a config update that includes purchase_user_ignore, parses that string as a list of user
 * billing details and, when the list is not empty, inserts the entries on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import com.dortalor.sdk.ik_sdk.db.userBillingInsert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object PurchaseIgnoreUpdateTask {

    suspend fun load(update: ConfigUpdate): Result<Unit> = runCatching {
        if ("purchase_user_ignore" !in update.updatedKeys) return@runCatching
        // With no Firebase config there is no work, and the result is a success.
        val fc = AppConfigHolder.firebaseConfig.value ?: return@runCatching
        val ignorePurchase = fc.getString("purchase_user_ignore").orEmpty()
        // Malformed JSON and a null parse result both fall back to an empty list, so bad input
        // skips the insert instead of failing.
        val userBilling = try {
            Gson().fromJson<ArrayList<UserBillingDetail>>(
                ignorePurchase,
                object : TypeToken<ArrayList<UserBillingDetail>>() {}.type,
            ) ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf<UserBillingDetail>()
        }
        if (userBilling.isEmpty() == false) {
            // The repository is only checked for presence here; the insert does not receive it.
            AppConfigHolder.remoteRepository.value?.let {
                withContext(Dispatchers.IO) {
                    userBillingInsert(userBilling)
                }
            }
        }
    }
}
