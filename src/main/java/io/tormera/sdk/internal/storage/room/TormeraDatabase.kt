/*
 * Abstract RoomDatabase subclass whose abstract accessors hand out four DAOs, for analytic events,
 * rewards, ads and ad events; a concrete Room implementation supplies them.
 */
package io.tormera.sdk.internal.storage.room

import androidx.room.RoomDatabase

import app.ads4.AnalyticEventDao
import app.ads4.StorableAdvertisingDao
import app.ads4.StorableAdvertisingEventDao
import app.ads4.StorableRewardDao

internal abstract class TormeraDatabase : RoomDatabase() {
    abstract fun eventDao(): AnalyticEventDao

    abstract fun campaignDao(): StorableRewardDao

    abstract fun adDao(): StorableAdvertisingDao

    abstract fun sessionDao(): StorableAdvertisingEventDao
}
