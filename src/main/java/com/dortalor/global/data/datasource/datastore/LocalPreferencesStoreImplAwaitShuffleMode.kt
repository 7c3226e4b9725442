/*
 * Calls awaitValue on what isShuffleMode() returns and discards its result.
 */
package com.dortalor.global.data.datasource.datastore

import flowutils.awaitValue

suspend fun LocalPreferencesStoreImpl.awaitShuffleMode() {
    isShuffleMode().awaitValue()
}
