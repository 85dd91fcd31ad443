/*
 * Shared steps for the Robolectric tests. freshStart empties StandInStore and drops the database
 * singleton, and the idle helpers run the paused main looper. subscribe must come before
 * startLauncher, because the launcher reads purchases when billing answers. queries() reaches the
 * database through getDatabase, so it sees whatever the app opened.
 */
package joj.margarita.filipinu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StandInStore;

import java.lang.reflect.Field;
import java.time.Duration;

import joj.margarita.filipinu.model.DatabaseQueries;
import joj.margarita.filipinu.model.TitanModModelDatabase;
import joj.margarita.filipinu.views.TitanModLoadingScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

final class TestSupport {

    private TestSupport() {
    }

    /** An empty store and no open database, as on a fresh install; the database file stays. */
    static void freshStart() throws Exception {
        StandInStore.clear();
        Field instance = TitanModModelDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        TitanModModelDatabase open = (TitanModModelDatabase) instance.get(null);
        // Closes the open instance before the field is cleared, so no handle stays open and the
        // next getDatabase builds a new one.
        if (open != null) open.close();
        instance.set(null, null);
    }

    static void idle() {
        // Runs only tasks that are already due; idleFor also moves the clock forward, so delayed
        // posts within that span run too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void subscribe() {
        StandInStore.putPurchase(new Purchase("new_console_id", "token-1", Purchase.PurchaseState.PURCHASED));
    }

    /** Starts the launcher as the system does and lets billing answer. */
    static TitanModLoadingScreen startLauncher() {
        TitanModLoadingScreen splash = Robolectric.buildActivity(TitanModLoadingScreen.class).setup().get();
        // Billing posts its replies to the main looper, so the launcher sees no setup or purchase
        // answer until this runs.
        idle();
        return splash;
    }

    /** Starts the launcher as a subscriber: it fills the database. */
    static TitanModLoadingScreen startSubscribed() {
        subscribe();
        return startLauncher();
    }

    static DatabaseQueries queries() {
        return new DatabaseQueries(RuntimeEnvironment.getApplication(),
                TitanModModelDatabase.getDatabase(RuntimeEnvironment.getApplication()));
    }
}
