/*
 * Plugs into Room's open helper. createAllTables builds the tables and stamps the master row,
 * dropAllTables removes the four data tables, and onOpen passes the opened database to the
 * database object. The create and migration hooks do nothing here.
 */
package roomdelegate;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import io.tormera.sdk.internal.storage.room.TormeraDatabase_Impl;

/**
 * The schema of the SDK's database: its four tables (ads, ad events, analytic events, rewards)
 * and Room's master table with the identity hash that TormeraDatabase_Impl opens it with.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Receives the open callback from onOpen.
     */
    public final TormeraDatabase_Impl database;
    public final int kind;

    /**
     * version is handed to Room's Delegate base.
     */
    public OpenHelperDelegate(TormeraDatabase_Impl database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Every table is keyed by a TEXT id. IF NOT EXISTS lets the call run on a database that
        // already has the table. Columns that share a prefix, such as tracker, config, auction,
        // target or asset, are nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StorableAdvertising` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `contentType` TEXT NOT NULL, `duration` INTEGER NOT NULL, `campaignId` TEXT, `isOutdated` INTEGER NOT NULL, `sourcehigh` TEXT, `sourcemid` TEXT, `sourcelow` TEXT, `trackerimpression` TEXT, `trackerrewardClick` TEXT, `trackerrewardImpression` TEXT, `trackerskip` TEXT, `trackeradReward` TEXT, `trackervideoStart` TEXT, `trackervideo1stQuartile` TEXT, `trackervideoMidpoint` TEXT, `trackervideo3rdQuartile` TEXT, `trackervideoEnd` TEXT, `configcpi` REAL, `configaudioMuted` INTEGER, `configskipcountdown` INTEGER, `configskipdelay` INTEGER, `configpromptplayback` INTEGER, `configpromptdismiss` INTEGER, `auctionbidCpi` REAL, `auctionbidCpm` INTEGER, `auctionplatform` TEXT, `targetAppstoreId` TEXT, `targetAppiconUrl` TEXT, `targetAppstoreName` TEXT, `assetisMissing` INTEGER, `assetcontentPath` TEXT, `assetassetPath` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StorableAdvertisingEvent` (`id` TEXT NOT NULL, `adId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `eventType` TEXT NOT NULL, `tracker` TEXT NOT NULL, `payload` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `cookieId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StorableAnalyticEvent` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `cookieId` TEXT NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StorableReward` (`id` TEXT NOT NULL, `adType` TEXT NOT NULL, `claimed` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `installClickSource` TEXT, `advertising` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps a single row and overwrites the hash on each
        // run.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0292ffb1fb8badddf105229b35a37c0a')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // room_master_table is left in place; only the four data tables are dropped.
        db.execSQL("DROP TABLE IF EXISTS `StorableAdvertising`");
        db.execSQL("DROP TABLE IF EXISTS `StorableAdvertisingEvent`");
        db.execSQL("DROP TABLE IF EXISTS `StorableAnalyticEvent`");
        db.execSQL("DROP TABLE IF EXISTS `StorableReward`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Hands the opened database to the database object once Room has opened it.
        database.onDatabaseOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Reports the schema as matching without running any query on db.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
