/*
 * Room calls createQuery once for the SQL and then bind for each IKSdkBannerInlineDto, writing it
 * into ik_sdk_banner_inline_config. Nullable fields are bound as SQL NULL. The adapters list
 * becomes one string through the shared adapterConverter in __converters.
 */
package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto

class BannerInlineInsertAdapter(
    @JvmField val __converters: IKSdkDbHolder,
    database: IKSdkRoomDB_Impl
) : EntityInsertionAdapter<IKSdkBannerInlineDto>(database) {
    /**
     * nullif(?, 0) stores an idAuto of 0 as NULL, which lets SQLite assign a key if idAuto is an
     * integer primary key, while a value such as 7 stays 7 and replaces any clashing row.
     */
    override fun createQuery() =
        "INSERT OR REPLACE INTO `ik_sdk_banner_inline_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: IKSdkBannerInlineDto) {
        // Parameter indexes 1 to 5 follow the column order in createQuery.
        statement.bindLong(1, entity.idAuto.toLong())
        if (entity.loadMode == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.loadMode!!)
        }
        if (entity.maxQueue == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, entity.maxQueue!!.toLong())
        }
        if (entity.label == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.label!!)
        }
        // A null string from the converter is bound as NULL.
        val _tmp: String? = __converters.adapterConverter.fromList(entity.adapters)
        if (_tmp == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmp)
        }
    }
}
