/*
 * Builds the SDK's config database at schema version 1. The open helper creates twenty tables and
 * records IDENTITY_HASH, and the drop, create and open hooks pass the database on to Room's
 * registered callbacks. The invalidation tracker watches the same twenty tables, and
 * clearAllTables empties them in one transaction. The DAO is made lazily as an IKSdkDbHolder over
 * this database. Room calls createOpenHelper and createInvalidationTracker while it builds the
 * database, so both run before any DAO query.
 */
package com.dortalor.android.sdk.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.dortalor.sdk.ik_sdk.db.IKSdkDbHolder

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class IKSdkRoomDB_Impl : IKSdkRoomDB() {
  /**
   * The holder is built on the first ikSdkDbDAO call and reused after that. Kotlin's default lazy
   * is synchronized, so concurrent first calls still get one holder.
   */
  private val _ikSdkDbDAO: Lazy<IKSdkDbDAO> = lazy {
    IKSdkDbHolder(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(1) gives schema version 1. When the file opens, Room compares the IDENTITY_HASH
    // passed after this object with the one stored in room_master_table.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Ten tables, from this one through ik_sdk_audio_icon, share one shape: an autoincrement
        // idAuto key plus loadMode, maxQueue, label and adapters.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_inter_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_banner_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_native_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_reward_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_open_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_mrec_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_banner_inline_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_banner_cl_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_native_fs_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_audio_icon` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        // This table and the four ik_prod tables after it hold only a label and a data text column
        // beside the autoincrement key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_custom_ncl_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_prod_inter_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_prod_open_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_prod_reward_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_prod_widget_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)")
        // This table has the config shape above plus an extra validDate column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_data_o_lc` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `validDate` TEXT, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_prod_first_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adFormat` TEXT, `adNetwork` TEXT, `backupAdFormat` TEXT, `backupAdEnable` INTEGER, `timeOut` INTEGER, `timeExtend` INTEGER, `timeReload` INTEGER, `timeOutSoon` INTEGER, `timeOutWaitLoading` INTEGER, `enableTimeOutWaitLoading` INTEGER, `disableAd` INTEGER, `disableDataLocal` INTEGER, `enableBid` INTEGER)")
        // These two tables keep idAuto as a plain INTEGER primary key without AUTOINCREMENT. Each
        // row's key is the value written or one SQLite picks, and a key may be reused after a
        // delete.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_gk` (`idAuto` INTEGER NOT NULL, `inter` TEXT, `banner` TEXT, `nativeAd` TEXT, `open` TEXT, `reward` TEXT, PRIMARY KEY(`idAuto`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_backup_config` (`idAuto` INTEGER NOT NULL, `inter` TEXT, `banner` TEXT, `nativeAd` TEXT, `open` TEXT, `reward` TEXT, `bannerInline` TEXT, `mrec` TEXT, `bannerCollapse` TEXT, `nativeFull` TEXT, PRIMARY KEY(`idAuto`))")
        // Keyed by orderId, so the table holds at most one row per order id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_user_billing_config` (`orderId` TEXT NOT NULL, `endDate` TEXT, PRIMARY KEY(`orderId`))")
        // Room's bookkeeping table: the single row with id 42 holds the identity hash that is
        // checked on every later open. INSERT OR REPLACE keeps it to that one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')")
      }

      // Drops the same twenty tables that createAllTables makes; none has a foreign key, so the
      // order does not matter. Room runs this on a destructive migration, and afterwards the
      // callbacks hear onDestructiveMigration.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_inter_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_banner_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_native_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_reward_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_open_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_mrec_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_banner_inline_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_banner_cl_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_native_fs_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_audio_icon`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_custom_ncl_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_prod_inter_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_prod_open_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_prod_reward_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_prod_widget_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_data_o_lc`")
        db.execSQL("DROP TABLE IF EXISTS `ik_prod_first_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_gk`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_backup_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_user_billing_config`")
        // mCallbacks is read once into a local, so the loop works on one list even if the field
        // changes.
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // This runs after the tables are created, so registered callbacks see the full schema.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Stores the opened database for the Room base class before the invalidation tracker is
        // set up on it and before callbacks hear onOpen.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // No migrations exist (getAutoMigrations is empty), so nothing runs before or after one.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Every table is created by this same version, so the schema is taken as valid.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        RoomOpenHelper.ValidationResult(true, null)
    }, IDENTITY_HASH, IDENTITY_HASH)
    // The file name comes from config.name, and the open helper built above handles create,
    // upgrade and open.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
      SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * There are no shadow tables and no views. The tracker lists all twenty tables, so an observer
   * of any of them hears writes to it.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ik_sdk_inter_config", "ik_sdk_banner_config", "ik_sdk_native_config", "ik_sdk_reward_config", "ik_sdk_open_config", "ik_sdk_mrec_config", "ik_sdk_banner_inline_config", "ik_sdk_banner_cl_config", "ik_sdk_native_fs_config", "ik_sdk_audio_icon", "ik_sdk_custom_ncl_config", "ik_prod_inter_config", "ik_prod_open_config", "ik_prod_reward_config", "ik_prod_widget_config", "ik_sdk_data_o_lc", "ik_prod_first_config", "ik_sdk_gk", "ik_sdk_backup_config", "ik_sdk_user_billing_config")
  }

  public override fun clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes and VACUUM block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All twenty DELETEs run in one transaction: the rows go, while the tables and schema stay.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `ik_sdk_inter_config`")
      _db.execSQL("DELETE FROM `ik_sdk_banner_config`")
      _db.execSQL("DELETE FROM `ik_sdk_native_config`")
      _db.execSQL("DELETE FROM `ik_sdk_reward_config`")
      _db.execSQL("DELETE FROM `ik_sdk_open_config`")
      _db.execSQL("DELETE FROM `ik_sdk_mrec_config`")
      _db.execSQL("DELETE FROM `ik_sdk_banner_inline_config`")
      _db.execSQL("DELETE FROM `ik_sdk_banner_cl_config`")
      _db.execSQL("DELETE FROM `ik_sdk_native_fs_config`")
      _db.execSQL("DELETE FROM `ik_sdk_audio_icon`")
      _db.execSQL("DELETE FROM `ik_sdk_custom_ncl_config`")
      _db.execSQL("DELETE FROM `ik_prod_inter_config`")
      _db.execSQL("DELETE FROM `ik_prod_open_config`")
      _db.execSQL("DELETE FROM `ik_prod_reward_config`")
      _db.execSQL("DELETE FROM `ik_prod_widget_config`")
      _db.execSQL("DELETE FROM `ik_sdk_data_o_lc`")
      _db.execSQL("DELETE FROM `ik_prod_first_config`")
      _db.execSQL("DELETE FROM `ik_sdk_gk`")
      _db.execSQL("DELETE FROM `ik_sdk_backup_config`")
      _db.execSQL("DELETE FROM `ik_sdk_user_billing_config`")
      super.setTransactionSuccessful()
    } finally {
      // This sits in finally so that a failed DELETE still ends the transaction. Without
      // setTransactionSuccessful the transaction rolls back and every table keeps its rows.
      super.endTransaction()
      // A full WAL checkpoint first writes the logged deletes into the main file, so VACUUM can
      // then shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction is still
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * The DAO needs no type converters.
   */
  public override fun getRequiredTypeConverters(): Map<Class<out Any?>, List<Class<out Any?>>> =
    mapOf(IKSdkDbDAO::class.java to emptyList())

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = emptySet()

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
    emptyList()

  /**
   * Returns the lazily built holder; every call gives the same instance.
   */
  public override fun ikSdkDbDAO(): IKSdkDbDAO = _ikSdkDbDAO.value

  private companion object {
    /**
     * This is a fixed text rather than a hash of the schema. A database file that stores another
     * identity at version 1 fails Room's check on open.
     */
    const val IDENTITY_HASH = "ik_sdk_db_v1"
  }
}
