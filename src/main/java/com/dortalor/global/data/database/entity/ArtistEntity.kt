/*
 * Room table of artists, each row keyed by its unique name.
 */
package com.dortalor.global.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "artist_table")
data class ArtistEntity(
    @PrimaryKey val name: String
)
