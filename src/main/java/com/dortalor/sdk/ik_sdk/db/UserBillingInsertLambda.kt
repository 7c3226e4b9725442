package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkUserBilling
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Unlike openDefaultInsert, a throw in the prepare step is caught into the Result here.
 * runCatching catches cancellation as well.
 */
suspend fun userBillingInsert(
    billings: ArrayList<IKSdkUserBilling>
): Result<Unit?> = runCatching {
    withContext(Dispatchers.IO) {
        prepareUserBillingInsert()
    }
    RemoteConfigRepository.dao()?.insertAllUserBilling(billings)
}
