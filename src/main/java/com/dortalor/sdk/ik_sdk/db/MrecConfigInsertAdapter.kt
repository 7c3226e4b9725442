/*
 * Turns one MREC config into a row of the MREC config table. Room takes the SQL from createQuery
 * and has bind set each 1-based placeholder in column order.
 */
package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto

class MrecConfigInsertAdapter(private val converters: IKSdkDbHolder, database: IKSdkRoomDB_Impl) : EntityInsertionAdapter<IKSdkMRECDto>(database) {
    /**
     * nullif maps an idAuto of 0 to NULL, while OR REPLACE overwrites any stored row that clashes
     * on a key.
     */
    override fun createQuery() = "INSERT OR REPLACE INTO `ik_sdk_mrec_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: IKSdkMRECDto) {
        // Placeholder 1 gets idAuto as a long even when it is 0, because the SQL, not this code,
        // handles the 0 case.
        statement.bindLong(1, entity.idAuto.toLong())
        if (entity.loadMode == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.loadMode!!)
        }
        if (entity.maxQueue == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(
                3, entity.maxQueue!!.toLong()
            )
        }
        if (entity.label == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.label!!)
        }
        val _tmp = converters.adapterConverter.fromList(entity.adapters)
        if (_tmp == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmp)
        }
    }
}
