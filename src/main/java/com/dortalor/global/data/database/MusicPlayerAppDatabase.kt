/*
 * Declares the app's Room database at schema version 2, with ten entity tables, eight DAO
 * accessors and the Date and List<Int> converters, and hands out one shared instance. getInstance
 * builds the database on its first call. It uses the caller's executor for queries and a dedicated
 * single thread for transactions, and registers the version 1 to 2 migration so older database
 * files can be upgraded. Later calls return the cached instance and ignore their arguments,
 * including a different executor.
 */
package com.dortalor.global.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dortalor.global.data.database.dao.AlbumDao
import com.dortalor.global.data.database.dao.ArtistDao
import com.dortalor.global.data.database.dao.ComposerDao
import com.dortalor.global.data.database.dao.GenreDao
import com.dortalor.global.data.database.dao.LyricistDao
import com.dortalor.global.data.database.dao.PlaylistDao
import com.dortalor.global.data.database.dao.PresetDao
import com.dortalor.global.data.database.dao.SongDao
import com.dortalor.global.data.database.entity.AlbumEntity
import com.dortalor.global.data.database.entity.ArtistEntity
import com.dortalor.global.data.database.entity.ComposerEntity
import com.dortalor.global.data.database.entity.GenreEntity
import com.dortalor.global.data.database.entity.LyricistEntity
import com.dortalor.global.data.database.entity.PlayHistoryEntity
import com.dortalor.global.data.database.entity.PlaylistEntity
import com.dortalor.global.data.database.entity.PresetEntity
import com.dortalor.global.data.database.entity.SongEntity
import com.dortalor.global.data.database.entity.ref.PlaylistSongCrossRef
import java.util.concurrent.Executor
import java.util.concurrent.Executors

@Database(
    entities = [
        SongEntity::class,
        PlaylistEntity::class,
        PresetEntity::class,
        ArtistEntity::class,
        AlbumEntity::class,
        ComposerEntity::class,
        GenreEntity::class,
        LyricistEntity::class,
        PlaylistSongCrossRef::class,
        PlayHistoryEntity::class,
    ],
    version = 2,
)
/**
 * Registering the converters on the database makes them available to every entity and DAO, so Date
 * and List<Int> fields can be stored anywhere.
 */
@TypeConverters(InstantTypeConverter::class, ListConverter::class)
abstract class MusicPlayerAppDatabase : RoomDatabase() {
    abstract fun albumDao(): AlbumDao
    abstract fun artistDao(): ArtistDao
    abstract fun composerDao(): ComposerDao
    abstract fun genreDao(): GenreDao
    abstract fun lyricistDao(): LyricistDao
    abstract fun songsDao(): SongDao
    abstract fun playListDao(): PlaylistDao
    abstract fun presetDao(): PresetDao

    companion object {

        /**
         * Volatile makes a finished instance visible to other threads' unlocked first check.
         */
        @Volatile
        private var INSTANCE: MusicPlayerAppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context, queryExecutor: Executor): MusicPlayerAppDatabase {
            // Double-checked locking so only one database instance is built
            return INSTANCE ?: synchronized(this) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a database.
                INSTANCE ?: run {
                    val builder = Room.databaseBuilder(
                        context.applicationContext,
                        MusicPlayerAppDatabase::class.java,
                        "music_player_offline.db"
                    )
                    // A single-thread executor makes transactions run one at a time, in submission
                    // order.
                    builder.setTransactionExecutor(Executors.newSingleThreadExecutor())
                    builder.setQueryExecutor(queryExecutor)
                    builder.addMigrations(MIGRATION_1_2)
                    val instance = builder.build()

                    // The instance is published only after build returns, so other threads never
                    // see a partly built database.
                    INSTANCE = instance
                    instance
                }
            }
        }
    }
}
