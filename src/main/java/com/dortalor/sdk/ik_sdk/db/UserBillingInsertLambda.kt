/*
 * Replaces all stored user billing rows with the list, deleting on the IO dispatcher before
 * inserting. A failure in either step comes back as a failed Result.
 */
package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun userBillingInsert(
    billings: ArrayList<UserBillingDetail>
): Result<Unit?> = runCatching {
    withContext(Dispatchers.IO) {
        RemoteConfigRepository.dao()?.deleteAllUserBilling()
    }
    RemoteConfigRepository.dao()?.insertAllUserBilling(billings)
}
