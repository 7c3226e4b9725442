/*
 * Builds a LocalPreferences copy with one more folder name in nameFolder.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.copy

suspend fun LocalPreferences.addFolderToPreferences(folderString: String): LocalPreferences {
    // No duplicate check is made here, so the name may be added twice.
    return this.copy { nameFolder.add(folderString) }
}
