/*
 * Runs Room through Robolectric and checks four rules: the favourites query, updates, reopening an
 * existing database file, and parse() stopping at an incomplete mod. setUp gives each test a new
 * in-memory database and a DatabaseQueries over it, and tearDown closes it. The mod helper inserts
 * every row the tests read. The file test replaces those queries with the singleton from
 * getDatabase. The parse test hands ParseJson a context whose assets come from a temporary zip.
 */
package joj.margarita.filipinu;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import androidx.room.Room;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import joj.margarita.filipinu.ParseJson.ParseJson;
import joj.margarita.filipinu.model.DatabaseQueries;
import joj.margarita.filipinu.model.TitanModModelDatabase;
import joj.margarita.filipinu.model.TitanModObjectModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the lists and the fill rest on: the favourites query, updates and parse(). */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private TitanModModelDatabase db;
    private DatabaseQueries queries;

    @Before
    public void setUp() {
        // Room rejects queries on the main thread unless this is set, and the tests call the
        // queries directly on that thread.
        db = Room.inMemoryDatabaseBuilder(app, TitanModModelDatabase.class).allowMainThreadQueries().build();
        queries = new DatabaseQueries(app, db);
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Inserts a row whose description is derived from its title, so "b" gets "b description", and
     * returns the same object for later edits.
     */
    private TitanModObjectModel mod(String title, boolean fav) {
        TitanModObjectModel mod = new TitanModObjectModel();
        mod.setTf78lgt3(title);
        mod.setTf78lgd4(title + " description");
        mod.setFav(fav);
        queries.insertModIntoDatabase(mod);
        return mod;
    }

    @Test
    public void favouritesAreOnlyRowsMarkedFavourite() {
        mod("a", false);
        mod("b", true);
        mod("c", false);
        List<TitanModObjectModel> favourites = queries.getFavoriteModsList();
        assertEquals(1, favourites.size());
        // Only "b" of the three inserted rows was marked, so it must be the single result.
        assertEquals("b", favourites.get(0).getTf78lgt3());
        assertTrue(favourites.get(0).isFav());
    }

    @Test
    public void updateChangesOnlyTheRowItNames() {
        mod("a", false);
        TitanModObjectModel b = mod("b", false);
        b.setFav(true);
        b.setTf78lgd4("changed");
        queries.updateModInDatabase(b);
        List<TitanModObjectModel> all = queries.getAllItems();
        // Indexes 0 and 1 assume getAllItems returns rows in insertion order, "a" then "b"; row
        // "a" must keep its original description and flag.
        assertEquals("a description", all.get(0).getTf78lgd4());
        assertFalse(all.get(0).isFav());
        assertEquals("changed", all.get(1).getTf78lgd4());
        assertTrue(all.get(1).isFav());
    }

    @Test
    public void fileAtTheDeclaredVersionOpensWithItsRows() throws Exception {
        TestSupport.freshStart();
        // Deletes any modds file left by an earlier test, so the only row found later is the one
        // inserted here.
        app.deleteDatabase("modds");
        TitanModModelDatabase installed = TitanModModelDatabase.getDatabase(app);
        queries = new DatabaseQueries(app, installed);
        mod("kept", true);
        // TitanModModelDatabase declares version 1; a file of an earlier install carries it.
        installed.getOpenHelper().getWritableDatabase().setVersion(1);
        // Closes the open handle and clears the singleton while the file stays, so queries() below
        // reopens the file from disk, as a new start would.
        TestSupport.freshStart();
        assertEquals("kept", TestSupport.queries().getFavoriteModsList().get(0).getTf78lgt3());
    }

    @Test
    public void parseStopsAtTheFirstModMissingAKey() throws Exception {
        // Holds every key except the title; the second mod drops tf78lgf2 through replace, giving
        // the order complete, incomplete, complete.
        String complete = "\"tf78lgd4\":\"d\",\"tf78lgi1\":\"i.png\",\"tf78lgf2\":\"f\",\"tf78lg_41e\":\"\","
                + "\"tf78lg_9n\":\"\",\"tf78lg_hk4u\":\"\",\"tf78lg_8g\":\"\",\"tf78lg_litv9\":\"\",\"tf78lg_x43k\":\"\"";
        String json = "[{\"tf78lg_list\":[{\"tf78lgt3\":\"first\"," + complete + "},"
                + "{\"tf78lgt3\":\"second\"," + complete.replace("\"tf78lgf2\":\"f\",", "") + "},"
                + "{\"tf78lgt3\":\"third\"," + complete + "}]}]";
        // Packs the JSON as assets/kakashi.json in a zip and registers it with a new AssetManager
        // through the hidden addAssetPath method, found by reflection.
        File apk = File.createTempFile("assets", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/kakashi.json"));
            zip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        AssetManager assets = AssetManager.class.getConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
        // Only getAssets is replaced; everything else still goes to the application context.
        Context withOtherAssets = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };

        List<TitanModObjectModel> parsed = new ParseJson(withOtherAssets).parse();
        // One result, although the third mod is complete, shows that parsing stops at the second
        // mod rather than skipping it.
        assertEquals(1, parsed.size());
        assertEquals("first", parsed.get(0).getTf78lgt3());
        assertEquals("f", parsed.get(0).getTf78lgf2());
        assertFalse(parsed.get(0).isFav());
    }
}
