/*
 * Calls awaitValue on the store's repeatMode and discards its result.
 */
package com.dortalor.global.data.datasource.datastore

import flowutils.awaitValue

suspend fun LocalPreferencesStoreImpl.awaitRepeatMode() {
    repeatMode.awaitValue()
}
