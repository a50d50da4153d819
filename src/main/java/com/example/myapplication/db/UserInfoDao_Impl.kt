/*
 * Implements UserInfoDao by hand over the user_info table of the RoomDatabase passed to the
 * constructor. Two statement adapters are built once in init and turn a UserInfo into bound
 * parameters: one for INSERT and one for an UPDATE keyed by userId. insertUserInfo and
 * updateUserInfo run these adapters inside a transaction. findUserInfo goes the other way and
 * reads one cursor row back into a new UserInfo. Booleans are stored as 1/0 integers, absent
 * strings as NULL, and the tag and media lists as Gson JSON text, so the write and read sides must
 * agree on these encodings and on the column order in the SQL strings.
 */
package com.example.myapplication.db

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.example.myapplication.model.UserInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class UserInfoDao_Impl (private val __db: RoomDatabase) :
    UserInfoDao {
    /**
     * Built in init and reused by each insertUserInfo call; it prepares the SQL from createQuery
     * and fills the parameters through bind for each entity.
     */
    private val __insertionAdapterOfUserInfo: EntityInsertionAdapter<UserInfo>

    /**
     * Used by updateUserInfo. Its handle call binds the entity and returns the number of rows
     * changed, and updateUserInfo does not use that count.
     */
    private val __updateAdapterOfUserInfo: EntityDeletionOrUpdateAdapter<UserInfo>

    private val __stringListConverters: StringListConverters = StringListConverters()
    private val __mediaListConverters: MediaListConverters =
        MediaListConverters()

    /**
     * Both adapters bind parameters by position, so the n-th ? in each SQL string must match index
     * n in its bind method. Adding a column means editing the SQL and the indexes in both
     * adapters, plus adding the column read in findUserInfo.
     */
    init {
        this.__insertionAdapterOfUserInfo = object : EntityInsertionAdapter<UserInfo>(__db) {
            // OR ABORT makes a constraint conflict, such as a second row with an existing key,
            // abort this statement and throw. That exception skips setTransactionSuccessful in
            // insertUserInfo, so the transaction rolls back.
            protected override fun createQuery(): String {
                return "INSERT OR ABORT INTO `user_info` (`auditStatus`,`availableCoins`,`followNum`,`isAnswer`,`isBlock`,`isHavePassword`,`isInternal`,`isRecharge`,`isSwitchNotDisturbCall`,`isSwitchNotDisturbIm`,`isFriend`,`praiseNum`,`unitPrice`,`rongcloudToken`,`tagsList`,`mediaList`,`userId`,`userType`,`nickname`,`avatar`,`avatarUrl`,`avatarThumbUrl`,`avatarMiddleThumbUrl`,`gender`,`birthday`,`age`,`language`,`country`,`about`,`level`,`isVip`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            // Indexes follow the column list, from 1 for auditStatus to 31 for isVip. Int fields
            // are widened to Long because SQLite integers are bound as 64-bit values.
            protected override fun bind(statement: SupportSQLiteStatement, entity: UserInfo) {
                statement.bindLong(1, entity.auditStatus.toLong())
                statement.bindLong(2, entity.availableCoins.toLong())
                statement.bindLong(3, entity.followNum.toLong())
                // Booleans are stored as 1 or 0, and findUserInfo turns any non-zero value back
                // into true.
                statement.bindLong(4, (if (entity.isAnswer()) 1 else 0).toLong())
                statement.bindLong(5, (if (entity.isBlock()) 1 else 0).toLong())
                statement.bindLong(6, (if (entity.isHavePassword()) 1 else 0).toLong())
                statement.bindLong(7, (if (entity.isInternal()) 1 else 0).toLong())
                statement.bindLong(8, (if (entity.isRecharge()) 1 else 0).toLong())
                statement.bindLong(9, (if (entity.isSwitchNotDisturbCall) 1 else 0).toLong())
                statement.bindLong(10, (if (entity.isSwitchNotDisturbIm()) 1 else 0).toLong())
                statement.bindLong(11, (if (entity.isFriend()) 1 else 0).toLong())
                statement.bindLong(12, entity.praiseNum.toLong())
                statement.bindLong(13, entity.unitPrice.toLong())
                // Absent strings go through bindNull, because Android's bindString does not accept
                // a null value.
                if (entity.rongcloudToken == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, entity.rongcloudToken)
                }
                // The tag list is stored as JSON text; for example, listOf("a","b") becomes
                // ["a","b"]. A null list serialises to the text null, so this column never holds
                // SQL NULL from this path, and findUserInfo parses that text back to a null list.
                val bean:List<String>?=entity.getTagsList()
                val result = Gson().toJson(bean)
                statement.bindString(15, result)

                // The media list is serialised to JSON text in the same way.
                val mediaBean:List<UserInfo.Media>?=entity.mediaList
                val mediaResult = Gson().toJson(mediaBean)
                statement.bindString(16, mediaResult)
                // userId is bound like the other optional strings, and it is also the value the
                // update adapter later matches on.
                if (entity.userId == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, entity.userId)
                }
                statement.bindLong(18, entity.getUserType().toLong())
                if (entity.getNickname() == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, entity.getNickname())
                }
                if (entity.getAvatar() == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, entity.getAvatar())
                }
                if (entity.getAvatarUrl() == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, entity.getAvatarUrl())
                }
                if (entity.getAvatarThumbUrl() == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindString(22, entity.getAvatarThumbUrl())
                }
                if (entity.getAvatarMiddleThumbUrl() == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindString(23, entity.getAvatarMiddleThumbUrl())
                }
                statement.bindLong(24, entity.getGender().toLong())
                if (entity.getBirthday() == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindString(25, entity.getBirthday())
                }
                statement.bindLong(26, entity.getAge().toLong())
                if (entity.getLanguage() == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindString(27, entity.getLanguage())
                }
                if (entity.getCountry() == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindString(28, entity.getCountry())
                }
                if (entity.getAbout() == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindString(29, entity.getAbout())
                }
                statement.bindLong(30, entity.getLevel().toLong())
                statement.bindLong(31, (if (entity.isVip()) 1 else 0).toLong())
            }
        }
        // Repeats the insert binding for indexes 1 to 31 and adds one more parameter for the WHERE
        // clause, so the two bind methods must change together.
        this.__updateAdapterOfUserInfo = object : EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
            protected override fun createQuery(): String {
                // Every column, userId included, is overwritten on the row whose userId equals the
                // entity's. If no row matches, nothing changes and no error is raised.
                return "UPDATE OR ABORT `user_info` SET `auditStatus` = ?,`availableCoins` = ?,`followNum` = ?,`isAnswer` = ?,`isBlock` = ?,`isHavePassword` = ?,`isInternal` = ?,`isRecharge` = ?,`isSwitchNotDisturbCall` = ?,`isSwitchNotDisturbIm` = ?,`isFriend` = ?,`praiseNum` = ?,`unitPrice` = ?,`rongcloudToken` = ?,`tagsList` = ?,`mediaList` = ?,`userId` = ?,`userType` = ?,`nickname` = ?,`avatar` = ?,`avatarUrl` = ?,`avatarThumbUrl` = ?,`avatarMiddleThumbUrl` = ?,`gender` = ?,`birthday` = ?,`age` = ?,`language` = ?,`country` = ?,`about` = ?,`level` = ?,`isVip` = ? WHERE `userId` = ?"
            }

            protected override fun bind(statement: SupportSQLiteStatement, entity: UserInfo) {
                statement.bindLong(1, entity.auditStatus.toLong())
                statement.bindLong(2, entity.availableCoins.toLong())
                statement.bindLong(3, entity.followNum.toLong())
                statement.bindLong(4, (if (entity.isAnswer()) 1 else 0).toLong())
                statement.bindLong(5, (if (entity.isBlock()) 1 else 0).toLong())
                statement.bindLong(6, (if (entity.isHavePassword()) 1 else 0).toLong())
                statement.bindLong(7, (if (entity.isInternal()) 1 else 0).toLong())
                statement.bindLong(8, (if (entity.isRecharge()) 1 else 0).toLong())
                statement.bindLong(9, (if (entity.isSwitchNotDisturbCall) 1 else 0).toLong())
                statement.bindLong(10, (if (entity.isSwitchNotDisturbIm()) 1 else 0).toLong())
                statement.bindLong(11, (if (entity.isFriend()) 1 else 0).toLong())
                statement.bindLong(12, entity.praiseNum.toLong())
                statement.bindLong(13, entity.unitPrice.toLong())
                if (entity.rongcloudToken == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, entity.rongcloudToken)
                }
                // Uses the same JSON encoding as the insert adapter, so a row written by either
                // path reads back the same way in findUserInfo.
                val bean:List<String>?=entity.getTagsList()
                val result = Gson().toJson(bean)
                statement.bindString(15, result)

                val mediaBean:List<UserInfo.Media>?=entity.mediaList
                val mediaResult = Gson().toJson(mediaBean)
                statement.bindString(16, mediaResult)
                if (entity.userId == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, entity.userId)
                }
                statement.bindLong(18, entity.getUserType().toLong())
                if (entity.getNickname() == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, entity.getNickname())
                }
                if (entity.getAvatar() == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, entity.getAvatar())
                }
                if (entity.getAvatarUrl() == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, entity.getAvatarUrl())
                }
                if (entity.getAvatarThumbUrl() == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindString(22, entity.getAvatarThumbUrl())
                }
                if (entity.getAvatarMiddleThumbUrl() == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindString(23, entity.getAvatarMiddleThumbUrl())
                }
                statement.bindLong(24, entity.getGender().toLong())
                if (entity.getBirthday() == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindString(25, entity.getBirthday())
                }
                statement.bindLong(26, entity.getAge().toLong())
                if (entity.getLanguage() == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindString(27, entity.getLanguage())
                }
                if (entity.getCountry() == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindString(28, entity.getCountry())
                }
                if (entity.getAbout() == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindString(29, entity.getAbout())
                }
                statement.bindLong(30, entity.getLevel().toLong())
                statement.bindLong(31, (if (entity.isVip()) 1 else 0).toLong())
                // Index 32 feeds the WHERE userId = ? test. When userId is null, NULL = NULL is
                // not true in SQL, so no row is updated.
                if (entity.userId == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindString(32, entity.userId)
                }
            }
        }
    }

    /**
     * Runs the insert in its own transaction. setTransactionSuccessful is reached only if insert
     * returns normally, and endTransaction in finally then commits. If insert throws, the
     * transaction rolls back and the exception reaches the caller.
     */
    override fun insertUserInfo(userInfo: UserInfo) {
        // Room's check that this blocking call is not made from inside a suspending transaction
        // owned by another thread; it throws if it is.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfUserInfo.insert(userInfo)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Uses the same transaction pattern as insertUserInfo. The row count from handle is dropped,
     * so an update for an unknown userId ends without any signal.
     */
    override fun updateUserInfo(userInfo: UserInfo) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __updateAdapterOfUserInfo.handle(userInfo)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Returns the first row whose userId matches, or null when none does. userId is bound as
     * parameter 1. A null argument binds NULL, and since userId = NULL never holds in SQL, the
     * method then returns null.
     */
    override fun findUserInfo(userId: String?): UserInfo? {
        val _sql: String = "SELECT * FROM user_info WHERE userId=?"
        // Takes a query object with one argument slot from Room's shared pool. It must go back to
        // the pool through release in the finally block.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        if (userId == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, userId)
        }
        __db.assertNotSuspendingTransaction()
        // false skips the cursor copy that Room can make, and null means no cancellation signal.
        // The query runs as a blocking call on the calling thread.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
            // Column positions are looked up by name once before any value is read. A missing
            // column makes getColumnIndexOrThrow throw IllegalArgumentException instead of reading
            // the wrong field.
            val _cursorIndexOfAuditStatus: Int = getColumnIndexOrThrow(_cursor, "auditStatus")
            val _cursorIndexOfAvailableCoins: Int =
                getColumnIndexOrThrow(_cursor, "availableCoins")
            val _cursorIndexOfFollowNum: Int = getColumnIndexOrThrow(_cursor, "followNum")
            val _cursorIndexOfAnswer: Int = getColumnIndexOrThrow(_cursor, "isAnswer")
            val _cursorIndexOfBlock: Int = getColumnIndexOrThrow(_cursor, "isBlock")
            val _cursorIndexOfHavePassword: Int = getColumnIndexOrThrow(_cursor, "isHavePassword")
            val _cursorIndexOfInternal: Int = getColumnIndexOrThrow(_cursor, "isInternal")
            val _cursorIndexOfRecharge: Int = getColumnIndexOrThrow(_cursor, "isRecharge")
            val _cursorIndexOfSwitchNotDisturbCall: Int =
                getColumnIndexOrThrow(_cursor, "isSwitchNotDisturbCall")
            val _cursorIndexOfSwitchNotDisturbIm: Int =
                getColumnIndexOrThrow(_cursor, "isSwitchNotDisturbIm")
            val _cursorIndexOfFriend: Int = getColumnIndexOrThrow(_cursor, "isFriend")
            val _cursorIndexOfPraiseNum: Int = getColumnIndexOrThrow(_cursor, "praiseNum")
            val _cursorIndexOfUnitPrice: Int = getColumnIndexOrThrow(_cursor, "unitPrice")
            val _cursorIndexOfRongcloudToken: Int =
                getColumnIndexOrThrow(_cursor, "rongcloudToken")
            val _cursorIndexOfTagsList: Int = getColumnIndexOrThrow(_cursor, "tagsList")
            val _cursorIndexOfMediaList: Int = getColumnIndexOrThrow(_cursor, "mediaList")
            val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
            val _cursorIndexOfUserType: Int = getColumnIndexOrThrow(_cursor, "userType")
            val _cursorIndexOfNickname: Int = getColumnIndexOrThrow(_cursor, "nickname")
            val _cursorIndexOfAvatar: Int = getColumnIndexOrThrow(_cursor, "avatar")
            val _cursorIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_cursor, "avatarUrl")
            val _cursorIndexOfAvatarThumbUrl: Int = getColumnIndexOrThrow(_cursor, "avatarThumbUrl")
            val _cursorIndexOfAvatarMiddleThumbUrl: Int =
                getColumnIndexOrThrow(_cursor, "avatarMiddleThumbUrl")
            val _cursorIndexOfGender: Int = getColumnIndexOrThrow(_cursor, "gender")
            val _cursorIndexOfBirthday: Int = getColumnIndexOrThrow(_cursor, "birthday")
            val _cursorIndexOfAge: Int = getColumnIndexOrThrow(_cursor, "age")
            val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
            val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
            val _cursorIndexOfAbout: Int = getColumnIndexOrThrow(_cursor, "about")
            val _cursorIndexOfLevel: Int = getColumnIndexOrThrow(_cursor, "level")
            val _cursorIndexOfIsVip: Int = getColumnIndexOrThrow(_cursor, "isVip")
            val _result: UserInfo?
            if (_cursor.moveToFirst()) {
                _result = UserInfo()
                _result.auditStatus = _cursor.getInt(_cursorIndexOfAuditStatus)
                _result.availableCoins = _cursor.getInt(_cursorIndexOfAvailableCoins)
                _result.followNum = _cursor.getInt(_cursorIndexOfFollowNum)
                // Any non-zero integer reads as true: stored 1 gives true, and 0 gives false.
                val _tmp: Int = _cursor.getInt(_cursorIndexOfAnswer)
                _result.isAnswer = _tmp != 0
                val _tmp_1: Int = _cursor.getInt(_cursorIndexOfBlock)
                _result.isBlock = _tmp_1 != 0
                val _tmp_2: Int = _cursor.getInt(_cursorIndexOfHavePassword)
                _result.isHavePassword = _tmp_2 != 0
                val _tmp_3: Int = _cursor.getInt(_cursorIndexOfInternal)
                _result.isInternal = _tmp_3 != 0
                val _tmp_4: Int = _cursor.getInt(_cursorIndexOfRecharge)
                _result.isRecharge = _tmp_4 != 0
                val _tmp_5: Int = _cursor.getInt(_cursorIndexOfSwitchNotDisturbCall)
                _result.isSwitchNotDisturbCall = _tmp_5 != 0
                val _tmp_6: Int = _cursor.getInt(_cursorIndexOfSwitchNotDisturbIm)
                _result.isSwitchNotDisturbIm = _tmp_6 != 0
                val _tmp_7: Int = _cursor.getInt(_cursorIndexOfFriend)
                _result.isFriend = _tmp_7 != 0
                _result.praiseNum = _cursor.getInt(_cursorIndexOfPraiseNum)
                _result.unitPrice = _cursor.getInt(_cursorIndexOfUnitPrice)
                // Nullable text columns are checked with isNull first, so an SQL NULL becomes a
                // Kotlin null.
                _result.rongcloudToken =
                    if (_cursor.isNull(_cursorIndexOfRongcloudToken)) null
                    else _cursor.getString(_cursorIndexOfRongcloudToken)
                // The tag column holds the JSON written by the adapters. TypeToken keeps the
                // List<String> element type that erasure would otherwise drop, so Gson builds a
                // list of strings. For example, ["a","b"] gives listOf("a","b"), and the text null
                // gives a null list.
                val mJson1 = _cursor.getString(_cursorIndexOfTagsList)
                val listType1 = object : TypeToken<List<String>>() {}.type
                val tagsList = Gson().fromJson<List<String>>(mJson1, listType1)
                _result.setTagsList(tagsList)

                val mJson2 = _cursor.getString(_cursorIndexOfMediaList)
                // The media list is parsed the same way. Because the TypeToken names
                // UserInfo.Media, Gson builds each element as that type rather than as a generic
                // map.
                val listType2 = object : TypeToken<List<UserInfo.Media>>() {}.type
                val mediaList = Gson().fromJson<List<UserInfo.Media>>(mJson2, listType2)
                _result.mediaList=mediaList
                _result.userId =
                    if (_cursor.isNull(_cursorIndexOfUserId)) null else _cursor.getString(
                        _cursorIndexOfUserId
                    )
                _result.setUserType(_cursor.getInt(_cursorIndexOfUserType))
                _result.nickname =
                    if (_cursor.isNull(_cursorIndexOfNickname)) null else _cursor.getString(
                        _cursorIndexOfNickname
                    )
                _result.avatar =
                    if (_cursor.isNull(_cursorIndexOfAvatar)) null else _cursor.getString(
                        _cursorIndexOfAvatar
                    )
                _result.avatarUrl =
                    if (_cursor.isNull(_cursorIndexOfAvatarUrl)) null else _cursor.getString(
                        _cursorIndexOfAvatarUrl
                    )
                _result.avatarThumbUrl =
                    if (_cursor.isNull(_cursorIndexOfAvatarThumbUrl)) null else _cursor.getString(
                        _cursorIndexOfAvatarThumbUrl
                    )
                _result.avatarMiddleThumbUrl =
                    if (_cursor.isNull(_cursorIndexOfAvatarMiddleThumbUrl)) null else _cursor.getString(
                        _cursorIndexOfAvatarMiddleThumbUrl
                    )
                _result.gender = _cursor.getInt(_cursorIndexOfGender)
                _result.birthday =
                    if (_cursor.isNull(_cursorIndexOfBirthday)) null else _cursor.getString(
                        _cursorIndexOfBirthday
                    )
                _result.age = _cursor.getInt(_cursorIndexOfAge)
                _result.language =
                    if (_cursor.isNull(_cursorIndexOfLanguage)) null else _cursor.getString(
                        _cursorIndexOfLanguage
                    )
                _result.country =
                    if (_cursor.isNull(_cursorIndexOfCountry)) null else _cursor.getString(
                        _cursorIndexOfCountry
                    )
                _result.about =
                    if (_cursor.isNull(_cursorIndexOfAbout)) null else _cursor.getString(
                        _cursorIndexOfAbout
                    )
                _result.setLevel(_cursor.getInt(_cursorIndexOfLevel))
                val _tmp_24: Int = _cursor.getInt(_cursorIndexOfIsVip)
                _result.isVip =_tmp_24 != 0
            } else {
                _result = null
            }
            // Returning inside try still runs the finally block before the value reaches the
            // caller.
            return _result
        } finally {
            // The cursor is closed and the pooled statement is released on every path, including
            // when a column lookup or a JSON parse throws.
            _cursor.close()
            _statement.release()
        }
    }
}
