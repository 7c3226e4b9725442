/*
 * Named list of integer band levels, parceled as the name, then the list size, then each level. It
 * also holds built-in presets that each have five levels.
 */
package com.dortalor.global.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Preset(
    val name: String,
    val bandLevel: List<Int>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Preset> = object : Parcelable.Creator<Preset> {
            override fun createFromParcel(parcel: Parcel): Preset {
                val name = parcel.readString() ?: ""
                // The count read first tells how many ints follow. A count of zero or less leaves
                // the list empty.
                var bandCount = parcel.readInt()
                val bandLevels = mutableListOf<Int>()
                while (bandCount > 0) {
                    bandLevels.add(parcel.readInt())
                    bandCount--
                }
                return Preset(name, bandLevels)
            }

            override fun newArray(size: Int): Array<Preset?> = arrayOfNulls(size)
        }

        /**
         * CUSTOM, NORMAL and FLAT share all-zero levels, but data class equality includes the
         * name, so no two of them are equal.
         */
        val CUSTOM = Preset("custom", listOf(0,0,0,0,0))
        val NORMAL = Preset("normal", listOf(0,0,0,0,0))
        val CLASSICAL = Preset("classical", listOf(-300,-200,100,300,400))
        val DANCE = Preset("dance", listOf(500,300,-200,400,600))
        val FLAT = Preset("flat", listOf(0,0,0,0,0))
        val FOLK = Preset("folk", listOf(-200,0,300,200,100))
        val HEAVY_METAL = Preset("heavy metal", listOf(400,200,0,500,600))
        val HIP_HOP = Preset("hip hop", listOf(600,300,-200,0,-100))
        val JAZZ = Preset("jazz", listOf(0, 100, 200, 300, 200))
        val POP = Preset("pop", listOf(-100, 200, 300, 200, 100))
        val ROCK = Preset("rock", listOf(300, 200, 200, 100, 0))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Writing the size first lets the reader know how many ints to read: five bands give six
        // ints after the name.
        parcel.writeInt(bandLevel.size)
        bandLevel.map { parcel.writeInt(it) }
    }
}
