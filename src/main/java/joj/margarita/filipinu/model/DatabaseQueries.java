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

        ArrayList<TitanModObjectModel> listToReturn = new ArrayList<>();
        // The cast holds only because the generated DAO builds its results as an ArrayList. Any
        // other List type would throw ClassCastException.
        listToReturn = (ArrayList<TitanModObjectModel>) database.getDAO().getAllItemsFromDatabase();
        return listToReturn;
    }

    public ArrayList<TitanModObjectModel> getFavoriteModsList() {

        ArrayList<TitanModObjectModel> favMods = new ArrayList<>();
        favMods = (ArrayList<TitanModObjectModel>) database.getDAO().getAllFavoriteModsFromDatabase();
        return favMods;
    }

    public void insertModIntoDatabase(TitanModObjectModel modObjectModel) {
        // Throws if a row with the same key already exists.
        database.getDAO().insertModIntoDatabase(modObjectModel);
    }

    public void updateModInDatabase(TitanModObjectModel modObjectModel) {
        database.getDAO().updateModItemInDatabase(modObjectModel);
    }
}
