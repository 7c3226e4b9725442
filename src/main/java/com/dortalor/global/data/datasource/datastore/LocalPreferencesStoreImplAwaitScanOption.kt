/*
 * Calls awaitValue on the store's scanOption and discards its result.
 */
package com.dortalor.global.data.datasource.datastore

import flowutils.awaitValue

suspend fun LocalPreferencesStoreImpl.awaitScanOption() {
    scanOption.awaitValue()
}
