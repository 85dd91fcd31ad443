/*
 * Fills the database through a subscriber start, then drives the main screen through its
 * ActivityController. The two tab buttons swap the list between AllTitanModsAdapter and
 * FavoriteTitanModsAdapter and swap the button backgrounds. Favourites are set through new
 * DatabaseQueries, outside the screen, so the screen shows them only after comeBack() replays a
 * return to the activity. row() lays out the list so that view holders exist. icon() and
 * background() read the resource a drawable came from, and openAssets() counts the native assets
 * Robolectric holds open.
 */
package joj.margarita.filipinu;

import static joj.margarita.filipinu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.Map;

import joj.margarita.filipinu.model.TitanModObjectModel;
import joj.margarita.filipinu.recylerAdapters.AllTitanModsAdapter;
import joj.margarita.filipinu.recylerAdapters.FavoriteTitanModsAdapter;
import joj.margarita.filipinu.views.TitanModDetailsScreen;
import joj.margarita.filipinu.views.TitanModsMainScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.res.android.NativeObjRegistry;
import org.robolectric.res.android.Registries;

/** Jobs 6 to 9: the tabs, both lists, favourites and the details screen. */
@RunWith(RobolectricTestRunner.class)
public class TitanModsMainScreenTest {

    private ActivityController<TitanModsMainScreen> controller;
    private TitanModsMainScreen main;

    @Before
    public void setUp() throws Exception {
        freshStart();
        startSubscribed();
        // setup() runs the activity through create, start and resume, as a launch from the system
        // would.
        controller = Robolectric.buildActivity(TitanModsMainScreen.class).setup();
        main = controller.get();
        idle();
    }

    private RecyclerView list() {
        return main.findViewById(R.id.recyclerV);
    }

    private View row(int position) {
        RecyclerView rv = list();
        // The RecyclerView has view holders only after measure and layout, and
        // findViewHolderForAdapterPosition returns null for a position not laid out, so the 480 by
        // 1600 box must fit the rows asked for.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private int icon(View view) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so it can be
        // compared with R.drawable values.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private int background(int id) {
        return shadowOf(main.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private void favourite(int index) {
        // Each call uses a new DatabaseQueries, so the screen's adapter keeps its old data until
        // it reloads.
        TitanModObjectModel mod = queries().getAllItems().get(index);
        mod.setFav(true);
        queries().updateModInDatabase(mod);
    }

    private void comeBack() {
        // Replays leaving and returning to the activity, so the restart and resume callbacks run
        // where the lists are expected to reload.
        controller.pause().stop().restart().start().resume();
        idle();
    }

    @Test
    public void tabsSwapListsAndBackgroundsAndReloadOnReturn() {
        assertTrue(list().getAdapter() instanceof AllTitanModsAdapter);
        assertEquals(3, list().getAdapter().getItemCount());

        main.findViewById(R.id.show_favorites_button).performClick();
        idle();
        assertTrue(list().getAdapter() instanceof FavoriteTitanModsAdapter);
        // No row has been marked yet, so the favourites list starts empty.
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(R.drawable.mods_icon_inactive, background(R.id.show_mods_button));
        assertEquals(R.drawable.favorites_icon_active, background(R.id.show_favorites_button));
        favourite(2);
        comeBack();
        // The count rises to 1 only if the return reloaded the list and stayed on the favourites
        // tab.
        assertEquals(1, list().getAdapter().getItemCount());

        main.findViewById(R.id.show_mods_button).performClick();
        idle();
        assertTrue(list().getAdapter() instanceof AllTitanModsAdapter);
        assertEquals(R.drawable.mods_icon_active, background(R.id.show_mods_button));
        assertEquals(R.drawable.favorites_icon_inactive, background(R.id.show_favorites_button));
    }

    @Test
    public void firstTabReloadsOnReturn() {
        favourite(0);
        comeBack();
        // Row 0 was unmarked when first bound, so the filled icon shows the first tab reloaded
        // too.
        assertEquals(R.drawable.fav_icon, icon(row(0).findViewById(R.id.like_image_view)));
    }

    /** Assets that Robolectric holds open, as the native asset manager would. */
    private static int openAssets() throws Exception {
        // Reads the map of live native asset objects in Robolectric's registry by reflection; its
        // size is the number of assets held open.
        Field held = NativeObjRegistry.class.getDeclaredField("nativeObjToIdMap");
        held.setAccessible(true);
        return ((Map<?, ?>) held.get(Registries.NATIVE_ASSET_REGISTRY)).size();
    }

    @Test
    public void allModsRowsShowModsAndToggleFavourite() throws Exception {
        int open = openAssets();
        // Forces every row to bind again, so row(0) below opens a preview between the two counts.
        list().getAdapter().notifyDataSetChanged();
        View row = row(0);
        assertEquals(open, openAssets()); // every bind closes its preview
        TitanModObjectModel first = queries().getAllItems().get(0);
        assertNotNull(((ImageView) row.findViewById(R.id.mod_image)).getDrawable());
        assertEquals(first.getTf78lgt3(), ((TextView) row.findViewById(R.id.mod_title_text_view)).getText().toString());
        assertEquals(first.getTf78lgd4(), ((TextView) row.findViewById(R.id.mod_desc_text_view)).getText().toString());
        View like = row.findViewById(R.id.like_image_view);
        assertEquals(R.drawable.unf_icon, icon(like));

        // One click must change both the icon and the stored flag; the second click reverses both.
        like.performClick();
        assertEquals(R.drawable.fav_icon, icon(like));
        assertEquals(first.getTf78lgt3(), queries().getFavoriteModsList().get(0).getTf78lgt3());
        like.performClick();
        assertEquals(R.drawable.unf_icon, icon(like));
        assertTrue(queries().getFavoriteModsList().isEmpty());
    }

    @Test
    public void favouritesListShowsOnlyFavouritesAndUnfavouriteRemovesRow() {
        favourite(1);
        main.findViewById(R.id.show_favorites_button).performClick();
        idle();
        assertEquals(1, list().getAdapter().getItemCount());
        View row = row(0);
        assertEquals(queries().getAllItems().get(1).getTf78lgt3(),
                ((TextView) row.findViewById(R.id.mod_title_text_view)).getText().toString());
        assertEquals(R.drawable.fav_icon, icon(row.findViewById(R.id.like_image_view)));

        row.findViewById(R.id.like_image_view).performClick();
        // The row leaves the favourites list at once, while the mod itself stays among the 3
        // stored rows.
        assertEquals(0, list().getAdapter().getItemCount());
        assertTrue(queries().getFavoriteModsList().isEmpty());
        assertEquals(3, queries().getAllItems().size());
    }

    @Test
    public void rowOpensDetailsWhoseIconTogglesAndCloseFinishes() {
        favourite(2);
        main.findViewById(R.id.show_favorites_button).performClick();
        idle();
        row(0).performClick();
        // The only favourite is mod 2, so the first favourites row must carry it in the "object"
        // extra.
        Intent fromFavourites = shadowOf(main).getNextStartedActivity();
        assertEquals(queries().getAllItems().get(2).getTf78lgt3(),
                ((TitanModObjectModel) fromFavourites.getSerializableExtra("object")).getTf78lgt3());

        main.findViewById(R.id.show_mods_button).performClick();
        idle();
        row(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TitanModDetailsScreen.class.getName(), intent.getComponent().getClassName());
        TitanModDetailsScreen details = Robolectric.buildActivity(TitanModDetailsScreen.class, intent).setup().get();
        TitanModObjectModel mod = queries().getAllItems().get(1);
        assertEquals(mod.getTf78lgt3(), ((TextView) details.findViewById(R.id.titleTV)).getText().toString());
        assertEquals(mod.getTf78lgd4(), ((TextView) details.findViewById(R.id.descTV)).getText().toString());
        assertNotNull(((ImageView) details.findViewById(R.id.modIV)).getDrawable());
        View like = details.findViewById(R.id.favIB);
        assertEquals(R.drawable.unf_icon, icon(like));

        like.performClick();
        assertEquals(R.drawable.fav_icon, icon(like));
        // Two favourites: mod 2 from the start of the test plus mod 1 marked here.
        assertEquals(2, queries().getFavoriteModsList().size());
        like.performClick();
        assertEquals(R.drawable.unf_icon, icon(like));
        assertEquals(1, queries().getFavoriteModsList().size());

        details.findViewById(R.id.finish_activity_IV).performClick();
        assertTrue(details.isFinishing());
    }
}
