/*
 * Room entity for the video_record table. Fields with @ColumnInfo use the listed column names and
 * the rest use their property names; unread and account_id are the columns added by the
 * AppDatabase migrations.
 */
package com.example.myapplication.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "video_record")
data class VideoRecord(


    @JvmField val nickname: String,

    @JvmField val portrait: String,

    @JvmField val state: String,

    @JvmField @ColumnInfo(name = "call_duration") val callDuration: Int,

    @JvmField val date: Long,
    @JvmField @ColumnInfo(name = "channel_name") val channelName: String,

    @JvmField @ColumnInfo(name = "from_user_id") val fromUserId:String,

    @JvmField @ColumnInfo(name = "to_user_id") val toUserId:String,

    @JvmField val unread: Int,

    @JvmField @ColumnInfo(name = "account_id") val accountId : String


){
    /**
     * Left null so that SQLite assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField
     var id: Int? = null
}
