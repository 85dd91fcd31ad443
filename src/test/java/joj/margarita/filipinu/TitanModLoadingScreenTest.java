/*
 * Drives the launcher through the subscription gate, with billing answered from StandInStore. With
 * no purchase it shows BulBulFragment with price texts and stays put. With a purchase, by start or
 * by buying, it drops the fragment and fills the database with three mods. It then fills a
 * progress bar and opens the main screen about 3 s later. setUp calls freshStart, so each test
 * begins with an empty store and no open database. The last tests call BulBulyator's callbacks
 * directly with chosen results.
 */
package joj.margarita.filipinu;

import static joj.margarita.filipinu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StandInStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import joj.margarita.filipinu.ParseJson.ParseJson;
import joj.margarita.filipinu.model.TitanModObjectModel;
import joj.margarita.filipinu.views.TitanModLoadingScreen;
import joj.margarita.filipinu.views.TitanModsMainScreen;
import joj.margarita.filipinu.weed.BulBulFragment;
import joj.margarita.filipinu.weed.BulBulyator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 5: the start behind the subscription gate. */
@RunWith(RobolectricTestRunner.class)
public class TitanModLoadingScreenTest {

    @Before
    public void setUp() throws Exception {
        freshStart();
    }

    private String text(TitanModLoadingScreen splash, int id) {
        return ((TextView) splash.findViewById(id)).getText().toString();
    }

    /**
     * Advances the main looper clock 3.1 s so the delayed start of the main screen runs, then
     * expects that intent and the launcher finishing.
     */
    private void assertOpensMainScreen(TitanModLoadingScreen splash) {
        idleFor(3100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TitanModsMainScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unpaidStartShowsPurchaseScreenAndStays() {
        TitanModLoadingScreen splash = startLauncher();
        assertTrue(splash.getSupportFragmentManager().findFragmentById(R.id.billingFrame) instanceof BulBulFragment);
        // No product was put in the store, so the texts are expected to use the built-in price
        // string.
        String price = splash.getString(R.string.price_by_me);
        assertEquals(splash.getString(R.string.weekly_subscription) + price + ".", text(splash, R.id.txtwpr1));
        assertTrue(text(splash, R.id.txtwpr2).startsWith(splash.getString(R.string.this_app_dont) + price));
        // Waits longer than the 3100 ms that is enough for a subscriber, so no navigation can be
        // merely late.
        idleFor(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // The gate must stop the fill, so nothing is stored while unpaid.
        assertTrue(queries().getAllItems().isEmpty());
    }

    @Test
    public void purchaseScreenLinksOpenInBrowser() {
        TitanModLoadingScreen splash = startLauncher();
        splash.findViewById(R.id.pt).performClick();
        assertEquals(splash.getString(R.string.privacy_inbrowser),
                shadowOf(splash).getNextStartedActivity().getDataString());
        splash.findViewById(R.id.tt).performClick();
        assertEquals(splash.getString(R.string.termsofuse_inbrowserr),
                shadowOf(splash).getNextStartedActivity().getDataString());
    }

    @Test
    public void buyingWithoutProductToastsAndWithOneGoesOn() throws Exception {
        TitanModLoadingScreen splash = startLauncher();
        // No product is in the store, so the sku query returns an empty list and the buy button
        // cannot start a flow.
        splash.findViewById(R.id.bulgif).performClick();
        assertEquals("Unable launch payment", ShadowToast.getTextOfLatestToast());

        // Resets the store and database handle inside the test; the first launcher is simply left
        // behind.
        freshStart();
        StandInStore.putProduct("new_console_id", "$1.99");
        splash = startLauncher();
        // The product price replaces the built-in one, giving the weekly text plus "$1.99.".
        assertEquals(splash.getString(R.string.weekly_subscription) + "$1.99.", text(splash, R.id.txtwpr1));
        // The purchase is added after launch, so the start-up check saw none and showed the
        // fragment; the billing flow then finds the purchase and reports it as OK.
        subscribe();
        splash.findViewById(R.id.bulgif).performClick();
        // Delivers the posted purchase update and any acknowledgement reply before the fragment
        // and frame are checked.
        idle();
        assertNull(splash.getSupportFragmentManager().findFragmentById(R.id.billingFrame));
        assertEquals(View.GONE, splash.findViewById(R.id.billingFrame).getVisibility());
        assertOpensMainScreen(splash);
    }

    @Test
    public void subscriberStartFillsDatabaseCountsAndOpensMainScreen() {
        TitanModLoadingScreen splash = startSubscribed();
        assertNull(splash.getSupportFragmentManager().findFragmentById(R.id.billingFrame));
        // Three is the number of mods the bundled JSON is expected to yield.
        assertEquals(3, queries().getAllItems().size());
        idleFor(1500);
        int progress = ((ProgressBar) splash.findViewById(R.id.splashPB)).getProgress();
        // Halfway through the roughly 3 s fill, progress should be near 1500 and the text near
        // 50%; the ranges allow for ticks on either side of the 1500 ms mark.
        assertTrue(String.valueOf(progress), progress > 1300 && progress < 1700);
        int percent = Integer.parseInt(text(splash, R.id.percentTV).replace("%", ""));
        assertTrue(String.valueOf(percent), percent > 40 && percent < 60);
        assertOpensMainScreen(splash);
        assertEquals("100%", text(splash, R.id.percentTV));
    }

    @Test
    public void fillingKeepsRowsAndFavouritesOfEarlierStart() throws Exception {
        startSubscribed();
        List<String> titles = new ArrayList<>();
        for (TitanModObjectModel mod : new ParseJson(RuntimeEnvironment.getApplication()).parse()) {
            titles.add(mod.getTf78lgt3());
        }
        List<String> stored = new ArrayList<>();
        for (TitanModObjectModel mod : queries().getAllItems()) stored.add(mod.getTf78lgt3());
        // Stored rows must keep the order that parse() gives them.
        assertEquals(titles, stored);

        TitanModObjectModel favourite = queries().getAllItems().get(1);
        favourite.setFav(true);
        queries().updateModInDatabase(favourite);
        freshStart();
        startSubscribed();
        // A second fill over the same file must give 3 rows, not 6, and must not reset the
        // favourite flag.
        assertEquals(3, queries().getAllItems().size());
        assertEquals(favourite.getTf78lgt3(), queries().getFavoriteModsList().get(0).getTf78lgt3());
    }

    @Test
    public void billingAnswersThatFailToast() {
        // There is a product but no purchase, so the flow answers USER_CANCELED, which the
        // launcher shows as "Canceled".
        StandInStore.putProduct("new_console_id", "$1.99");
        TitanModLoadingScreen splash = startLauncher();
        splash.findViewById(R.id.bulgif).performClick();
        idle();
        assertEquals("Canceled", ShadowToast.getTextOfLatestToast());

        // Built on the live launcher, so its toasts and fragment changes act on the same screen
        // the asserts read.
        BulBulyator bulbul = new BulBulyator(splash);
        BillingResult ok = new BillingResult(BillingClient.BillingResponseCode.OK);
        BillingResult error = new BillingResult(BillingClient.BillingResponseCode.ERROR);
        bulbul.onPurchasesUpdated(ok, Collections.<Purchase>emptyList());
        assertEquals("PurchaseList is empty", ShadowToast.getTextOfLatestToast());
        bulbul.onAcknowledgePurchaseResponse(error);
        assertEquals("Acknowledge was failed", ShadowToast.getTextOfLatestToast());
        // A failed sku answer comes with a null list; only the toast is expected.
        bulbul.onSkuDetailsResponse(error, null);
        assertEquals("Response on sku failed", ShadowToast.getTextOfLatestToast());
        // None of these failures may remove the purchase fragment.
        assertNotNull(splash.getSupportFragmentManager().findFragmentById(R.id.billingFrame));
    }

    @Test
    public void onlyAPurchasedSubscriptionPassesTheGate() {
        BulBulyator bulbul = new BulBulyator(startLauncher());
        assertFalse(bulbul.checkH(null));
        // Both are rejected: the right sku is only pending, and the purchased one has another sku.
        assertFalse(bulbul.checkH(Arrays.asList(
                new Purchase("new_console_id", "t1", Purchase.PurchaseState.PENDING),
                new Purchase("other_id", "t2", Purchase.PurchaseState.PURCHASED))));
        assertTrue(bulbul.checkH(Collections.singletonList(
                new Purchase("new_console_id", "t3", Purchase.PurchaseState.PURCHASED))));
    }
}
