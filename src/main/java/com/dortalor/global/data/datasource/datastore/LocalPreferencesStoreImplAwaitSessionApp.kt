/*
 * Calls awaitValue on the store's sessionApp and discards its result.
 */
package com.dortalor.global.data.datasource.datastore

import flowutils.awaitValue

suspend fun LocalPreferencesStoreImpl.awaitSessionApp() {
    sessionApp.awaitValue()
}
