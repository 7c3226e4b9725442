/*
 * Room calls createQuery for the SQL and bind for each IKSdkProdInterDto, filling idAuto, label
 * and data in column order. A missing label is bound as NULL. The data list is turned into one
 * string by the shared interDetailConverter.
 */
package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto

/**
 * Writes one IKSdkProdInterDto row into ik_prod_inter_config. The data list is stored as a string
 * built by interDetailConverter.
 */
class InterConfigInsertAdapter(
    @JvmField val __converters: IKSdkDbHolder,
    database: IKSdkRoomDB_Impl
) : EntityInsertionAdapter<IKSdkProdInterDto>(database) {
    /**
     * nullif makes an idAuto of 0 NULL so SQLite can assign the key. A value such as 5 stays 5,
     * and a clashing row is replaced.
     */
    override fun createQuery() =
        "INSERT OR REPLACE INTO `ik_prod_inter_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: IKSdkProdInterDto) {
        statement.bindLong(1, entity.idAuto.toLong())
        if (entity.label == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.label!!)
        }
        // A null string from the converter is bound as NULL.
        val _tmp: String? = __converters.interDetailConverter.fromList(entity.data)
        if (_tmp == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmp)
        }
    }
}
