/*
 * Returns a preferences copy with every nameFolder entry equal to folderName removed; unmatched
 * names leave it unchanged.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.copy

suspend fun LocalPreferences.removeFolderFromPreferences(folderName: String): LocalPreferences {
    return this.copy {
        // The list is filtered before the clear because clearing first would leave nothing to copy
        // back; ["a","b","a"] with "a" removed gives ["b"].
        val newList = nameFolder.filter { it != folderName }
        nameFolder.clear()
        nameFolder.addAll(newList)
    }
}
