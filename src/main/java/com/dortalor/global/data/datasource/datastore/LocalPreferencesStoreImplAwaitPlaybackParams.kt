/*
 * Calls awaitValue on the store's playbackParams and discards its result.
 */
package com.dortalor.global.data.datasource.datastore

import flowutils.awaitValue

suspend fun LocalPreferencesStoreImpl.awaitPlaybackParams() {
    playbackParams.awaitValue()
}
