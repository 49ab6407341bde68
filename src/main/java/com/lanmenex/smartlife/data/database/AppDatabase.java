/*
 * Holds the app's one Room database, stored in the file smartlife.db, with four entity tables and
 * DAOs for devices, houses and rooms. getInstance builds it on first use under a lock on the
 * class, so two threads making the first call at once still share one instance. SmartLifeApp's
 * onCreate makes that first call at start.
 */
package com.lanmenex.smartlife.data.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanmenex.smartlife.data.database.dao.DeviceDao;
import com.lanmenex.smartlife.data.database.dao.HouseDao;
import com.lanmenex.smartlife.data.database.dao.RoomDao;
import com.lanmenex.smartlife.data.database.entity.DeviceDetail;
import com.lanmenex.smartlife.data.database.entity.HouseDetail;
import com.lanmenex.smartlife.data.database.entity.MemberDetail;
import com.lanmenex.smartlife.data.database.entity.RoomDetail;

/**
 * The app's database. The mesh layer reads and writes it on the thread it runs on, the main thread
 * included, so main-thread queries are allowed.
 */
@Database(entities = {DeviceDetail.class, HouseDetail.class, RoomDetail.class, MemberDetail.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "smartlife.db";
    // This is volatile so that a thread reading it outside the lock sees a fully built database.
    private static volatile AppDatabase INSTANCE;

    public abstract DeviceDao deviceDao();

    public abstract HouseDao houseDao();

    public abstract RoomDao roomDao();

    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is kept instead of the caller's, so a context passed
                    // in from an activity is not held by this singleton.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
