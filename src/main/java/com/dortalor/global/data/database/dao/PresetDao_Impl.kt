/*
 * Implements PresetDao on Room, keeping each preset as a name plus a band-level list that
 * ListConverter stores as a string in band_level. Writes go through one insertion adapter and one
 * shared delete statement created in init, each run inside a transaction. The non-suspending
 * methods assert they are not called inside a suspending transaction. The Flow queries rerun
 * whenever the PresetEntity table changes.
 */
package com.dortalor.global.data.database.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.db.SupportSQLiteStatement
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import com.dortalor.global.data.database.ListConverter
import com.dortalor.global.data.database.entity.PresetEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName", "LocalVariableName")
public class PresetDao_Impl(
  __db: RoomDatabase,
) : PresetDao {
  private val __db: RoomDatabase

  /**
   * Converts the band-level list to the stored string on insert and back to a list on every read.
   */
  private val __listConverter: ListConverter = ListConverter()

  private val __insertionAdapterOfPresetEntity: EntityInsertionAdapter<PresetEntity>

  private val __preparedStmtOfDeletePreset: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfPresetEntity = object : EntityInsertionAdapter<PresetEntity>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `PresetEntity` (`name`,`band_level`) VALUES (?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: PresetEntity) {
        statement.bindString(1, entity.name)
        // The list is stored as one string, so reads must decode it with fromStringToBandLevel.
        statement.bindString(2, __listConverter.fromBandLevelToString(entity.bandLevel))
      }
    }
    this.__preparedStmtOfDeletePreset = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM PresetEntity WHERE name = ?"
        return _query
      }
    }
  }

  public override fun insertOrUpdatePreset(preset: PresetEntity): Unit {
    // This blocking call must not run inside a transaction opened by a suspending method, and the
    // check fails before any work is done.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfPresetEntity.insert(preset)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Writes the whole list in one transaction, so if any insert throws, none of the list is
   * committed.
   */
  public override suspend fun insertOrUpdatePreset(preset: List<PresetEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call(): Unit {
          __db.beginTransaction()
          try {
            __insertionAdapterOfPresetEntity.insert(preset)
            __db.setTransactionSuccessful()
            return Unit
          } finally {
            __db.endTransaction()
          }
        }
      })

  /**
   * Binds the name before the transaction and releases the shared statement in the outer finally,
   * even if the delete throws.
   */
  public override fun deletePreset(name: String): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeletePreset.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, name)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeletePreset.release(_stmt)
    }
  }

  /**
   * No parameters are bound, so the same statement is reused for every emission until finalize
   * releases it.
   */
  public override fun getAllPreset(): Flow<List<PresetEntity>> {
    val _sql: String = "SELECT * FROM PresetEntity"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("PresetEntity"), object : Callable<List<PresetEntity>> {
      public override fun call(): List<PresetEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfBandLevel: Int = getColumnIndexOrThrow(_cursor, "band_level")
          // The list is sized to the row count up front; an empty table gives an empty list, not
          // null.
          val _result: MutableList<PresetEntity> = ArrayList<PresetEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PresetEntity
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpBandLevel: List<Int>
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfBandLevel)
            _tmpBandLevel = __listConverter.fromStringToBandLevel(_tmp)
            _item = PresetEntity(_tmpName,_tmpBandLevel)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      public fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun getPresetFlow(name: String): Flow<PresetEntity?> {
    val _sql: String = "SELECT * FROM PresetEntity WHERE name = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, name)
    // Emits null while no preset has this name, and a new value whenever the PresetEntity table
    // changes.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("PresetEntity"), object : Callable<PresetEntity?> {
      public override fun call(): PresetEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfBandLevel: Int = getColumnIndexOrThrow(_cursor, "band_level")
          val _result: PresetEntity?
          if (_cursor.moveToFirst()) {
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpBandLevel: List<Int>
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfBandLevel)
            _tmpBandLevel = __listConverter.fromStringToBandLevel(_tmp)
            _result = PresetEntity(_tmpName,_tmpBandLevel)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Blocking one-shot read: it returns the first row with this name or null, and releases the
   * statement in finally after use.
   */
  public override fun getPreset(name: String): PresetEntity? {
    val _sql: String = "SELECT * FROM PresetEntity WHERE name = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, name)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfBandLevel: Int = getColumnIndexOrThrow(_cursor, "band_level")
      val _result: PresetEntity?
      if (_cursor.moveToFirst()) {
        val _tmpName: String
        _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmpBandLevel: List<Int>
        val _tmp: String
        _tmp = _cursor.getString(_cursorIndexOfBandLevel)
        _tmpBandLevel = __listConverter.fromStringToBandLevel(_tmp)
        _result = PresetEntity(_tmpName,_tmpBandLevel)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns an empty list because ListConverter is created by this class and none must be
   * supplied.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
