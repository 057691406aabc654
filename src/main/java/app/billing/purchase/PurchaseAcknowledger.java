/*
 * Acknowledges and completes a Play Billing purchase on a Runnable thread. A purchase in PURCHASED
 * state with a verified signature is either sent for acknowledgement through the manager's billing
 * client, with the completer passed to the AcknowledgeListener, or completed at once if it is
 * already acknowledged.
 */
package app.billing.purchase;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;

import app.billing.util.security.SignatureVerifier;

import java.io.IOException;

public final class PurchaseAcknowledger implements Runnable {

    public final BillingManager manager;
    public final Purchase purchase;
    /**
     * Passed unchanged to the PurchaseCompleter built in run.
     */
    public final boolean reportResult;

    public PurchaseAcknowledger(final BillingManager manager,
                                final Purchase purchase,
                                final boolean reportResult) {
        this.manager = manager;
        this.purchase = purchase;
        this.reportResult = reportResult;
    }


    @Override
    public final void run() {
        // Purchases in any other state are skipped, so nothing is acknowledged or completed for
        // them.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            try {
                final PurchaseCompleter completer = new PurchaseCompleter(manager, reportResult, purchase);
                // Only purchases with a valid signature are acknowledged or completed.
                if (SignatureVerifier.verify("YOUR_BASE64_ENCODED_PUBLIC_KEY", purchase.getOriginalJson(), purchase.getSignature())) {
                    if (!purchase.isAcknowledged()) {
                        final AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                        // When the billing client is null, the purchase is neither acknowledged
                        // nor completed in this run.
                        if (manager.billingClient != null)
                            manager.billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgeListener(purchase, completer));
                    } else {
                        // Already acknowledged: complete the purchase right away.
                        completer.run();
                    }
                }
            } catch (final IOException ex) {
                // Any IOException in the try block is only printed, and the purchase is left as it
                // was.
                ex.printStackTrace();
            }
        }
    }
}
