/*
 * Records every product id of one purchase in the manager's owned set and, if asked, prints them;
 * AcknowledgeListener runs it after an OK acknowledgement.
 */
package app.billing.purchase;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Makes a purchase's products owned, and reports it if asked. */
public final class PurchaseCompleter implements Runnable {

    public final BillingManager manager;
    public final boolean reportResult;
    public final Purchase purchase;

    public PurchaseCompleter(final BillingManager manager, final boolean reportResult, final Purchase purchase) {
        this.manager = manager;
        this.reportResult = reportResult;
        this.purchase = purchase;
    }

    @Override
    public final void run() {
        final List<String> skus = purchase.getSkus();
        // Adding to a set means running twice for one purchase changes nothing, and an empty
        // product list leaves the set as it was.
        manager.ownedSkus.addAll(skus);
        // The flag only controls printing to standard output; ownership is recorded either way.
        if (reportResult)
            System.out.println("Purchase completed: " + skus);
    }
}
