/*
 * Room calls bind once per entity, turning each IKGkAdDto into a row of ik_sdk_gk through
 * createQuery's INSERT OR REPLACE. Each of the five ad fields becomes one string through
 * adapterConverter.fromObject and is bound to its column. A field is bound as NULL when the
 * converter returns null.
 */
package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl
import com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto

class GkAdInsertAdapter(
    @JvmField val __converters: IKSdkDbHolder,
    database: IKSdkRoomDB_Impl
) : EntityInsertionAdapter<IKGkAdDto>(database) {
    /**
     * Unlike the other config inserts, this one has no nullif, so an idAuto of 0 is stored as 0
     * rather than becoming NULL.
     */
    override fun createQuery() =
        "INSERT OR REPLACE INTO `ik_sdk_gk` (`idAuto`,`inter`,`banner`,`nativeAd`,`open`,`reward`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: IKGkAdDto) {
        // idAuto is nullable here, and a null value is bound as SQL NULL.
        if (entity.idAuto == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.idAuto.toLong())
        }
        // Parameters 2 to 6 must keep the column order inter, banner, nativeAd, open, reward;
        // changing either list alone would put ads in the wrong columns.
        val _tmp: String? = __converters.adapterConverter.fromObject(entity.inter)
        if (_tmp == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmp)
        }
        val _tmp_1: String? = __converters.adapterConverter.fromObject(entity.banner)
        if (_tmp_1 == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmp_1)
        }
        val _tmp_2: String? = __converters.adapterConverter.fromObject(entity.nativeAd)
        if (_tmp_2 == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmp_2)
        }
        val _tmp_3: String? = __converters.adapterConverter.fromObject(entity.open)
        if (_tmp_3 == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmp_3)
        }
        val _tmp_4: String? = __converters.adapterConverter.fromObject(entity.reward)
        if (_tmp_4 == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmp_4)
        }
    }
}
