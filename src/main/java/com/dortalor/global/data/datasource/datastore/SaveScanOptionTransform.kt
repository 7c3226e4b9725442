/*
 * Builds an update function that swaps the stored scanOption for one holding the given size,
 * duration, authorized list and excluded folders, and keeps the other preference fields.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.copy

internal class SaveScanOptionTransform(
    private val sizeQuery: Long,
    private val durationQuery: Long,
    private val authorizedList: List<String>,
    private val excludedFolders: List<String>
) : suspend (LocalPreferences) -> LocalPreferences {
    override suspend fun invoke(value: LocalPreferences): LocalPreferences {
        return value.copy {
            // Because this starts from the default instance, any ScanOption field not set below
            // goes back to its default instead of keeping its stored value.
            scanOption = LocalPreferences.ScanOption.getDefaultInstance().copy {
                sizeQuery = this@SaveScanOptionTransform.sizeQuery
                durationQuery = this@SaveScanOptionTransform.durationQuery
                // Clearing before addAll makes each list hold exactly the given entries, in the
                // given order.
                this.authorizedList.clear()
                this.authorizedList.addAll(this@SaveScanOptionTransform.authorizedList)
                this.excludedFolders.clear()
                this.excludedFolders.addAll(this@SaveScanOptionTransform.excludedFolders)
            }
        }
    }
}
