/*
 * Wraps the Room DAO, passing each call straight through and returning reads as ArrayList. Every
 * call runs synchronously on the caller's thread, which the database builder permits even on the
 * main thread.
 */
package joj.margarita.filipinu.model;

import android.content.Context;

import java.util.ArrayList;

public class DatabaseQueries {

    private TitanModModelDatabase database;
    private Context activityContext;

    public DatabaseQueries (Context context, TitanModModelDatabase database) {
        this.activityContext = context;
        this.database = database;
    }

    public ArrayList<TitanModObjectModel> getAllItems() {

        // The cast holds because TitanModDAO_Impl builds each of its results as an ArrayList.
        return (ArrayList<TitanModObjectModel>) database.getDAO().getAllItemsFromDatabase();
    }

    public ArrayList<TitanModObjectModel> getFavoriteModsList() {

        return (ArrayList<TitanModObjectModel>) database.getDAO().getAllFavoriteModsFromDatabase();
    }

    public void insertModIntoDatabase(TitanModObjectModel modObjectModel) {
        database.getDAO().insertModIntoDatabase(modObjectModel);
    }

    public void updateModInDatabase(TitanModObjectModel modObjectModel) {
        database.getDAO().updateModItemInDatabase(modObjectModel);
    }
}
