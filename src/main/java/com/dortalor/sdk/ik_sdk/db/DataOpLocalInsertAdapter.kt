/*
 * Binds one local data config to a six-column insert for Room. createQuery gives the SQL, and bind
 * fills placeholders 1 to 6 in the column order it lists, with each null field becoming SQL NULL.
 */
package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto

class DataOpLocalInsertAdapter(private val converters: IKSdkDbHolder, database: IKSdkRoomDB_Impl) : EntityInsertionAdapter<IKSdkDataOpLocalDto>(database) {
    /**
     * nullif hands NULL for an idAuto of 0, so 0 is never stored as the id. OR REPLACE swaps out
     * any row that clashes on a key.
     */
    override fun createQuery() = "INSERT OR REPLACE INTO `ik_sdk_data_o_lc` (`idAuto`,`validDate`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: IKSdkDataOpLocalDto) {
        statement.bindLong(1, entity.idAuto.toLong())
        if (entity.validDate == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.validDate!!)
        }
        if (entity.loadMode == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.loadMode!!)
        }
        if (entity.maxQueue == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(
                4, entity.maxQueue!!.toLong()
            )
        }
        if (entity.label == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.label!!)
        }

        // The adapters list goes in as one string from the shared converter. A null result leaves
        // column 6 NULL.
        val _tmp = converters.adapterConverter.fromList(entity.adapters)
        if (_tmp == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmp)
        }

    }
}
