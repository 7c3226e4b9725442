/*
 * Room table of lyricists, each row keyed by its unique name.
 */
package com.dortalor.global.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lyricist_table")
data class LyricistEntity(
    @PrimaryKey val name: String
)
