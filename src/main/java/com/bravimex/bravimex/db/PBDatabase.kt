/*
 * Defines the app's Room database holding posts, users and post impressions, and hands out one DAO
 * for each. A caller builds an instance through create, which opens the named file and upgrades an
 * older schema with the listed migrations before any DAO is used.
 */
package com.bravimex.bravimex.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bravimex.bravimex.db.dao.PBPostDao
import com.bravimex.bravimex.db.dao.PBUserDao
import com.bravimex.bravimex.db.dao.PostImpressionsDao
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.sdk.models.PBUser
import com.bravimex.bravimex.sdk.models.PostImpression

/**
 * The version must rise whenever one of the three entity classes changes its columns, because Room
 * compares it with the version stored in the file to decide whether to migrate.
 */
@Database(entities = [PBPost::class, PBUser::class, PostImpression::class], version = 29)
abstract class PBDatabase : RoomDatabase() {

    abstract fun postDao(): PBPostDao

    abstract fun userDao(): PBUserDao

    abstract fun postImpressionsDao(): PostImpressionsDao

    companion object {

        /**
         * Name of the on-device database file; changing it makes the app open a new, empty
         * database.
         */
        private const val DB_NAME = "pb_database"

        /**
         * Each step only adds a column, so existing rows keep their data and read the new field as
         * null, or 0 for the non-null type.
         */
        private val MIGRATION_23_24: Migration = object : Migration(23, 24) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE posts ADD COLUMN created TEXT")
            }
        }

        private val MIGRATION_24_25: Migration = object : Migration(24, 25) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE posts ADD COLUMN additionalContent TEXT")
            }
        }

        private val MIGRATION_25_26: Migration = object : Migration(25, 26) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE posts ADD COLUMN type INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Each call builds a separate database object. Room applies migrations only when they form
         * a complete chain from the stored version up to the declared version. Otherwise
         * fallbackToDestructiveMigration drops and recreates every table, and the stored rows are
         * lost.
         */
        @JvmStatic
        fun create(context: Context): PBDatabase =
                Room.databaseBuilder(context, PBDatabase::class.java, DB_NAME)
                        .addMigrations(MIGRATION_23_24, MIGRATION_24_25, MIGRATION_25_26)
                        .fallbackToDestructiveMigration()
                        .build()
    }
}
