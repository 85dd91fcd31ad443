/*
 * Declares the Room operations on the mods table: inserting one model, updating one, and reading
 * all rows, the favorite rows, or the rows whose tf78lgt3 equals a given value.
 */
package joj.margarita.filipinu.model;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TitanModDAO {

    /**
     * A conflicting insert fails with an exception instead of overwriting the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertModIntoDatabase(TitanModObjectModel titanModObjectModel);

    @Update
    void updateModItemInDatabase(TitanModObjectModel titanModObjectModel);

    @Query("select * from mods")
    List<TitanModObjectModel> getAllItemsFromDatabase();

    @Query("select * from mods where isFav = 1")
    List<TitanModObjectModel> getAllFavoriteModsFromDatabase();

    @Query("select * from mods where tf78lgt3= :name")
    List<TitanModObjectModel> getModByName(String name);

}
