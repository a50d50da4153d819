/*
 * Declares Room access to user_info: findUserInfo returns the row with the given userId or null
 * when none matches, insertUserInfo adds a row under Room's default abort-on-conflict rule, and
 * updateUserInfo rewrites the row matched by its userId primary key.
 */
package com.example.myapplication.db;

import androidx.room.Dao;

@Dao
public abstract interface UserInfoDao {
    
    @org.jetbrains.annotations.Nullable
    @androidx.room.Query(value = "SELECT * FROM user_info WHERE userId = :userId")
    public abstract com.example.myapplication.model.UserInfo findUserInfo(@org.jetbrains.annotations.Nullable
    java.lang.String userId);
    
    @androidx.room.Insert
    public abstract void insertUserInfo(@org.jetbrains.annotations.NotNull
    com.example.myapplication.model.UserInfo userInfo);
    
    @androidx.room.Update
    public abstract void updateUserInfo(@org.jetbrains.annotations.NotNull
    com.example.myapplication.model.UserInfo userInfo);
}
