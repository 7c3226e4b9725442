/*
 * Supplies the app-wide DataStore instances for the playback queue state and the local
 * preferences, one per proto file under the app's datastore directory. Each DataStore pairs a
 * serializer provided here with the shared app coroutine scope. The queue serializer falls back to
 * the message's empty default, while the preferences serializer starts from a seeded default
 * message.
 */
package com.dortalor.global.data.datasource.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.QueueState
import com.dortalor.global.data.copy
import app.coroutine.AppCoroutineScopeProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

    /**
     * Singleton scope matters because DataStore allows only one active instance per file, so a
     * second instance over queue_state.pb would fail when accessed.
     */
    @Provides
    @Singleton
    fun queueStateDataStore(
        @ApplicationContext context: Context,
        serializer: Serializer<QueueState>,
        appCoroutineScope: AppCoroutineScopeProvider
    ): DataStore<QueueState> {
        // DataStore calls produceFile lazily, when it first needs the file, not at injection time.
        return DataStoreFactory.create(
            serializer = serializer,
            scope = appCoroutineScope,
            produceFile = { queueStateFile(context) }
        )
    }

    @Provides
    @Singleton
    fun userLocalSerializer(): Serializer<QueueState> {
        return DefaultSerializer(QueueState::class.java)
    }

    @Provides
    @Singleton
    fun localPreferenceDataStore(
        @ApplicationContext context: Context,
        serializer: Serializer<LocalPreferences>,
        appCoroutineScope: AppCoroutineScopeProvider
    ): DataStore<LocalPreferences> {
        return DataStoreFactory.create(
            serializer = serializer,
            scope = appCoroutineScope,
            produceFile = { localPreferencesFile(context) }
        )
    }

    @Provides
    @Singleton
    fun localPreferencesSerializer(): Serializer<LocalPreferences> {
        // These values apply only while no preferences file exists; once one is written, stored
        // fields win, and a field absent from it reads as the proto default, not the value set
        // here.
        return DefaultSerializerDefaultRef(
            clazz = LocalPreferences::class.java,
            default = LocalPreferences.getDefaultInstance().toBuilder()
                .setPauseToDetach(true)
                // Normal speed (percent), which the speed sheet shows and highlights until one is chosen.
                .setPlaybackParams(LocalPreferences.PlaybackParams.newBuilder().setPlaybackSpeed(100))
                .setScanOption(
                    LocalPreferences.ScanOption.getDefaultInstance().copy {
                        sizeQuery = 50
                        durationQuery = 30
                        // addAll appends to the builder's empty list, so the default allows
                        // exactly these five MIME types.
                        authorizedList.addAll(
                            listOf(
                                "audio/mpeg",
                                "audio/mp3",
                                "audio/wav",
                                "audio/ogg",
                                "audio/flac"
                            )
                        )
                        excludedFolders.addAll(emptyList())
                    })
                .setLanguageCode("en")
                .setSessionApp(-1)
                .build()
        )
    }

    /**
     * Renaming this file makes DataStore start a new file, so the saved queue would read as the
     * default again.
     */
    @JvmStatic
    fun queueStateFile(context: Context): File = context.dataStoreFile("queue_state.pb")

    @JvmStatic
    fun localPreferencesFile(context: Context): File = context.dataStoreFile("local_preferences.pb")
}
