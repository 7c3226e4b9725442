package com.dortalor.global.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** An equalizer preset: its name and one level per band, stored as a JSON array. */
@Entity
data class PresetEntity(
    @PrimaryKey val name: String,
    @ColumnInfo(name = "band_level") val bandLevel: List<Int>,
)
