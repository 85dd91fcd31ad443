/*
 * Handles Play Billing callbacks for the single product id "new_console_id" and forwards outcomes
 * to the SuccessAcknowledgeListener given at construction. A completed purchase leads to
 * startAcknowledge with its token, and the acknowledge result leads to confirmAcknowledge or
 * notifyError. A product-details result stores the matching SkuDetails in a public field and
 * passes it on. checkH answers synchronously whether a purchase list holds that product in the
 * purchased state.
 */
package joj.margarita.filipinu.weed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public class BulBulyator implements
        PurchasesUpdatedListener,
        AcknowledgePurchaseResponseListener,
        SkuDetailsResponseListener
{
    /**
     * Null until onSkuDetailsResponse finds the matching product, so earlier readers get null.
     */
    public SkuDetails sliateduks;

    private SuccessAcknowledgeListener salo;

    public BulBulyator(SuccessAcknowledgeListener success) {
        salo = success;
    }

    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (list == null || list.isEmpty()) {
                salo.notifyError("PurchaseList is empty");

                return;
            }

            // Only the first purchase of the product that is PURCHASED is acknowledged. Pending
            // ones and other ids are skipped, and if none match, no callback fires.
            for (Purchase p : list) {
                if (!p.getSku().equals("new_console_id")) continue;
                if (p.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
                salo.startAcknowledge(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(p.getPurchaseToken()).build());
                return;
            }
        } else {
            // Every non-OK code, not only a user cancellation, is reported with this same message.
            salo.notifyError("Canceled");
        }
    }

    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            salo.confirmAcknowledge();
        } else {
            salo.notifyError("Acknowledge was failed");
        }
    }

    public boolean checkH(List<Purchase> list) {
        if (list == null || list.isEmpty()) return false;

        for (Purchase p : list) {
            if (p.getSku().equals("new_console_id")
                    && p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) return true;
        }

        return false;
    }

    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            salo.notifyError("Response on sku failed");
            return;
        }

        // An empty result is not treated as an error, so the listener hears nothing.
        if (list == null || list.isEmpty()) return;

        for (SkuDetails sku : list) {
            if (!sku.getSku().equals("new_console_id")) continue;
            sliateduks = sku;
            salo.notifyNewSku(sku);
            return;
        }
    }
}
