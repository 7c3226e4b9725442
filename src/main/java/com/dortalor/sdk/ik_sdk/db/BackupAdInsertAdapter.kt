/*
 * Builds the Room insert for an IKSdkBackupAdDto into ik_sdk_backup_config. Room takes the SQL
 * from createQuery and calls bind for each entity. bind fills the ten placeholders in column-list
 * order: the auto id goes in as a number or null, and each ad field goes in as a string made by
 * the holder's adapterConverter. INSERT OR REPLACE swaps out a row that clashes on a unique key
 * instead of failing.
 */
package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto

internal class BackupAdInsertAdapter(
    private val owner: IKSdkDbHolder,
    database: IKSdkRoomDB_Impl
) : EntityInsertionAdapter<IKSdkBackupAdDto>(database) {

    override fun createQuery(): String = INSERT_QUERY

    override fun bind(statement: SupportSQLiteStatement, value: IKSdkBackupAdDto) {
        // A null id binds SQL NULL. bindLong returns Unit, so the elvis branch runs only when
        // idAuto is null.
        value.idAuto
            ?.let { statement.bindLong(1, it.toLong()) }
            ?: statement.bindNull(1)

        // Indices 2 to 10 must follow the column order in INSERT_QUERY, or a field is stored under
        // the wrong column.
        owner.adapterConverter.fromObject(value.inter).bindStringOrNull(statement, 2)
        owner.adapterConverter.fromObject(value.banner).bindStringOrNull(statement, 3)
        owner.adapterConverter.fromObject(value.nativeAd).bindStringOrNull(statement, 4)
        owner.adapterConverter.fromObject(value.open).bindStringOrNull(statement, 5)
        owner.adapterConverter.fromObject(value.reward).bindStringOrNull(statement, 6)
        owner.adapterConverter.fromObject(value.bannerInline).bindStringOrNull(statement, 7)
        owner.adapterConverter.fromObject(value.mrec).bindStringOrNull(statement, 8)
        owner.adapterConverter.fromObject(value.bannerCollapse).bindStringOrNull(statement, 9)
        owner.adapterConverter.fromObject(value.nativeFull).bindStringOrNull(statement, 10)
    }

    /**
     * bindString takes no null, so a null string goes through bindNull.
     */
    private fun String?.bindStringOrNull(statement: SupportSQLiteStatement, index: Int) {
        if (this == null) {
            statement.bindNull(index)
        } else {
            statement.bindString(index, this)
        }
    }

    companion object {
        private const val INSERT_QUERY = "INSERT OR REPLACE INTO `ik_sdk_backup_config` " +
            "(`idAuto`,`inter`,`banner`,`nativeAd`,`open`,`reward`,`bannerInline`,`mrec`,`bannerCollapse`,`nativeFull`) " +
            "VALUES (?,?,?,?,?,?,?,?,?,?)"
    }
}
