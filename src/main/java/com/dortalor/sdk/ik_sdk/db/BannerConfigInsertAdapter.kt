/*
 * Binds an IKSdkBannerDto into an INSERT OR REPLACE on ik_sdk_banner_config.
 * EntityInsertionAdapter takes the SQL from createQuery and calls bind for each banner row it
 * writes.
 */
package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto

class BannerConfigInsertAdapter(
  val __converters: IKSdkDbHolder,
  database: IKSdkRoomDB_Impl
) : EntityInsertionAdapter<IKSdkBannerDto>(database) {
  /**
   * An idAuto of 0 becomes NULL through nullif, so 0 inserts NULL and 12 inserts 12. A clash on a
   * unique key replaces the old row.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `ik_sdk_banner_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: IKSdkBannerDto) {
    statement.bindLong(1, entity.idAuto.toLong())
    val _tmpLoadMode: String? = entity.loadMode
    if (_tmpLoadMode == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpLoadMode)
    }
    val _tmpMaxQueue: Int? = entity.maxQueue
    if (_tmpMaxQueue == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpMaxQueue.toLong())
    }
    val _tmpLabel: String? = entity.label
    if (_tmpLabel == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpLabel)
    }
    // The adapters list is turned into one string by the shared converter, and a null string is
    // bound as NULL in placeholder 5.
    val _tmp: String? = __converters.adapterConverter.fromList(entity.adapters)
    if (_tmp == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmp)
    }
  }
}
