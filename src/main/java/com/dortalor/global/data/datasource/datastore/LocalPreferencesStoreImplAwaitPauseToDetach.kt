/*
 * Calls awaitValue on the store's pauseToDetach and discards its result.
 */
package com.dortalor.global.data.datasource.datastore

import flowutils.awaitValue

suspend fun LocalPreferencesStoreImpl.awaitPauseToDetach() {
    pauseToDetach.awaitValue()
}
