/*
 * Gives the app one shared Room database, stored under the name modds and holding the
 * TitanModObjectModel entity, and hands out its DAO.
 */
package joj.margarita.filipinu.model;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {TitanModObjectModel.class}, version = 1)
public abstract class TitanModModelDatabase extends RoomDatabase {

    private static volatile TitanModModelDatabase INSTANCE;

    public abstract TitanModDAO getDAO();

    // Double-checked locking on the volatile INSTANCE builds the database once even when the first
    // calls arrive concurrently. Building from the application context keeps the singleton from
    // holding on to the Context that was passed in, and allowMainThreadQueries lets the
    // synchronous DAO calls run on the UI thread.
    public static TitanModModelDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (TitanModModelDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            TitanModModelDatabase.class,"modds")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
