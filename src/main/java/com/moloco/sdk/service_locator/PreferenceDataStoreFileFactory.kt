/*
 * Returns the preferences DataStore file: the name below plus .preferences_pb, under the datastore
 * folder of the files directory. It is typed Function0<File> so it can serve as produceFile.
 */
package com.moloco.sdk.service_locator

import androidx.datastore.preferences.preferencesDataStoreFile
import com.moloco.sdk.internal.publisher.nativead.ApplicationContext
import java.io.File

internal object PreferenceDataStoreFileFactory : Function0<File> {
    override fun invoke(): File =
        ApplicationContext(null).preferencesDataStoreFile(
            "moloco_sdk_preferences"
        )
}
