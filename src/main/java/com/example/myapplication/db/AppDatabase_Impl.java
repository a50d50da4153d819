/*
 * Implements the Room database holding two tables, video_record and user_info, at schema version
 * 3. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates both
 * tables and forwards open and create events to registered callbacks, then passes it to the
 * configured SQLiteOpenHelper factory. createInvalidationTracker watches the same two tables, and
 * clearAllTables empties them in one transaction. The two DAO getters lazily build and cache one
 * VideoRecordDao_Impl and one UserInfoDao_Impl, each bound to this database instance.
 */
package com.example.myapplication.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO instance; volatile so the unlocked null check in videoRecordDao sees a fully
     * constructed object published by another thread.
     */
    public volatile VideoRecordDao _videoRecordDao;

    /**
     * Cached the same way, built on the first userInfoDao call.
     */
    public volatile UserInfoDao _userInfoDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 3, and the first hash string passed after it equals
        // the identity_hash written into room_master_table at creation, which Room compares
        // against the stored value when the database opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS makes this a no-op for a table already present; id is the only
                // nullable column, so a row inserted with a NULL id gets an AUTOINCREMENT key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `video_record` (`nickname` TEXT NOT NULL, `portrait` TEXT NOT NULL, `state` TEXT NOT NULL, `call_duration` INTEGER NOT NULL, `date` INTEGER NOT NULL, `channel_name` TEXT NOT NULL, `from_user_id` TEXT NOT NULL, `to_user_id` TEXT NOT NULL, `unread` INTEGER NOT NULL, `account_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                // Every INTEGER column is NOT NULL; of the TEXT columns only userId, the primary
                // key, is NOT NULL, so the other strings may be stored as NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`auditStatus` INTEGER NOT NULL, `availableCoins` INTEGER NOT NULL, `followNum` INTEGER NOT NULL, `isAnswer` INTEGER NOT NULL, `isBlock` INTEGER NOT NULL, `isHavePassword` INTEGER NOT NULL, `isInternal` INTEGER NOT NULL, `isRecharge` INTEGER NOT NULL, `isSwitchNotDisturbCall` INTEGER NOT NULL, `isSwitchNotDisturbIm` INTEGER NOT NULL, `isFriend` INTEGER NOT NULL, `praiseNum` INTEGER NOT NULL, `unitPrice` INTEGER NOT NULL, `rongcloudToken` TEXT, `tagsList` TEXT, `mediaList` TEXT, `userId` TEXT NOT NULL, `userType` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `avatarUrl` TEXT, `avatarThumbUrl` TEXT, `avatarMiddleThumbUrl` TEXT, `gender` INTEGER NOT NULL, `birthday` TEXT, `age` INTEGER NOT NULL, `language` TEXT, `country` TEXT, `about` TEXT, `level` INTEGER NOT NULL, `isVip` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one metadata row, overwritten
                // rather than duplicated if creation runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e7b48af19c6c1abc17f4a6a95c8728b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two entity tables are dropped; room_master_table stays and is
                // overwritten by the next createAllTables.
                _db.execSQL("DROP TABLE IF EXISTS `video_record`");
                _db.execSQL("DROP TABLE IF EXISTS `user_info`");
                if (mCallbacks != null) {
                    // Callbacks are only checked for null here
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Forwards the new database to each registered callback in list order; a null list
                // means no callbacks were registered.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker initialised before the
                // callbacks run, so a callback's onOpen already works with a tracked database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // Expected shape of video_record; Column arguments are name, type affinity,
                // not-null flag, primary-key position (0 means not in the key), default value and
                // source, so id is the nullable column at key position 1.
                final HashMap<String, TableInfo.Column> _columnsVideoRecord = new HashMap<String, TableInfo.Column>(11);
                _columnsVideoRecord.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
                _columnsVideoRecord.put("portrait", new TableInfo.Column("portrait", "TEXT", true, 0, null, 1));
                _columnsVideoRecord.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                _columnsVideoRecord.put("call_duration", new TableInfo.Column("call_duration", "INTEGER", true, 0, null, 1));
                _columnsVideoRecord.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsVideoRecord.put("channel_name", new TableInfo.Column("channel_name", "TEXT", true, 0, null, 1));
                _columnsVideoRecord.put("from_user_id", new TableInfo.Column("from_user_id", "TEXT", true, 0, null, 1));
                _columnsVideoRecord.put("to_user_id", new TableInfo.Column("to_user_id", "TEXT", true, 0, null, 1));
                _columnsVideoRecord.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, 1));
                _columnsVideoRecord.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, 1));
                _columnsVideoRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideoRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideoRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideoRecord = new TableInfo("video_record", _columnsVideoRecord, _foreignKeysVideoRecord, _indicesVideoRecord);
                // Reads the live table's columns, foreign keys and indices; equals must match all
                // of them, so an added, dropped or retyped column, or any index, fails validation.
                final TableInfo _existingVideoRecord = TableInfo.read(_db, "video_record");
                // On mismatch the result carries both descriptions and user_info is not checked at
                // all.
                if (!_infoVideoRecord.equals(_existingVideoRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "video_record(com.example.myapplication.db.VideoRecord).\n"
                            + " Expected:\n" + _infoVideoRecord + "\n"
                            + " Found:\n" + _existingVideoRecord);
                }
                // user_info expects 31 columns, with userId at primary-key position 1 and no
                // foreign keys or indices.
                final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(31);
                _columnsUserInfo.put("auditStatus", new TableInfo.Column("auditStatus", "INTEGER", true, 0, null, 1));
                _columnsUserInfo.put("availableCoins", new TableInfo.Column("availableCoins", "INTEGER", true, 0, null, 1));
                _columnsUserInfo.put("followNum", new TableInfo.Column("followNum", "INTEGER", true, 0, null, 1));
                _columnsUserInfo.put("isAnswer", new TableInfo.Column("isAnswer", "INTEGER", true, 0, null, 1));
                _columnsUserInfo.put("isBlock", new TableInfo.Column("isBlock", "INTEGER", true, 0, null, 1));
                _columnsUserInfo.put("isHavePassword", new TableInfo.Column("isHavePassword", "INTEGER", true, 0, null, 1));
                _columnsUserInfo.put("isInternal", new TableInfo.Column("isInternal", "INTEGER", true, 0, null, 1));
                _columnsUserInfo.put("isRecharge", new TableInfo.Column("isRecharge", "INTEGER", true, 0, null, 1));
                _columnsUserInfo.put("isSwitchNotDisturbCall", new TableInfo.Column("isSwitchNotDisturbCall", "INTEGER", true, 0, null, 1));
                _columnsUserInfo.put("isSwitchNotDisturbIm", new TableInfo.Column("isSwitchNotDisturbIm", "INTEGER", true, 0, null, 1));
                _columnsUserInfo.put("isFriend", new TableInfo.Column("isFriend", "INTEGER", true, 0, null, 1));
                _columnsUserInfo.put("praiseNum", new TableInfo.Column("praiseNum", "INTEGER", true, 0, null, 1));
                _columnsUserInfo.put("unitPrice", new TableInfo.Column("unitPrice", "INTEGER", true, 0, null, 1));
                _columnsUserInfo.put("rongcloudToken", new TableInfo.Column("rongcloudToken", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("tagsList", new TableInfo.Column("tagsList", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("mediaList", new TableInfo.Column("mediaList", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                _columnsUserInfo.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, 1));
                _columnsUserInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("avatarThumbUrl", new TableInfo.Column("avatarThumbUrl", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("avatarMiddleThumbUrl", new TableInfo.Column("avatarMiddleThumbUrl", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
                _columnsUserInfo.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, 1));
                _columnsUserInfo.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("about", new TableInfo.Column("about", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
                _columnsUserInfo.put("isVip", new TableInfo.Column("isVip", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
                final TableInfo _existingUserInfo = TableInfo.read(_db, "user_info");
                if (!_infoUserInfo.equals(_existingUserInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_info(com.example.myapplication.model.UserInfo).\n"
                            + " Expected:\n" + _infoUserInfo + "\n"
                            + " Found:\n" + _existingUserInfo);
                }
                // Reached only when both tables match their expected shape exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9e7b48af19c6c1abc17f4a6a95c8728b", "b793f3ef0519f17c168ade1fce2ace0a");
        // The helper configuration carries only the context, file name and the Room callback; the
        // open helper itself comes from whichever factory the DatabaseConfiguration holds.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so both maps are empty and the tracker watches
        // just the two entity tables by name.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_record","user_info");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the database was built to allow main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so if the second fails the first is rolled back
            // too.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `video_record`");
            _db.execSQL("DELETE FROM `user_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, even after a failed delete; the FULL checkpoint moves write-ahead
            // log content into the main database file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Both DAOs map to empty lists, meaning neither requires a type converter to be supplied
        // when the database is built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(VideoRecordDao.class, Collections.emptyList());
        _typeConvertersMap.put(UserInfoDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public VideoRecordDao videoRecordDao() {
        // Double-checked locking: the fast path reads the volatile field without a lock, and the
        // second check under the lock stops two racing threads from building two DAOs.
        if (_videoRecordDao != null) {
            return _videoRecordDao;
        } else {
            synchronized(this) {
                if(_videoRecordDao == null) {
                    _videoRecordDao = new VideoRecordDao_Impl(this);
                }
                return _videoRecordDao;
            }
        }
    }

    @Override
    public UserInfoDao userInfoDao() {
        // Same pattern as videoRecordDao and the same lock on this, so the two getters only
        // contend during first creation.
        if (_userInfoDao != null) {
            return _userInfoDao;
        } else {
            synchronized(this) {
                if(_userInfoDao == null) {
                    _userInfoDao = new UserInfoDao_Impl(this);
                }
                return _userInfoDao;
            }
        }
    }
}
