/*
 * Room calls createQuery for the SQL and bind for each IKSdkProdRewardDto, filling idAuto, label
 * and data in column order. A missing label is bound as NULL. The data list is turned into one
 * string by the shared rewardDetailConverter.
 */
package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto

/**
 * Writes one IKSdkProdRewardDto row into ik_prod_reward_config. The data list is stored as a
 * string built by rewardDetailConverter.
 */
class ProdRewardConfigInsertAdapter(
    @JvmField val __converters: IKSdkDbHolder,
    database: IKSdkRoomDB_Impl
) : EntityInsertionAdapter<IKSdkProdRewardDto>(database) {
    /**
     * nullif makes an idAuto of 0 NULL so SQLite can assign the key. A value such as 4 stays 4 and
     * replaces any clashing row.
     */
    override fun createQuery() =
        "INSERT OR REPLACE INTO `ik_prod_reward_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: IKSdkProdRewardDto) {
        statement.bindLong(1, entity.idAuto.toLong())
        if (entity.label == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.label!!)
        }
        // A null string from the converter is bound as NULL.
        val _tmp: String? = __converters.rewardDetailConverter.fromList(entity.data)
        if (_tmp == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmp)
        }
    }
}
