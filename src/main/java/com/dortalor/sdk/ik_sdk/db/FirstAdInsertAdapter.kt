/*
 * A Room insertion adapter that writes one IKSdkFirstAdDto as a row of ik_prod_first_config. Room
 * prepares the SQL from createQuery, then calls bind once per entity to fill the fourteen
 * placeholders in order. Each nullable field is bound as SQL NULL when absent, Booleans become 1
 * or 0, and numbers are widened to Long, so the row holds only INTEGER, TEXT or NULL values.
 */
package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

internal class FirstAdInsertAdapter(database: IKSdkRoomDB_Impl) : EntityInsertionAdapter<IKSdkFirstAdDto>(database) {
    protected override fun bind(statement: SupportSQLiteStatement, `value`: IKSdkFirstAdDto) {
        // Position 1 feeds nullif(?, 0) in the query, so an idAuto of 0 is stored as NULL and
        // SQLite assigns a fresh row id, while a nonzero idAuto, such as 5, targets that existing
        // id.
        statement.bindLong(1, value.idAuto.toLong())
        // The adsFormat and adsNetwork properties fill the adFormat and adNetwork columns, so bind
        // positions, not names, link fields to columns.
        val _tmpAdsFormat: String? = `value`.adsFormat
        if (_tmpAdsFormat == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpAdsFormat)
        }
        val _tmpAdsNetwork: String? = `value`.adsNetwork
        if (_tmpAdsNetwork == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpAdsNetwork)
        }
        val _tmpBackupAdFormat: String? = `value`.backupAdFormat
        if (_tmpBackupAdFormat == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpBackupAdFormat)
        }
        // A three-state Boolean maps to an integer column: true gives 1, false gives 0, and null
        // gives NULL, so false and unset stay distinct.
        val _tmp: Int? = `value`.backupAdEnable?.let { if (it) 1 else 0 }
        if (_tmp == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmp.toLong())
        }
        // Timing fields stay nullable, so a missing timeout is stored as NULL rather than 0.
        val _tmpTimeOut = `value`.timeOut
        if (_tmpTimeOut == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpTimeOut.toLong())
        }
        val _tmpTimeExtend = `value`.timeExtend
        if (_tmpTimeExtend == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpTimeExtend.toLong())
        }
        val _tmpTimeReload = `value`.timeReload
        if (_tmpTimeReload == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpTimeReload.toLong())
        }
        val _tmpTimeOutSoon = `value`.timeOutSoon
        if (_tmpTimeOutSoon == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmpTimeOutSoon.toLong())
        }
        val _tmpTimeOutWaitLoading = `value`.timeOutWaitLoading
        if (_tmpTimeOutWaitLoading == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, _tmpTimeOutWaitLoading.toLong())
        }
        val _tmp_1: Int? = `value`.enableTimeOutWaitLoading?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, _tmp_1.toLong())
        }
        val _tmp_2: Int? = `value`.disableAd?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, _tmp_2.toLong())
        }
        val _tmp_3: Int? = `value`.disableDataLocal?.let { if (it) 1 else 0 }
        if (_tmp_3 == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, _tmp_3.toLong())
        }
        val _tmp_4: Int? = `value`.enableBid?.let { if (it) 1 else 0 }
        if (_tmp_4 == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, _tmp_4.toLong())
        }
    }

    protected override fun createQuery(): String {
        // Placeholder order must match the bind indexes above. On a key conflict, INSERT OR
        // REPLACE deletes the old row and writes the new one.
        return "INSERT OR REPLACE INTO `ik_prod_first_config` (`idAuto`,`adFormat`,`adNetwork`,`backupAdFormat`,`backupAdEnable`,`timeOut`,`timeExtend`,`timeReload`,`timeOutSoon`,`timeOutWaitLoading`,`enableTimeOutWaitLoading`,`disableAd`,`disableDataLocal`,`enableBid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }
}
