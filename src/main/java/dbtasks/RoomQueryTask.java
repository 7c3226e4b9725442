/*
 * Runs one Room database operation per instance, chosen by taskType: the constructor stores the
 * type, a holder object whose database is used, and an argument that is a prepared
 * RoomSQLiteQuery, a list of ids or a row to insert, and call() casts both to the types that task
 * expects. Reads resolve column indexes once, walk the cursor and build entity objects, creating
 * each embedded group only when at least one of its columns is non-NULL. Writes build a DELETE ...
 * WHERE id IN (?,...) statement sized to the id list, or insert a row, between beginTransaction,
 * setTransactionSuccessful and endTransaction. Types 1 and 2 go through execute(), types 3 to 5
 * through private helpers, and type 0 releases its query in finalize() instead of in call(). Write
 * tasks return r_2.a and reads return a Long, one row object or a list. A holder or argument whose
 * type does not match the chosen task fails with ClassCastException only when call() runs.
 */
package dbtasks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import io.tormera.sdk.CtaStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.ads.storage.StorableAdvertising;
import app.ads.storage.StorableAdvertisingEvent;
import app.ads.storage.StorableAnalyticEvent;
import app.ads.storage.StorableReward;

import app.ads4.AnalyticEventDao;
import app.ads4.Advertising;
import app.ads4.StorableAdAsset;
import app.ads4.StorableAdAuction;
import app.ads4.StorableAdConfig;
import app.ads4.StorableAdSource;
import app.ads4.StorableAdTracker;
import app.ads4.StorableAdvertisingDao;
import app.ads4.StorableAdvertisingEventDao;
import app.ads4.StorablePrompt;
import app.ads4.StorableRewardDao;
import app.ads4.StorableSkip;
import app.ads4.StorableTargetApp;

import zl.r_2;

/**
 * Async query and deletion tasks for Room database
 */
public final class RoomQueryTask implements Callable {

    /**
     * Selects the branch in call() and finalize(), and for types 1 and 2 also the branch in
     * execute(); any value outside 0 to 10 reaches call()'s default, which deletes rewards.
     */
    public final int taskType;
    /**
     * Cast per task: d_2 for types 0, 2 and 3, i_2 for 1, StorableAdvertisingEventDao for 4 and 5,
     * AnalyticEventDao for 6 and 7, StorableAdvertisingDao for 8 and 9, and StorableRewardDao for
     * 10 and the default.
     */
    public final Object holder;
    /**
     * A RoomSQLiteQuery for read types 0, 3, 4, 6, 8 and 10, a List<Long> for type 1, a
     * List<String> for types 5, 7, 9 and the default, and an a_2 row for type 2.
     */
    public final Object argument;

    /**
     * Stores the three values unchecked; a mismatched holder or argument shows up as a
     * ClassCastException when call() runs, not here.
     */
    public RoomQueryTask(int taskType, Object holder, Object argument) {
        this.taskType = taskType;
        this.holder = holder;
        this.argument = argument;
    }

    /**
     * Dispatches on taskType and returns that task's result; exceptions from casts, cursors or
     * statements are not caught here and propagate to whoever invokes the Callable.
     */
    @Override
    public final Object call() {
        switch (taskType) {
            case 0: // nullable long from the first column of the first row
                // The query is read through the database held in the holder's a field; unlike the
                // other read cases it is not released in this finally block, because finalize()
                // releases it for type 0.
                Cursor _cursor = DBUtil.query(((com.moloco.sdk.internal.db.d_2)holder).a,
                        (RoomSQLiteQuery)argument,
                        false);
                try {
                    final Long _result;
                    // An empty result and a SQL NULL in column 0 both give null, so the caller
                    // cannot tell them apart; only the first row is read and any later rows are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getLong(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even if reading the value throws.
                    _cursor.close();
                }
            case 1: // delete events by id
                // execute() switches on the same taskType, so here it takes its type 1 branch and
                // deletes rows from the events table by Long id.
                execute();
                // Every write task returns this same value, so callers get nothing back about how
                // many rows changed.
                return r_2.a;
            case 2: // insert placement counter
                // Type 2 reaches execute()'s default branch, which inserts the argument row inside
                // a transaction.
                execute();
                return r_2.a;
            case 3: // placement counter row
                // Returns the first matching row, or null when the query finds none.
                return queryPlacementCounter();
            case 4: // all stored advertising events
                // Returns a list, empty rather than null when no rows match.
                return queryStorableEvents();
            case 5: // delete stored advertising events by id
                // Deletes every StorableAdvertisingEvent whose id is in the List<String> argument,
                // inside one transaction.
                deleteStorableEvents();
                return r_2.a;
            case 6: // all stored analytic events
                // Type 6 runs the query on AnalyticEventDao's database and maps every row to a
                // StorableAdvertising-free StorableAnalyticEvent list.
                Cursor _cursor_3 = DBUtil.query(((AnalyticEventDao)holder).database,
                        (RoomSQLiteQuery)argument,
                        false);
                try {
                    // Column indexes are resolved once, before any row is read;
                    // getColumnIndexOrThrow throws IllegalArgumentException if the query's
                    // projection lacks one of these names, so renaming a column needs a matching
                    // change here.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor_3, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor_3, "name");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor_3, "timestamp");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor_3, "sessionId");
                    final int _cursorIndexOfCookieId = CursorUtil.getColumnIndexOrThrow(_cursor_3, "cookieId");
                    final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor_3, "payload");
                    // Sized to the row count up front; a query with no rows gives an empty list,
                    // not null.
                    final List<StorableAnalyticEvent> _result = new ArrayList<StorableAnalyticEvent>(_cursor_3.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once and stops at false after the last.
                    while (_cursor_3.moveToNext()) {
                        final StorableAnalyticEvent _item;
                        final String _tmpId;
                        // Nullable text columns are checked with isNull first so SQL NULL becomes
                        // Java null instead of being passed to getString.
                        if (_cursor_3.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor_3.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor_3.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor_3.getString(_cursorIndexOfName);
                        }
                        final long _tmpTimestamp;
                        // The timestamp is read as a primitive long with no NULL check, unlike the
                        // text columns around it.
                        _tmpTimestamp = _cursor_3.getLong(_cursorIndexOfTimestamp);
                        final String _tmpSessionId;
                        if (_cursor_3.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        } else {
                            _tmpSessionId = _cursor_3.getString(_cursorIndexOfSessionId);
                        }
                        final String _tmpCookieId;
                        if (_cursor_3.isNull(_cursorIndexOfCookieId)) {
                            _tmpCookieId = null;
                        } else {
                            _tmpCookieId = _cursor_3.getString(_cursorIndexOfCookieId);
                        }
                        final String _tmpPayload;
                        if (_cursor_3.isNull(_cursorIndexOfPayload)) {
                            _tmpPayload = null;
                        } else {
                            _tmpPayload = _cursor_3.getString(_cursorIndexOfPayload);
                        }
                        // The constructor takes the timestamp first, then id, name, sessionId,
                        // cookieId and payload, which is not the order the columns are read in;
                        // keep this order when adding fields.
                        _item = new StorableAnalyticEvent(_tmpTimestamp,_tmpId,_tmpName,_tmpSessionId,_tmpCookieId,_tmpPayload);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released even if mapping a row throws;
                    // once released, the argument query is handed back to Room and must not be
                    // reused after call().
                    _cursor_3.close();
                    ((RoomSQLiteQuery)argument).release();
                }
            case 7: // delete stored analytic events by id
                // Builds the delete text; with ids ["a","b","c"] the placeholders make "DELETE
                // FROM StorableAnalyticEvent WHERE id IN (?,?,?)".
                final StringBuilder _stringBuilder_1 = new StringBuilder("DELETE FROM StorableAnalyticEvent WHERE id IN (");
                final List<String> ids_1 = (List<String>) argument;
                // The list size sets the placeholder count; an empty list gives "IN ()", which
                // SQLite accepts and which matches no rows.
                final int _inputSize_1 = ids_1.size();
                StringUtil.appendPlaceholders(_stringBuilder_1, _inputSize_1);
                _stringBuilder_1.append(")");
                final String _sql_1 = _stringBuilder_1.toString();
                AnalyticEventDao dao_1 = (AnalyticEventDao)holder;
                // The statement is compiled on the DAO's database before the transaction opens, so
                // a compile error throws without a transaction being started.
                final SupportSQLiteStatement _stmt_1 = dao_1.database.compileStatement(_sql_1);
                // SQLite bind indexes start at 1, and each id is bound in list order to the
                // placeholder of the same position.
                int _argIndex_1 = 1;
                for (String _item_1 : ids_1) {
                    // A null id is bound as SQL NULL; "id IN (NULL)" never matches because
                    // comparing with NULL is unknown, so null entries delete nothing.
                    if (_item_1 == null) {
                        _stmt_1.bindNull(_argIndex_1);
                    } else {
                        _stmt_1.bindString(_argIndex_1, _item_1);
                    }
                    _argIndex_1++;
                }
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the delete back; the deleted-row count is discarded either
                // way.
                dao_1.database.beginTransaction();
                try {
                    _stmt_1.executeUpdateDelete();
                    ((AnalyticEventDao)holder).database.setTransactionSuccessful();
                } finally {
                    dao_1.database.endTransaction();
                }
                return r_2.a;
            // Type 8 maps StorableAdvertising rows, rebuilding five embedded groups (source,
            // tracker, config, auction, target app, asset) from prefixed columns such as
            // "sourcehigh" or "configskipdelay".
            case 8: // all stored advertisings
                Cursor _cursor_4 = DBUtil.query(((StorableAdvertisingDao)holder).database,
                        (RoomSQLiteQuery)argument,
                        false);
                try {
                    // All 34 column indexes are looked up before the loop; a missing column fails
                    // the whole read before any row is mapped.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor_4, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor_4, "type");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor_4, "contentType");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor_4, "duration");
                    final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor_4, "campaignId");
                    final int _cursorIndexOfIsOutdated = CursorUtil.getColumnIndexOrThrow(_cursor_4, "isOutdated");
                    final int _cursorIndexOfSource_high = CursorUtil.getColumnIndexOrThrow(_cursor_4, "sourcehigh");
                    final int _cursorIndexOfSource_mid = CursorUtil.getColumnIndexOrThrow(_cursor_4, "sourcemid");
                    final int _cursorIndexOfSource_low = CursorUtil.getColumnIndexOrThrow(_cursor_4, "sourcelow");
                    final int _cursorIndexOfTracker_impression = CursorUtil.getColumnIndexOrThrow(_cursor_4, "trackerimpression");
                    final int _cursorIndexOfTracker_reward_click = CursorUtil.getColumnIndexOrThrow(_cursor_4, "trackerrewardClick");
                    final int _cursorIndexOfTracker_reward_impression = CursorUtil.getColumnIndexOrThrow(_cursor_4, "trackerrewardImpression");
                    final int _cursorIndexOfTracker_skip = CursorUtil.getColumnIndexOrThrow(_cursor_4, "trackerskip");
                    final int _cursorIndexOfTracker_ad_reward = CursorUtil.getColumnIndexOrThrow(_cursor_4, "trackeradReward");
                    final int _cursorIndexOfTracker_video_start = CursorUtil.getColumnIndexOrThrow(_cursor_4, "trackervideoStart");
                    final int _cursorIndexOfTracker_video_1st_quartile = CursorUtil.getColumnIndexOrThrow(_cursor_4, "trackervideo1stQuartile");
                    final int _cursorIndexOfTracker_video_midpoint = CursorUtil.getColumnIndexOrThrow(_cursor_4, "trackervideoMidpoint");
                    final int _cursorIndexOfTracker_video_3rd_quartile = CursorUtil.getColumnIndexOrThrow(_cursor_4, "trackervideo3rdQuartile");
                    final int _cursorIndexOfTracker_video_end = CursorUtil.getColumnIndexOrThrow(_cursor_4, "trackervideoEnd");
                    final int _cursorIndexOfConfig_cpi = CursorUtil.getColumnIndexOrThrow(_cursor_4, "configcpi");
                    final int _cursorIndexOfConfig_audioMuted = CursorUtil.getColumnIndexOrThrow(_cursor_4, "configaudioMuted");
                    final int _cursorIndexOfConfig_skip_countdown = CursorUtil.getColumnIndexOrThrow(_cursor_4, "configskipcountdown");
                    final int _cursorIndexOfConfig_skip_delay = CursorUtil.getColumnIndexOrThrow(_cursor_4, "configskipdelay");
                    final int _cursorIndexOfConfig_prompt_playback = CursorUtil.getColumnIndexOrThrow(_cursor_4, "configpromptplayback");
                    final int _cursorIndexOfConfig_prompt_dismiss = CursorUtil.getColumnIndexOrThrow(_cursor_4, "configpromptdismiss");
                    final int _cursorIndexOfAuction_bidCpi = CursorUtil.getColumnIndexOrThrow(_cursor_4, "auctionbidCpi");
                    final int _cursorIndexOfAuction_bidCpm = CursorUtil.getColumnIndexOrThrow(_cursor_4, "auctionbidCpm");
                    final int _cursorIndexOfAuction_platform = CursorUtil.getColumnIndexOrThrow(_cursor_4, "auctionplatform");
                    final int _cursorIndexOfTargetApp_storeId = CursorUtil.getColumnIndexOrThrow(_cursor_4, "targetAppstoreId");
                    final int _cursorIndexOfTargetApp_iconUrl = CursorUtil.getColumnIndexOrThrow(_cursor_4, "targetAppiconUrl");
                    final int _cursorIndexOfTargetApp_storeName = CursorUtil.getColumnIndexOrThrow(_cursor_4, "targetAppstoreName");
                    final int _cursorIndexOfAsset_isMissing = CursorUtil.getColumnIndexOrThrow(_cursor_4, "assetisMissing");
                    final int _cursorIndexOfAsset_contentPath = CursorUtil.getColumnIndexOrThrow(_cursor_4, "assetcontentPath");
                    final int _cursorIndexOfAsset_assetPath = CursorUtil.getColumnIndexOrThrow(_cursor_4, "assetassetPath");
                    // Pre-sized to the row count; no rows gives an empty list.
                    final List<StorableAdvertising> _result = new ArrayList<StorableAdvertising>(_cursor_4.getCount());
                    while (_cursor_4.moveToNext()) {
                        final StorableAdvertising _item;
                        final String _tmpId;
                        if (_cursor_4.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor_4.getString(_cursorIndexOfId);
                        }
                        final String _tmpType;
                        if (_cursor_4.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor_4.getString(_cursorIndexOfType);
                        }
                        final String _tmpContentType;
                        if (_cursor_4.isNull(_cursorIndexOfContentType)) {
                            _tmpContentType = null;
                        } else {
                            _tmpContentType = _cursor_4.getString(_cursorIndexOfContentType);
                        }
                        final int _tmpDuration;
                        // Duration is read as a primitive int with no NULL check.
                        _tmpDuration = _cursor_4.getInt(_cursorIndexOfDuration);
                        final String _tmpCampaignId;
                        if (_cursor_4.isNull(_cursorIndexOfCampaignId)) {
                            _tmpCampaignId = null;
                        } else {
                            _tmpCampaignId = _cursor_4.getString(_cursorIndexOfCampaignId);
                        }
                        final boolean _tmpIsOutdated;
                        final int _tmp;
                        _tmp = _cursor_4.getInt(_cursorIndexOfIsOutdated);
                        // Booleans are stored as integers and any nonzero value is true: 1 gives
                        // true, 0 gives false, and 2 would also give true.
                        _tmpIsOutdated = _tmp != 0;
                        final StorableAdSource _tmpSource;
                        // The source group is built when at least one of its three columns is
                        // non-NULL; all three NULL gives a null source. Example: sourcehigh "x"
                        // with the other two NULL yields StorableAdSource("x", null, null).
                        if (!(_cursor_4.isNull(_cursorIndexOfSource_high) && _cursor_4.isNull(_cursorIndexOfSource_mid) && _cursor_4.isNull(_cursorIndexOfSource_low))) {
                            final String _tmpHigh;
                            if (_cursor_4.isNull(_cursorIndexOfSource_high)) {
                                _tmpHigh = null;
                            } else {
                                _tmpHigh = _cursor_4.getString(_cursorIndexOfSource_high);
                            }
                            final String _tmpMid;
                            if (_cursor_4.isNull(_cursorIndexOfSource_mid)) {
                                _tmpMid = null;
                            } else {
                                _tmpMid = _cursor_4.getString(_cursorIndexOfSource_mid);
                            }
                            final String _tmpLow;
                            if (_cursor_4.isNull(_cursorIndexOfSource_low)) {
                                _tmpLow = null;
                            } else {
                                _tmpLow = _cursor_4.getString(_cursorIndexOfSource_low);
                            }
                            _tmpSource = new StorableAdSource(_tmpHigh,_tmpMid,_tmpLow);
                        } else {
                            _tmpSource = null;
                        }
                        final StorableAdTracker _tmpTracker;
                        // If any one of the ten tracker columns is non-NULL, all ten are
                        // converted; only when all ten are NULL does the tracker stay null.
                        if (!(_cursor_4.isNull(_cursorIndexOfTracker_impression) && _cursor_4.isNull(_cursorIndexOfTracker_reward_click) && _cursor_4.isNull(_cursorIndexOfTracker_reward_impression) && _cursor_4.isNull(_cursorIndexOfTracker_skip) && _cursor_4.isNull(_cursorIndexOfTracker_ad_reward) && _cursor_4.isNull(_cursorIndexOfTracker_video_start) && _cursor_4.isNull(_cursorIndexOfTracker_video_1st_quartile) && _cursor_4.isNull(_cursorIndexOfTracker_video_midpoint) && _cursor_4.isNull(_cursorIndexOfTracker_video_3rd_quartile) && _cursor_4.isNull(_cursorIndexOfTracker_video_end))) {
                            final String[] _tmp_1;
                            final String _tmp_2;
                            // Each tracker column's text, or null when the column is NULL, is
                            // passed through the holder's statementCache.fromString to get a
                            // String[].
                            if (_cursor_4.isNull(_cursorIndexOfTracker_impression)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor_4.getString(_cursorIndexOfTracker_impression);
                            }
                            _tmp_1 = ((StorableAdvertisingDao)holder).statementCache.fromString(_tmp_2);
                            // A null String[] from fromString aborts the whole read with
                            // IllegalStateException, so in a partly filled tracker group the
                            // conversion of every column, NULL ones included, has to yield an
                            // array.
                            if (_tmp_1 == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            final String[] _tmp_3;
                            final String _tmp_4;
                            if (_cursor_4.isNull(_cursorIndexOfTracker_reward_click)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor_4.getString(_cursorIndexOfTracker_reward_click);
                            }
                            // Same conversion and non-null requirement for the reward-click
                            // column.
                            _tmp_3 = ((StorableAdvertisingDao)holder).statementCache.fromString(_tmp_4);
                            if (_tmp_3 == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            final String[] _tmp_5;
                            final String _tmp_6;
                            if (_cursor_4.isNull(_cursorIndexOfTracker_reward_impression)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor_4.getString(_cursorIndexOfTracker_reward_impression);
                            }
                            // Same for the reward-impression column.
                            _tmp_5 = ((StorableAdvertisingDao)holder).statementCache.fromString(_tmp_6);
                            if (_tmp_5 == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            final String[] _tmp_7;
                            final String _tmp_8;
                            if (_cursor_4.isNull(_cursorIndexOfTracker_skip)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor_4.getString(_cursorIndexOfTracker_skip);
                            }
                            // Same for the skip column.
                            _tmp_7 = ((StorableAdvertisingDao)holder).statementCache.fromString(_tmp_8);
                            if (_tmp_7 == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            final String[] _tmp_9;
                            final String _tmp_10;
                            if (_cursor_4.isNull(_cursorIndexOfTracker_ad_reward)) {
                                _tmp_10 = null;
                            } else {
                                _tmp_10 = _cursor_4.getString(_cursorIndexOfTracker_ad_reward);
                            }
                            // Same for the ad-reward column.
                            _tmp_9 = ((StorableAdvertisingDao)holder).statementCache.fromString(_tmp_10);
                            if (_tmp_9 == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            final String[] _tmp_11;
                            final String _tmp_12;
                            if (_cursor_4.isNull(_cursorIndexOfTracker_video_start)) {
                                _tmp_12 = null;
                            } else {
                                _tmp_12 = _cursor_4.getString(_cursorIndexOfTracker_video_start);
                            }
                            // Same for the video-start column.
                            _tmp_11 = ((StorableAdvertisingDao)holder).statementCache.fromString(_tmp_12);
                            if (_tmp_11 == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            final String[] _tmp_13;
                            final String _tmp_14;
                            if (_cursor_4.isNull(_cursorIndexOfTracker_video_1st_quartile)) {
                                _tmp_14 = null;
                            } else {
                                _tmp_14 = _cursor_4.getString(_cursorIndexOfTracker_video_1st_quartile);
                            }
                            // Same for the first-quartile column.
                            _tmp_13 = ((StorableAdvertisingDao)holder).statementCache.fromString(_tmp_14);
                            if (_tmp_13 == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            final String[] _tmp_15;
                            final String _tmp_16;
                            if (_cursor_4.isNull(_cursorIndexOfTracker_video_midpoint)) {
                                _tmp_16 = null;
                            } else {
                                _tmp_16 = _cursor_4.getString(_cursorIndexOfTracker_video_midpoint);
                            }
                            // Same for the midpoint column.
                            _tmp_15 = ((StorableAdvertisingDao)holder).statementCache.fromString(_tmp_16);
                            if (_tmp_15 == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            final String[] _tmp_17;
                            final String _tmp_18;
                            if (_cursor_4.isNull(_cursorIndexOfTracker_video_3rd_quartile)) {
                                _tmp_18 = null;
                            } else {
                                _tmp_18 = _cursor_4.getString(_cursorIndexOfTracker_video_3rd_quartile);
                            }
                            // Same for the third-quartile column.
                            _tmp_17 = ((StorableAdvertisingDao)holder).statementCache.fromString(_tmp_18);
                            if (_tmp_17 == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            final String[] _tmp_19;
                            final String _tmp_20;
                            if (_cursor_4.isNull(_cursorIndexOfTracker_video_end)) {
                                _tmp_20 = null;
                            } else {
                                _tmp_20 = _cursor_4.getString(_cursorIndexOfTracker_video_end);
                            }
                            // Same for the video-end column, the last of the ten.
                            _tmp_19 = ((StorableAdvertisingDao)holder).statementCache.fromString(_tmp_20);
                            if (_tmp_19 == null) {
                                throw new IllegalStateException("Expected non-null java.lang.String[], but it was null.");
                            }
                            // Arguments follow the column order above: impression, reward click,
                            // reward impression, skip, ad reward, then the five video stages.
                            _tmpTracker = new StorableAdTracker(_tmp_1,_tmp_3,_tmp_5,_tmp_7,_tmp_9,_tmp_11,_tmp_13,_tmp_15,_tmp_17,_tmp_19);
                        } else {
                            _tmpTracker = null;
                        }
                        final StorableAdConfig _tmpConfig;
                        // The config group covers six columns: cpi, audioMuted, the two skip
                        // columns and the two prompt columns; it is null only when all six are
                        // NULL, and built if any one has a value.
                        if (!((_cursor_4.isNull(_cursorIndexOfConfig_cpi) && _cursor_4.isNull(_cursorIndexOfConfig_audioMuted) && _cursor_4.isNull(_cursorIndexOfConfig_skip_countdown) && _cursor_4.isNull(_cursorIndexOfConfig_skip_delay)) && (_cursor_4.isNull(_cursorIndexOfConfig_prompt_playback) && _cursor_4.isNull(_cursorIndexOfConfig_prompt_dismiss)))) {
                            final double _tmpCpi;
                            // Once the group exists, cpi and audioMuted are read without NULL
                            // checks, even when only a skip or prompt column caused the group to
                            // be built.
                            _tmpCpi = _cursor_4.getDouble(_cursorIndexOfConfig_cpi);
                            final boolean _tmpAudioMuted;
                            final int _tmp_21;
                            _tmp_21 = _cursor_4.getInt(_cursorIndexOfConfig_audioMuted);
                            _tmpAudioMuted = _tmp_21 != 0;
                            final StorableSkip _tmpSkip;
                            // The nested skip object is built when countdown or delay is non-NULL,
                            // and is null otherwise. Example: configskipcountdown 5 with
                            // configskipdelay NULL still creates a StorableSkip.
                            if (!(_cursor_4.isNull(_cursorIndexOfConfig_skip_countdown) && _cursor_4.isNull(_cursorIndexOfConfig_skip_delay))) {
                                final int _tmpCountdown;
                                _tmpCountdown = _cursor_4.getInt(_cursorIndexOfConfig_skip_countdown);
                                final int _tmpDelay;
                                _tmpDelay = _cursor_4.getInt(_cursorIndexOfConfig_skip_delay);
                                _tmpSkip = new StorableSkip(_tmpCountdown,_tmpDelay);
                            } else {
                                _tmpSkip = null;
                            }
                            final StorablePrompt _tmpPrompt;
                            // The nested prompt follows the same rule over its playback and
                            // dismiss columns, each mapped to a boolean by nonzero test.
                            if (!(_cursor_4.isNull(_cursorIndexOfConfig_prompt_playback) && _cursor_4.isNull(_cursorIndexOfConfig_prompt_dismiss))) {
                                final boolean _tmpOnPlayback;
                                final int _tmp_22;
                                _tmp_22 = _cursor_4.getInt(_cursorIndexOfConfig_prompt_playback);
                                _tmpOnPlayback = _tmp_22 != 0;
                                final boolean _tmpOnDismiss;
                                final int _tmp_23;
                                _tmp_23 = _cursor_4.getInt(_cursorIndexOfConfig_prompt_dismiss);
                                _tmpOnDismiss = _tmp_23 != 0;
                                _tmpPrompt = new StorablePrompt(_tmpOnPlayback,_tmpOnDismiss);
                            } else {
                                _tmpPrompt = null;
                            }
                            // Constructor order is cpi, skip, prompt, audioMuted, which differs
                            // from the order the values were read.
                            _tmpConfig = new StorableAdConfig(_tmpCpi,_tmpSkip,_tmpPrompt,_tmpAudioMuted);
                        } else {
                            _tmpConfig = null;
                        }
                        final StorableAdAuction _tmpAuction;
                        // The auction group exists when any of its three columns is non-NULL;
                        // bidCpi and bidCpm are then read without NULL checks and only the
                        // platform text can be null.
                        if (!(_cursor_4.isNull(_cursorIndexOfAuction_bidCpi) && _cursor_4.isNull(_cursorIndexOfAuction_bidCpm) && _cursor_4.isNull(_cursorIndexOfAuction_platform))) {
                            final double _tmpBidCpi;
                            _tmpBidCpi = _cursor_4.getDouble(_cursorIndexOfAuction_bidCpi);
                            final int _tmpBidCpm;
                            _tmpBidCpm = _cursor_4.getInt(_cursorIndexOfAuction_bidCpm);
                            final String _tmpPlatform;
                            if (_cursor_4.isNull(_cursorIndexOfAuction_platform)) {
                                _tmpPlatform = null;
                            } else {
                                _tmpPlatform = _cursor_4.getString(_cursorIndexOfAuction_platform);
                            }
                            _tmpAuction = new StorableAdAuction(_tmpBidCpi,_tmpBidCpm,_tmpPlatform);
                        } else {
                            _tmpAuction = null;
                        }
                        final StorableTargetApp _tmpTargetApp;
                        // The target-app group exists when any of its three text columns is
                        // non-NULL, and each of the three may still be null inside it.
                        if (!(_cursor_4.isNull(_cursorIndexOfTargetApp_storeId) && _cursor_4.isNull(_cursorIndexOfTargetApp_iconUrl) && _cursor_4.isNull(_cursorIndexOfTargetApp_storeName))) {
                            final String _tmpStoreId;
                            if (_cursor_4.isNull(_cursorIndexOfTargetApp_storeId)) {
                                _tmpStoreId = null;
                            } else {
                                _tmpStoreId = _cursor_4.getString(_cursorIndexOfTargetApp_storeId);
                            }
                            final String _tmpIconUrl;
                            if (_cursor_4.isNull(_cursorIndexOfTargetApp_iconUrl)) {
                                _tmpIconUrl = null;
                            } else {
                                _tmpIconUrl = _cursor_4.getString(_cursorIndexOfTargetApp_iconUrl);
                            }
                            final String _tmpStoreName;
                            if (_cursor_4.isNull(_cursorIndexOfTargetApp_storeName)) {
                                _tmpStoreName = null;
                            } else {
                                _tmpStoreName = _cursor_4.getString(_cursorIndexOfTargetApp_storeName);
                            }
                            _tmpTargetApp = new StorableTargetApp(_tmpStoreId,_tmpIconUrl,_tmpStoreName);
                        } else {
                            _tmpTargetApp = null;
                        }
                        final StorableAdAsset _tmpAsset;
                        // The asset group exists when any of its three columns is non-NULL;
                        // isMissing is read by nonzero test without a NULL check, the two paths
                        // may be null.
                        if (!(_cursor_4.isNull(_cursorIndexOfAsset_isMissing) && _cursor_4.isNull(_cursorIndexOfAsset_contentPath) && _cursor_4.isNull(_cursorIndexOfAsset_assetPath))) {
                            final boolean _tmpIsMissing;
                            final int _tmp_24;
                            _tmp_24 = _cursor_4.getInt(_cursorIndexOfAsset_isMissing);
                            _tmpIsMissing = _tmp_24 != 0;
                            final String _tmpContentPath;
                            if (_cursor_4.isNull(_cursorIndexOfAsset_contentPath)) {
                                _tmpContentPath = null;
                            } else {
                                _tmpContentPath = _cursor_4.getString(_cursorIndexOfAsset_contentPath);
                            }
                            final String _tmpAssetPath;
                            if (_cursor_4.isNull(_cursorIndexOfAsset_assetPath)) {
                                _tmpAssetPath = null;
                            } else {
                                _tmpAssetPath = _cursor_4.getString(_cursorIndexOfAsset_assetPath);
                            }
                            _tmpAsset = new StorableAdAsset(_tmpIsMissing,_tmpContentPath,_tmpAssetPath);
                        } else {
                            _tmpAsset = null;
                        }
                        // campaignId and isOutdated are read early but passed last; the order is
                        // id, type, contentType, duration, source, tracker, config, auction,
                        // targetApp, asset, campaignId, isOutdated.
                        _item = new StorableAdvertising(_tmpId,_tmpType,_tmpContentType,_tmpDuration,_tmpSource,_tmpTracker,_tmpConfig,_tmpAuction,_tmpTargetApp,_tmpAsset,_tmpCampaignId,_tmpIsOutdated);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor and releases the argument query whether or not mapping
                    // succeeded.
                    _cursor_4.close();
                    ((RoomSQLiteQuery)argument).release();
                }
            case 9: // delete stored advertisings by id
                // Same delete pattern as type 7, against the StorableAdvertising table; two ids
                // give "... WHERE id IN (?,?)".
                final StringBuilder _stringBuilder_2 = new StringBuilder("DELETE FROM StorableAdvertising WHERE id IN (");
                final List<String> ids_2 = (List<String>) argument;
                final int _inputSize_2 = ids_2.size();
                StringUtil.appendPlaceholders(_stringBuilder_2, _inputSize_2);
                _stringBuilder_2.append(")");
                final String _sql_2 = _stringBuilder_2.toString();
                StorableAdvertisingDao dao_2 = (StorableAdvertisingDao)holder;
                // Compiled on the StorableAdvertisingDao's database before the transaction begins.
                final SupportSQLiteStatement _stmt_2 = dao_2.database.compileStatement(_sql_2);
                int _argIndex_2 = 1;
                for (String _item_2 : ids_2) {
                    // Null ids bind as SQL NULL and match no rows.
                    if (_item_2 == null) {
                        _stmt_2.bindNull(_argIndex_2);
                    } else {
                        _stmt_2.bindString(_argIndex_2, _item_2);
                    }
                    _argIndex_2++;
                }
                // A throw from executeUpdateDelete skips setTransactionSuccessful, so
                // endTransaction rolls the delete back.
                dao_2.database.beginTransaction();
                try {
                    _stmt_2.executeUpdateDelete();
                    ((StorableAdvertisingDao)holder).database.setTransactionSuccessful();
                } finally {
                    dao_2.database.endTransaction();
                }
                return r_2.a;
            // Type 10 maps StorableReward rows; the stored ad is JSON text parsed back into an
            // Advertising object per row.
            case 10: // all stored rewards
                Cursor _cursor_5 = DBUtil.query(((StorableRewardDao)holder).database,
                        (RoomSQLiteQuery)argument,
                        false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor_5, "id");
                    final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor_5, "adType");
                    // The column named "claimed" feeds the isClaimed flag.
                    final int _cursorIndexOfIsClaimed = CursorUtil.getColumnIndexOrThrow(_cursor_5, "claimed");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor_5, "timestamp");
                    final int _cursorIndexOfInstallClickSource = CursorUtil.getColumnIndexOrThrow(_cursor_5, "installClickSource");
                    final int _cursorIndexOfAdvertising = CursorUtil.getColumnIndexOrThrow(_cursor_5, "advertising");
                    final List<StorableReward> _result = new ArrayList<StorableReward>(_cursor_5.getCount());
                    while (_cursor_5.moveToNext()) {
                        final StorableReward _item;
                        final String _tmpId;
                        if (_cursor_5.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor_5.getString(_cursorIndexOfId);
                        }
                        final String _tmpAdType;
                        if (_cursor_5.isNull(_cursorIndexOfAdType)) {
                            _tmpAdType = null;
                        } else {
                            _tmpAdType = _cursor_5.getString(_cursorIndexOfAdType);
                        }
                        final boolean _tmpIsClaimed;
                        final int _tmp;
                        _tmp = _cursor_5.getInt(_cursorIndexOfIsClaimed);
                        _tmpIsClaimed = _tmp != 0;
                        final long _tmpTimestamp;
                        // Timestamp is read as a primitive long without a NULL check.
                        _tmpTimestamp = _cursor_5.getLong(_cursorIndexOfTimestamp);
                        CtaStyle _tmpInstallClickSource;
                        final String _tmp_1;
                        // Read with getString and no isNull check; a null result leaves the enum
                        // field null.
                        _tmp_1 = _cursor_5.getString(_cursorIndexOfInstallClickSource);
                        if (_tmp_1 == null) {
                            _tmpInstallClickSource = null;
                        } else {
                            // stored enum name back to its constant
                            switch (_tmp_1) {
                                // Matching is on the exact, case-sensitive constant name;
                                // "overlay" in lower case would reach the default and throw. A new
                                // CtaStyle constant needs its own case here.
                                case "FULLSCREEN_CTA_BANNER":
                                    _tmpInstallClickSource = CtaStyle.FULLSCREEN_CTA_BANNER;
                                    break;
                                case "OVERLAY":
                                    _tmpInstallClickSource = CtaStyle.OVERLAY;
                                    break;
                                case "AUTO":
                                    _tmpInstallClickSource = CtaStyle.AUTO;
                                    break;
                                case "CTA_BANNER":
                                    _tmpInstallClickSource = CtaStyle.CTA_BANNER;
                                    break;
                                case "ENDSCREEN":
                                    _tmpInstallClickSource = CtaStyle.ENDSCREEN;
                                    break;
                                case "FULLSCREEN_CTA_VIDEO":
                                    _tmpInstallClickSource = CtaStyle.FULLSCREEN_CTA_VIDEO;
                                    break;
                                case "FULLSCREEN_CTA_ENDSCREEN":
                                    _tmpInstallClickSource = CtaStyle.FULLSCREEN_CTA_ENDSCREEN;
                                    break;
                                default:
                                    // An unknown stored name aborts the whole read with
                                    // IllegalArgumentException, with the value appended to the
                                    // message; rows already mapped are discarded.
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: "
                                            .concat(_tmp_1));
                            }
                        }
                        final Advertising _tmpAdvertising;
                        final String _tmp_2;
                        if (_cursor_5.isNull(_cursorIndexOfAdvertising)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor_5.getString(_cursorIndexOfAdvertising);
                        }
                        if (_tmp_2 == null) {
                            _tmpAdvertising = null;
                        } else {
                            // Parsed with the Gson instance held in the holder's converters, so
                            // the stored JSON has to match the Advertising class.
                            _tmpAdvertising = ((Gson) ((StorableRewardDao)holder).converters.gson).fromJson(_tmp_2, Advertising.class);
                        }
                        // The advertising value is required: a NULL column, or a parse that yields
                        // null, aborts the read with IllegalStateException.
                        if (_tmpAdvertising == null) {
                            throw new IllegalStateException("Expected non-null io.tormera.sdk.internal.model.Advertising, but it was null.");
                        }
                        // Constructor order is id, adType, isClaimed, timestamp,
                        // installClickSource, advertising.
                        _item = new StorableReward(_tmpId,_tmpAdType,_tmpIsClaimed,_tmpTimestamp,_tmpInstallClickSource,_tmpAdvertising);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor and releases the query even when an enum or JSON
                    // conversion threw.
                    _cursor_5.close();
                    ((RoomSQLiteQuery)argument).release();
                }
            default: // delete stored rewards by id
                // Reached for taskType 11 and any other value not listed above; deletes rewards
                // whose id is in the List<String> argument.
                final StringBuilder _stringBuilder_3 = new StringBuilder("DELETE FROM StorableReward WHERE id IN (");
                final List<String> ids_3 = (List<String>) argument;
                final int _inputSize_3 = ids_3.size();
                StringUtil.appendPlaceholders(_stringBuilder_3, _inputSize_3);
                _stringBuilder_3.append(")");
                final String _sql_3 = _stringBuilder_3.toString();
                StorableRewardDao dao_3 = (StorableRewardDao)holder;
                // Compiled on the StorableRewardDao's database before the transaction begins.
                final SupportSQLiteStatement _stmt_3 = dao_3.database.compileStatement(_sql_3);
                int _argIndex_3 = 1;
                for (String _item_3 : ids_3) {
                    // Null ids bind as SQL NULL and delete nothing.
                    if (_item_3 == null) {
                        _stmt_3.bindNull(_argIndex_3);
                    } else {
                        _stmt_3.bindString(_argIndex_3, _item_3);
                    }
                    _argIndex_3++;
                }
                // A failed delete skips setTransactionSuccessful and is rolled back by
                // endTransaction.
                dao_3.database.beginTransaction();
                try {
                    _stmt_3.executeUpdateDelete();
                    ((StorableRewardDao)holder).database.setTransactionSuccessful();
                } finally {
                    dao_3.database.endTransaction();
                }
                return r_2.a;
        }
    }

    /**
     * Holds the two write paths that call() delegates to: type 1 deletes by Long id, and every
     * other value inserts the argument row. Both return r_2.a.
     */
    public final r_2 execute() {
        switch (taskType) {
            case 1: // delete events by id
                // Targets the "events" table; three ids give "DELETE FROM events WHERE id IN
                // (?,?,?)", and an empty list gives "IN ()", which matches nothing.
                final StringBuilder _stringBuilder_1 = new StringBuilder("DELETE FROM events WHERE id IN (");
                final List<Long> ids_1 = (List<Long>)argument;
                final int _inputSize_1 = ids_1.size();
                StringUtil.appendPlaceholders(_stringBuilder_1, _inputSize_1);
                _stringBuilder_1.append(")");
                final String _sql_1 = _stringBuilder_1.toString();
                com.moloco.sdk.acm.db.i_2 dao_1 = (com.moloco.sdk.acm.db.i_2)holder;
                // The statement is compiled on the holder's a field before the transaction begins.
                final SupportSQLiteStatement _stmt_1 = dao_1.a.compileStatement(_sql_1);
                int _argIndex_1 = 1;
                for (Long _item_1 : ids_1) {
                    // Each Long is unboxed to bind as an integer, one per placeholder in list
                    // order starting at index 1.
                    _stmt_1.bindLong(_argIndex_1,_item_1);
                    _argIndex_1++;
                }
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls back.
                dao_1.a.beginTransaction();
                try {
                    _stmt_1.executeUpdateDelete();
                    ((com.moloco.sdk.acm.db.i_2)holder).a.setTransactionSuccessful();
                } finally {
                    dao_1.a.endTransaction();
                }
                return r_2.a;
            default: // insert placement counter
                // Used for type 2 from call(); the argument is passed to the holder's b.insert.
                com.moloco.sdk.internal.db.d_2 dao = (com.moloco.sdk.internal.db.d_2)holder;
                // _db and _db_1 both refer to the same dao.a, so the begin and the end in finally
                // pair on one database.
                RoomDatabase _db = dao.a;
                RoomDatabase _db_1 = dao.a;
                _db.beginTransaction();
                // The insert and setTransactionSuccessful both run inside the transaction; a throw
                // from insert skips the success mark and the row is rolled back.
                try {
                    ((com.moloco.sdk.internal.db.d_2)holder).b.insert((com.moloco.sdk.internal.db.a_2)argument);
                    ((com.moloco.sdk.internal.db.d_2)holder).a.setTransactionSuccessful();
                } finally {
                    _db_1.endTransaction();
                }
                return r_2.a;
        }
    }

    /**
     * Releases the argument query for type 0, the one read case whose call() branch closes only
     * the cursor; the release happens whenever the task object is finalized.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void finalize() throws Throwable {
        switch (taskType) {
            case 0:
                ((RoomSQLiteQuery)argument).release();
                return;
            // All other task types keep the default finalization.
            default:
                super.finalize();
        }
    }

    /**
     * Type 3: reads the first row of the query into an a_2, or returns null when there is no row.
     */
    private com.moloco.sdk.internal.db.a_2 queryPlacementCounter() {
        final RoomDatabase _db = ((com.moloco.sdk.internal.db.d_2)holder).a;
        final RoomSQLiteQuery _statement =
                (RoomSQLiteQuery)argument;
        final Cursor _cursor = DBUtil.query(_db, _statement, false);

        try {
            // Local names do not match their columns: AdType holds placementId, Timestamp holds
            // dayAdsShown, Num holds dayStartUtcMillis, Timestamp_1 holds hourAdsShown and Num_1
            // holds hourStartUtcMillis.
            final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "placementId");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "dayAdsShown");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dayStartUtcMillis");
            final int _cursorIndexOfTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hourAdsShown");
            final int _cursorIndexOfNum_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hourStartUtcMillis");
            // Stays null when the query returns no rows.
            com.moloco.sdk.internal.db.a_2 _result = null;
            // Only the first row is mapped; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpAdType;
                if (_cursor.isNull(_cursorIndexOfAdType)) {
                    _tmpAdType = null;
                } else {
                    _tmpAdType = _cursor.getString(_cursorIndexOfAdType);
                }
                final int _tmpDayAdsShown;
                // Both ad counts are read as primitive ints without NULL checks, while both start
                // times are nullable Long values.
                _tmpDayAdsShown = _cursor.getInt(_cursorIndexOfTimestamp);
                final Long _tmpDayStartUtcMillis;
                if (_cursor.isNull(_cursorIndexOfNum)) {
                    _tmpDayStartUtcMillis = null;
                } else {
                    _tmpDayStartUtcMillis = _cursor.getLong(_cursorIndexOfNum);
                }
                final int _tmpHourAdsShown;
                _tmpHourAdsShown = _cursor.getInt(_cursorIndexOfTimestamp_1);
                final Long _tmpHourStartUtcMillis;
                if (_cursor.isNull(_cursorIndexOfNum_1)) {
                    _tmpHourStartUtcMillis = null;
                } else {
                    _tmpHourStartUtcMillis = _cursor.getLong(_cursorIndexOfNum_1);
                }
                // Constructor order is placementId, dayAdsShown, dayStartUtcMillis, hourAdsShown,
                // hourStartUtcMillis.
                _result = new com.moloco.sdk.internal.db.a_2(_tmpAdType,_tmpDayAdsShown,_tmpDayStartUtcMillis,_tmpHourAdsShown,_tmpHourStartUtcMillis);
            }
            return _result;
        } finally {
            // Closes the cursor and releases the query even if a column lookup or read throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Type 4: maps every row of the query on StorableAdvertisingEventDao's database to a
     * StorableAdvertisingEvent.
     */
    private ArrayList queryStorableEvents() {
        final RoomDatabase _db = ((StorableAdvertisingEventDao)holder).database;
        final RoomSQLiteQuery _statement = (RoomSQLiteQuery)argument;
        final Cursor _cursor = DBUtil.query(_db, _statement, false);

        try {
            // A missing column among these eight fails the read with IllegalArgumentException
            // before any row is mapped.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            final int _cursorIndexOfTracker = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker");
            final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfCookieId = CursorUtil.getColumnIndexOrThrow(_cursor, "cookieId");
            // Pre-sized to the row count; no rows gives an empty list.
            final ArrayList<StorableAdvertisingEvent> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StorableAdvertisingEvent _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpAdId;
                if (_cursor.isNull(_cursorIndexOfAdId)) {
                    _tmpAdId = null;
                } else {
                    _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
                }
                final long _tmpTimestamp;
                // The timestamp is the only column read without a NULL check; every text column
                // may be null.
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpEventType;
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _tmpEventType = null;
                } else {
                    _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                }
                final String _tmpTracker;
                if (_cursor.isNull(_cursorIndexOfTracker)) {
                    _tmpTracker = null;
                } else {
                    _tmpTracker = _cursor.getString(_cursorIndexOfTracker);
                }
                final String _tmpPayload;
                if (_cursor.isNull(_cursorIndexOfPayload)) {
                    _tmpPayload = null;
                } else {
                    _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
                }
                final String _tmpSessionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                final String _tmpCookieId;
                if (_cursor.isNull(_cursorIndexOfCookieId)) {
                    _tmpCookieId = null;
                } else {
                    _tmpCookieId = _cursor.getString(_cursorIndexOfCookieId);
                }
                // Arguments follow the column order: id, adId, timestamp, eventType, tracker,
                // payload, sessionId, cookieId.
                _item = new StorableAdvertisingEvent(_tmpId,_tmpAdId,_tmpTimestamp,_tmpEventType,_tmpTracker,_tmpPayload,_tmpSessionId,_tmpCookieId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and releases the query whether or not mapping succeeded.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Type 5: deletes StorableAdvertisingEvent rows whose id is in the List<String> argument, as
     * one transaction.
     */
    private void deleteStorableEvents() {
        final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM StorableAdvertisingEvent WHERE id IN (");
        final List<String> ids = (List<String>) argument;
        final int _inputSize = ids.size();
        // One placeholder per id; two ids give "... WHERE id IN (?,?)" and an empty list gives "IN
        // ()", which matches no rows.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled before the transaction opens, so a compile error throws without starting one.
        final SupportSQLiteStatement _stmt = ((StorableAdvertisingEventDao)holder).database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
            // Null ids bind as SQL NULL and delete nothing, since NULL never equals an id.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        ((StorableAdvertisingEventDao)holder).database.beginTransaction();
        // If executeUpdateDelete throws, the success mark is skipped and endTransaction rolls the
        // delete back.
        try {
            _stmt.executeUpdateDelete();
            ((StorableAdvertisingEventDao)holder).database.setTransactionSuccessful();
        } finally {
            ((StorableAdvertisingEventDao)holder).database.endTransaction();
        }
    }
}
