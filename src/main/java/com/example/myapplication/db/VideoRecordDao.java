/*
 * Declares Room's data access for video_record rows, each call scoped to one account_id. Records
 * are inserted whole, then found by the account_id and channel_name pair to update call duration,
 * or state and date with or without the unread flag; the schema does not make that pair unique, so
 * each update changes every matching row. countUnread and markAllRead work on rows whose unread is
 * 1, and loadRecords returns one account's rows with the newest date first.
 */
package com.example.myapplication.db;

import androidx.room.Dao;

@Dao
public abstract interface VideoRecordDao {
    
    @androidx.room.Insert
    public abstract void insertRecord(@org.jetbrains.annotations.NotNull
    com.example.myapplication.db.VideoRecord record);
    
    @androidx.room.Query(value = "UPDATE video_record SET call_duration=:callDuration WHERE account_id=:accountId AND channel_name=:channelName")
    public abstract void updateCallDuration(@org.jetbrains.annotations.NotNull
    java.lang.String accountId, @org.jetbrains.annotations.NotNull
    java.lang.String channelName, int callDuration);
    
    /**
     * Counts only rows whose unread is exactly 1; any other non-zero value is not counted.
     */
    @androidx.room.Query(value = "SELECT COUNT(*) FROM video_record WHERE account_id=:accountId AND unread=1")
    public abstract int countUnread(@org.jetbrains.annotations.NotNull
    java.lang.String accountId);
    
    @androidx.room.Query(value = "UPDATE video_record SET unread=0 WHERE account_id=:accountId AND unread=1")
    public abstract void markAllRead(@org.jetbrains.annotations.NotNull
    java.lang.String accountId);
    
    /**
     * Sets state, date and unread together, whereas updateStateAndDate below leaves unread
     * unchanged.
     */
    @androidx.room.Query(value = "UPDATE video_record SET state=:state, date=:date, unread=:unread WHERE account_id=:accountId AND channel_name=:channelName")
    public abstract void updateStateUnread(@org.jetbrains.annotations.NotNull
    java.lang.String accountId, @org.jetbrains.annotations.NotNull
    java.lang.String channelName, @org.jetbrains.annotations.NotNull
    java.lang.String state, long date, int unread);
    
    @androidx.room.Query(value = "UPDATE video_record SET state=:state ,date=:date WHERE account_id=:accountId AND channel_name=:channelName")
    public abstract void updateStateAndDate(@org.jetbrains.annotations.NotNull
    java.lang.String accountId, @org.jetbrains.annotations.NotNull
    java.lang.String channelName, @org.jetbrains.annotations.NotNull
    java.lang.String state, long date);
    
    @androidx.room.Query(value = "SELECT * FROM video_record WHERE account_id=:accountId ORDER BY date DESC")
    @org.jetbrains.annotations.NotNull
    public abstract java.util.List<com.example.myapplication.db.VideoRecord> loadRecords(@org.jetbrains.annotations.NotNull
    java.lang.String accountId);
}
