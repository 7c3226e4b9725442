/*
 * Room shared statement that empties the ik_sdk_audio_icon table with an unconditional DELETE.
 * SharedSQLiteStatement compiles it once and reuses it across calls.
 */
package com.dortalor.sdk.ik_sdk.db;

import androidx.room.SharedSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;

public final class ClearAudioIconTable extends SharedSQLiteStatement {
    public ClearAudioIconTable(IKSdkRoomDB_Impl ikSdkRoomDB_Impl) {
        super(ikSdkRoomDB_Impl);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ik_sdk_audio_icon";
    }
}
