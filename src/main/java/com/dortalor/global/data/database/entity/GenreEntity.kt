/*
 * Room table of genres; the genre string itself is the key.
 */
package com.dortalor.global.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "genre_table")
data class GenreEntity(
    @PrimaryKey
    val genre: String
)
