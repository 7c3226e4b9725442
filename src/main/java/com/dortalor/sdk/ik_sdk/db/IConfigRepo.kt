package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKSdkDbDAO

/**
 * The SDK's config repository as the remote-config savers see it: the DAO of the SDK's database.
 */
interface IConfigRepo {
    val localAdSource: IKSdkDbDAO?
}
