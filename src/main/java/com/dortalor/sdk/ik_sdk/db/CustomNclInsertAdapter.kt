/*
 * Room calls bind once per entity and fills the three placeholders of createQuery in column order.
 * The label is bound as NULL when missing. The data list goes through customNclConverter from
 * __converters.
 */
package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto

/**
 * Writes one IKSdkCustomNCLDto row into ik_sdk_custom_ncl_config, with data built by
 * customNclConverter.
 */
class CustomNclInsertAdapter(
    @JvmField val __converters: IKSdkDbHolder,
    database: IKSdkRoomDB_Impl
) : EntityInsertionAdapter<IKSdkCustomNCLDto>(database) {
    /**
     * nullif turns an idAuto of 0 into NULL so a new key can be assigned. A nonzero id such as 3
     * stays 3, and any row it clashes with is replaced.
     */
    override fun createQuery() =
        "INSERT OR REPLACE INTO `ik_sdk_custom_ncl_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: IKSdkCustomNCLDto) {
        statement.bindLong(1, entity.idAuto.toLong())
        if (entity.label == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.label!!)
        }
        // A null result from the converter is stored as NULL rather than as text.
        val _tmp: String? = __converters.customNclConverter.fromList(entity.data)
        if (_tmp == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmp)
        }
    }
}
