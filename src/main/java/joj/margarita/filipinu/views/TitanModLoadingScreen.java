/*
 * Splash screen that lets the app go on only once a subscription is found or acknowledged.
 * onCreate() connects a BillingClient with bbl as its purchases listener. When setup reports OK,
 * the active subscriptions are checked with bbl.checkH(); if that check fails, BulBulFragment is
 * shown in billingFrame while SKU details are requested. The SuccessAcknowledgeListener methods
 * tie the fragment's button, acknowledgement, prices and errors to this client. Either path ends
 * in interruptedFlow(), which hides the frame, stores the parsed mods in the database and runs a
 * three-second progress count before opening TitanModsMainScreen.
 */
package joj.margarita.filipinu.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Arrays;

import joj.margarita.filipinu.ParseJson.ParseJson;
import joj.margarita.filipinu.R;
import joj.margarita.filipinu.model.DatabaseQueries;
import joj.margarita.filipinu.model.TitanModModelDatabase;
import joj.margarita.filipinu.model.TitanModObjectModel;
import joj.margarita.filipinu.weed.BulBulFragment;
import joj.margarita.filipinu.weed.BulBulyator;
import joj.margarita.filipinu.weed.SuccessAcknowledgeListener;

public class TitanModLoadingScreen extends AppCompatActivity implements SuccessAcknowledgeListener, BillingClientStateListener {


    /**
     * Set only in showVodeoWithButton(); confirmAcknowledge() and notifyNewSku() use it and so
     * depend on that having run.
     */
    private BulBulFragment videoAndActionFragment;
    private TextView percentTV;
    private ProgressBar splashPB;
    private float percent;
    private DatabaseQueries queries;
    private ParseJson parseJson;
    private BulBulyator bbl;
    /**
     * One connection shared by every billing callback here, ended in onDestroy().
     */
    public BillingClient bulbulyator1;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_layout);
        percentTV = findViewById(R.id.percentTV);
        splashPB = findViewById(R.id.splashPB);
        splashPB.setProgress(0);
        letTheBillingBegin();
    }

    private void letTheBillingBegin() {
        bbl = new BulBulyator(this);
        // bbl receives purchase updates; the library requires pending purchases to be enabled
        // before build().
        bulbulyator1 = BillingClient.newBuilder(this).enablePendingPurchases().setListener(bbl).build();
        // The connection is asynchronous; its result arrives in onBillingSetupFinished().
        bulbulyator1.startConnection(this);
    }

    private void billingSuccess() {
        interruptedFlow();
    }

    private void interruptedFlow() {
        findViewById(R.id.billingFrame).setVisibility(View.GONE);
        fillDB();
        countDownTimer = new CountDownTimer(3000, 10) {
            @Override
            public void onTick(long l) {
                // l is the milliseconds left, counting down from 3000 in steps of about 10 ms.
                splashPB.setProgress((int) (splashPB.getMax() - l));
                percent = 100 - ((l * 100 - splashPB.getMax()) / splashPB.getMax());
                percentTV.setText((int) percent + "%");
            }

            @Override
            public void onFinish() {
                startActivity(new Intent(TitanModLoadingScreen.this, TitanModsMainScreen.class));
                // finish() takes the splash off the back stack, so Back does not return to it.
                finish();
            }
        }.start();
    }

    private void fillDB() {

        TitanModModelDatabase titanModModelDatabase = TitanModModelDatabase.getDatabase(this);
        queries = new DatabaseQueries(this, titanModModelDatabase);

        parseJson = new ParseJson(this);
        ArrayList<TitanModObjectModel> objects = parseJson.parse();
        try {
            // An exception stops the loop at that item; rows already inserted stay, and the count
            // still starts.
            for (int i = 0; i < objects.size(); i++) {
                queries.insertModIntoDatabase(objects.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void confirmAcknowledge() {
        getSupportFragmentManager().beginTransaction().remove(videoAndActionFragment).commit();
        billingSuccess();
    }

    /**
     * No reconnection is attempted; the screen stays as it is.
     */
    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void startAcknowledge(AcknowledgePurchaseParams acknowledgePurchaseParams) {
        // The acknowledge response goes to bbl, which is passed as the listener.
        bulbulyator1.acknowledgePurchase(acknowledgePurchaseParams, bbl);
    }

    @Override
    public void notifyError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void notifyNewSku(SkuDetails skuDetails) {
        videoAndActionFragment.setPriceTexts(skuDetails.getPrice());
    }

    @Override
    public void handleBillingButtonClick() {
        // sliateduks is null until bbl holds SKU details; until then a tap only shows the error
        // toast.
        if (bbl.sliateduks != null) {
            bulbulyator1.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(bbl.sliateduks).build());
        } else {
            notifyError("Unable launch payment");
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any other response code leaves the splash as it is, with no fragment and no count.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Purchase.PurchasesResult activeSubs = bulbulyator1.queryPurchases(BillingClient.SkuType.SUBS);
            if (bbl.checkH(activeSubs.getPurchasesList()))
                billingSuccess();
            else {
                showVodeoWithButton();
                // The result for the single SKU id goes to bbl as the SkuDetailsResponseListener.
                bulbulyator1.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                        .setType(BillingClient.SkuType.SUBS)
                        .setSkusList(Arrays.asList("new_console_id")).build(), bbl);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A splash that is left stops its count, so the main screen does not open after it, and
        // ends the billing connection.
        if (countDownTimer != null) countDownTimer.cancel();
        bulbulyator1.endConnection();
        super.onDestroy();
    }

    private void showVodeoWithButton() {
        videoAndActionFragment = new BulBulFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.billingFrame, videoAndActionFragment).commit();
    }

}
