package com.elsatec.mobokey.models;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's local Room database with the CarData, NotificationData and Contact tables. One
 * instance is shared by the whole app; AppDatabase_Impl is its implementation.
 */
@Database(entities = {CarDataModel.class, NotificationDataModel.class, ContactsModel.class}, version = 6)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase INSTANCE;

    public abstract CarDataInterface carDataModelInterface();

    public abstract NotificationDataInterface notificationModelIterface();

    public abstract ContactsDataInterface contactsDao();

    /**
     * Queries run on the calling thread (the app reads at start-up on the main thread). There are
     * no migrations, so a schema change rebuilds the tables empty.
     */
    public static AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "mobokey-database")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return INSTANCE;
    }

    /**
     * Forgets the shared instance without closing it; holders of the old reference keep using it.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }
}
