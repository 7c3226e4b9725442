/*
 * Room calls createQuery for the SQL and bind for each IKSdkProdOpenDto, filling idAuto, label and
 * data in column order. A missing label is bound as NULL. The data list is turned into one string
 * by the shared openDetailConverter.
 */
package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto

/**
 * Writes one IKSdkProdOpenDto row into ik_prod_open_config. The data list is stored as one string
 * built by openDetailConverter.
 */
class ProdOpenConfigInsertAdapter(
    @JvmField val __converters: IKSdkDbHolder,
    database: IKSdkRoomDB_Impl
) : EntityInsertionAdapter<IKSdkProdOpenDto>(database) {
    /**
     * nullif makes an idAuto of 0 NULL so SQLite can assign the key. A value such as 2 stays 2 and
     * replaces any clashing row.
     */
    override fun createQuery() =
        "INSERT OR REPLACE INTO `ik_prod_open_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: IKSdkProdOpenDto) {
        statement.bindLong(1, entity.idAuto.toLong())
        if (entity.label == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.label!!)
        }
        // A null string from the converter is bound as NULL.
        val _tmp: String? = __converters.openDetailConverter.fromList(entity.data)
        if (_tmp == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmp)
        }
    }
}
