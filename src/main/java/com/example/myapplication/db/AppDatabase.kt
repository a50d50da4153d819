/*
 * Defines the Room database that stores the video_record and user_info tables at schema version 3,
 * and hands out one shared instance of it. getInstance builds the database from the application
 * context on the first call and returns the same object after that. Callers then reach the tables
 * through the two DAO accessors. When an older database file is opened, the 1→2 and 2→3 migrations
 * run in order. A version with no migration path is dropped and recreated.
 */
package com.example.myapplication.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.LogUtils
import com.example.myapplication.base.BaseApplication
import com.example.myapplication.model.UserInfo

@Database(
    entities = [VideoRecord::class, UserInfo::class], version = 3
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun videoRecordDao(): VideoRecordDao

    abstract fun userInfoDao(): UserInfoDao

    companion object {

        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(): AppDatabase {
            // Double-checked locking: if two threads both pass the first test, the second test
            // inside the lock stops them from each building a database. @Volatile makes the
            // finished write visible to the other threads.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance =
                            buildDatabase(
                                BaseApplication.appContext.getApplicationContext()
                            )
                    }
                }
            }
            return instance!!
        }

        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "app-database"
            )
                .addMigrations(
                    MIGRATION_1_2,MIGRATION_2_3
                )
                .fallbackToDestructiveMigration()
                .addCallback(object : Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    LogUtils.d("数据库创建")
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    LogUtils.d("数据库打开")
                }
            }).build()
        }

        /**
         * Existing rows take the column default, so the NOT NULL constraint holds after the ALTER.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE video_record ADD COLUMN unread INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE video_record ADD COLUMN account_id varchar(128) NOT NULL DEFAULT ''")
            }
        }


    }
}
