/*
 * Deletes stored "other" records; exceptions come back as a failed Result.
 */
package com.dortalor.sdk.ik_sdk.db

internal suspend fun clearOtherData() = runCatching {

    RemoteConfigRepository.dao()?.deleteAllOther()
}
