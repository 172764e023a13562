/*
 * Room database that keeps sport content, sport record titles and women records in one file, with
 * a single shared instance created on first use. Every DAO comes from this instance.
 */
package com.zensavex.ringmobile.sport.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zensavex.ringmobile.women.WomenRecordBean;

/**
 * The schema is at version 1 and the builder adds no migrations. Changing any listed entity
 * therefore needs a version bump plus a migration or fallback, or Room will fail when it opens the
 * database.
 */
@Database(entities = {SportContentItemDb.class, WomenRecordBean.class, SportRecordTitleDb.class}, version = 1, exportSchema = false)
public abstract class SportRecordDbDataBase extends RoomDatabase {

    private static SportRecordDbDataBase sportRecordDbDataBase;

    // Synchronized so that concurrent first calls build only one instance. Later calls return the
    // cached object whatever context they pass.
    public static synchronized SportRecordDbDataBase getSportRecordDbDataBase(Context context) {
        if (sportRecordDbDataBase == null) {
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing, so
            // slow queries can block that thread.
            sportRecordDbDataBase = Room.databaseBuilder(context, SportRecordDbDataBase.class, "minizone_room_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return sportRecordDbDataBase;
    }

    //DAO
    public abstract SportContentItemDAO sportContentItemDAO();

    public abstract WomenRecordDAO womenRecordDAO();

    public abstract SportRecordTitleDAO sportRecordTitleDAO();
}
