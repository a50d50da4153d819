/*
 * Implements VideoRecordDao on a RoomDatabase. The constructor builds one insertion adapter and
 * four reusable update statements tied to that database. Each write binds its arguments and runs
 * in a transaction that is marked successful only if the statement completes, and the update
 * methods release their shared statement in finally. The two reads run pooled RoomSQLiteQuery
 * objects through DBUtil.query, map the cursor, and always close the cursor and release the query;
 * every method asserts it is not inside a suspending transaction before touching the database.
 */
package com.example.myapplication.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VideoRecordDao_Impl implements VideoRecordDao {
    /**
     * Database handed in by the caller (AppDatabase_Impl passes itself); every statement and
     * transaction below runs on it.
     */
    public final RoomDatabase __db;

    /**
     * Compiles the INSERT once and rebinds it for each record inserted.
     */
    public final EntityInsertionAdapter<VideoRecord> __insertionAdapterOfVideoRecord;

    /**
     * SharedSQLiteStatement hands out one compiled statement for reuse; each acquire must be
     * paired with a release, which the update methods do in finally.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateCallDuration;

    public final SharedSQLiteStatement __preparedStmtOfMarkAllRead;

    public final SharedSQLiteStatement __preparedStmtOfUpdateStateUnread;

    public final SharedSQLiteStatement __preparedStmtOfUpdateStateAndDate;

    public VideoRecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // createQuery supplies the SQL text once, and bind fills its placeholders for each record.
        this.__insertionAdapterOfVideoRecord = new EntityInsertionAdapter<VideoRecord>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT means a constraint violation, such as a duplicate id or NULL in a NOT
                // NULL column, fails the statement and throws.
                return "INSERT OR ABORT INTO `video_record` (`nickname`,`portrait`,`state`,`call_duration`,`date`,`channel_name`,`from_user_id`,`to_user_id`,`unread`,`account_id`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoRecord value) {
                // Placeholders are bound in the INSERT's column order, 1 for nickname through 11
                // for id; changing the order on either side shifts values into the wrong columns,
                // and a null string bound here reaches a NOT NULL column and aborts the insert.
                if (value.nickname == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.nickname);
                }
                if (value.portrait == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.portrait);
                }
                if (value.state == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.state);
                }
                stmt.bindLong(4, value.callDuration);
                stmt.bindLong(5, value.date);
                if (value.channelName == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.channelName);
                }
                if (value.fromUserId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.fromUserId);
                }
                if (value.toUserId == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.toUserId);
                }
                stmt.bindLong(9, value.unread);
                if (value.accountId == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.accountId);
                }
                // A null id binds NULL, which lets SQLite assign the next AUTOINCREMENT key.
                if (value.id == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.id.intValue());
                }
            }
        };
        // The delete adapter is built but never kept
        new EntityDeletionOrUpdateAdapter<VideoRecord>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `video_record` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoRecord value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id.intValue());
                }
            }
        };
        // Placeholders are positional: call_duration comes first, then account_id and
        // channel_name, whatever the method's parameter order.
        this.__preparedStmtOfUpdateCallDuration = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE video_record SET call_duration=? WHERE account_id=? AND channel_name=?";
            }
        };
        // Only rows still at unread 1 for the account are rewritten to 0, so a second call changes
        // no rows.
        this.__preparedStmtOfMarkAllRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE video_record SET unread=0 WHERE account_id=? AND unread=1";
            }
        };
        this.__preparedStmtOfUpdateStateUnread = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE video_record SET state=?, date=?, unread=? WHERE account_id=? AND channel_name=?";
            }
        };
        this.__preparedStmtOfUpdateStateAndDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE video_record SET state=? ,date=? WHERE account_id=? AND channel_name=?";
            }
        };
    }

    @Override
    public void insertRecord(VideoRecord record) {
        // The insert gets its own transaction; if insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfVideoRecord.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateCallDuration(String accountId, String channelName, int callDuration) {
        __db.assertNotSuspendingTransaction();
        // Taken from the shared slot; the release in finally returns it even when the update
        // throws.
        SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCallDuration.acquire();
        int _argIndex = 1;
        // Binding follows the SQL, not the parameters: updateCallDuration("a1", "ch9", 42) binds 1
        // = 42, 2 = "a1", 3 = "ch9".
        _stmt.bindLong(_argIndex, callDuration);
        _argIndex = 2;
        // A null accountId binds NULL, and account_id = NULL is never true in SQL, so no row is
        // updated.
        if (accountId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, accountId);
        }
        _argIndex = 3;
        if (channelName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, channelName);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCallDuration.release(_stmt);
        }
    }

    @Override
    public int countUnread(String accountId) {
        final String _sql = "SELECT COUNT(*) FROM video_record WHERE account_id=? AND unread=1";
        // Pooled query sized for one argument; release in finally hands it back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (accountId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always yields one row, so the 0 branch covers only an empty cursor; a null
            // accountId gives 0 because comparing with NULL matches nothing.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void markAllRead(String accountId) {
        __db.assertNotSuspendingTransaction();
        // Same acquire, bind, transaction and release sequence as updateCallDuration, with the
        // account id as the only argument.
        SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllRead.acquire();
        int _argIndex = 1;
        if (accountId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, accountId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkAllRead.release(_stmt);
        }
    }

    @Override
    public void updateStateUnread(String accountId, String channelName, String state, long date,
                                  int unread) {
        __db.assertNotSuspendingTransaction();
        // Bound in SQL order: updateStateUnread("a1", "ch9", "s", 1700, 1) binds 1 = "s", 2 =
        // 1700, 3 = 1, 4 = "a1", 5 = "ch9".
        SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStateUnread.acquire();
        int _argIndex = 1;
        if (state == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, state);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, date);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, unread);
        _argIndex = 4;
        if (accountId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, accountId);
        }
        _argIndex = 5;
        if (channelName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, channelName);
        }
        // A failed update rolls back here, and the statement is still released in finally.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateStateUnread.release(_stmt);
        }
    }

    @Override
    public void updateStateAndDate(String accountId, String channelName, String state, long date) {
        __db.assertNotSuspendingTransaction();
        // Like updateStateUnread without unread, so four placeholders: state, date, account_id,
        // channel_name.
        SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStateAndDate.acquire();
        int _argIndex = 1;
        if (state == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, state);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, date);
        _argIndex = 3;
        if (accountId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, accountId);
        }
        _argIndex = 4;
        if (channelName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, channelName);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateStateAndDate.release(_stmt);
        }
    }

    @Override
    public List<VideoRecord> loadRecords(String accountId) {
        final String _sql = "SELECT * FROM video_record WHERE account_id=? ORDER BY date DESC";
        // Pooled one-argument query; cursor and query are both released in finally even if mapping
        // throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (accountId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once before the loop and throw if a column is
            // missing, so the column order of SELECT * does not matter.
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfCallDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "call_duration");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
            final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_id");
            final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_user_id");
            final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Presized to the row count; no matching rows yields an empty list, never null.
            final List<VideoRecord> _result = new ArrayList<VideoRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VideoRecord _item;
                final String _tmpNickname;
                // String columns are read null-aware, while call_duration, date and unread are
                // read directly as numbers.
                if (_cursor.isNull(_cursorIndexOfNickname)) {
                    _tmpNickname = null;
                } else {
                    _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                }
                final String _tmpPortrait;
                if (_cursor.isNull(_cursorIndexOfPortrait)) {
                    _tmpPortrait = null;
                } else {
                    _tmpPortrait = _cursor.getString(_cursorIndexOfPortrait);
                }
                final String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                final int _tmpCallDuration;
                _tmpCallDuration = _cursor.getInt(_cursorIndexOfCallDuration);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final String _tmpChannelName;
                if (_cursor.isNull(_cursorIndexOfChannelName)) {
                    _tmpChannelName = null;
                } else {
                    _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
                }
                final String _tmpFromUserId;
                if (_cursor.isNull(_cursorIndexOfFromUserId)) {
                    _tmpFromUserId = null;
                } else {
                    _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
                }
                final String _tmpToUserId;
                if (_cursor.isNull(_cursorIndexOfToUserId)) {
                    _tmpToUserId = null;
                } else {
                    _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
                }
                final int _tmpUnread;
                _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
                final String _tmpAccountId;
                if (_cursor.isNull(_cursorIndexOfAccountId)) {
                    _tmpAccountId = null;
                } else {
                    _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
                }
                // The constructor takes the ten non-key fields; id is not one of its arguments and
                // is assigned afterwards from the nullable id column.
                _item = new VideoRecord(_tmpNickname,_tmpPortrait,_tmpState,_tmpCallDuration,_tmpDate,_tmpChannelName,_tmpFromUserId,_tmpToUserId,_tmpUnread,_tmpAccountId);
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    // A NULL id stays null; otherwise the int is boxed into the Integer field.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.id = _tmpId;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
