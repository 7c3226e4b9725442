/*
 * Stores user billing details as order id and end date strings through Room's insertion adapter,
 * binding each null field as SQL NULL.
 */
package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail

class UserBillingInsertAdapter(database: IKSdkRoomDB_Impl) : EntityInsertionAdapter<UserBillingDetail>(database) {
    /**
     * Unlike the config tables, this insert uses no nullif and no converter. OR REPLACE overwrites
     * a row that clashes on a key.
     */
    override fun createQuery() = "INSERT OR REPLACE INTO `ik_sdk_user_billing_config` (`orderId`,`endDate`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: UserBillingDetail) {
        if (entity.orderId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.orderId)
        }
        if (entity.endDate == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.endDate)
        }
    }
}
