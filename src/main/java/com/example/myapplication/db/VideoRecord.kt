package com.example.myapplication.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * unread and account_id were added by migrations with defaults 0 and '', so older rows load with
 * those values.
 */
@Entity(tableName = "video_record")
data class VideoRecord(


    val nickname: String,

    val portrait: String,

    val state: String,

    @ColumnInfo val callDuration: Int,

    val date: Long,
    @ColumnInfo val channelName: String,

    @ColumnInfo val fromUserId:String,

    @ColumnInfo val toUserId:String,

    val unread: Int,

    @ColumnInfo(name = "account_id") val accountId : String


){
    @PrimaryKey
     var id: Int? = null
}
