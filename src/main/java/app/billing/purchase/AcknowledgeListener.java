/*
 * Completes a purchase after the billing library answers its acknowledgement request. The library
 * calls onAcknowledgePurchaseResponse, and only an OK response code runs the stored
 * PurchaseCompleter, which then records the purchase's products as owned.
 */
package app.billing.purchase;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/** Completes a purchase once its acknowledgement is answered OK. */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {

    public final Purchase purchase;
    public final PurchaseCompleter completer;

    public AcknowledgeListener(final Purchase purchase, final PurchaseCompleter completer) {
        this.purchase = purchase;
        this.completer = completer;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(final BillingResult billingResult) {
        // Any other response code, errors included, is dropped here: the completer never runs and
        // nothing is retried.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
            completer.run();
    }
}
