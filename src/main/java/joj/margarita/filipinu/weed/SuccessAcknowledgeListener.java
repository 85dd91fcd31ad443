/*
 * Callbacks through which the billing handler and fragment reach their host: errors, acknowledge
 * start and success, product details, and purchase-button clicks.
 */
package joj.margarita.filipinu.weed;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.SkuDetails;

public interface SuccessAcknowledgeListener {
    void notifyError(String err);
    void startAcknowledge(AcknowledgePurchaseParams acknowledgePurchaseParams);
    void confirmAcknowledge();
    void notifyNewSku(SkuDetails skuDetails);
    void handleBillingButtonClick();
}
