/*
 * Room table logging each play of a song, linked by the song's location.
 */
package com.dortalor.global.data.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "play_history_table",
    foreignKeys = [
        ForeignKey(
            entity = SongEntity::class,
            parentColumns = ["location"],
            childColumns = ["songLocation"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["songLocation"])]
)
data class PlayHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val songLocation: String,
    val timestamp: Long,
    val playDuration: Long
)
