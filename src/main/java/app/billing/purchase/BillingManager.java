/*
 * Shared purchase state: a BillingClient reference and the set of owned product ids that
 * PurchaseCompleter fills.
 */
package app.billing.purchase;

import com.android.billingclient.api.BillingClient;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Holds the billing client and the products that the user owns. */
public final class BillingManager {

    public BillingClient billingClient;
    /**
     * Backed by ConcurrentHashMap, so callbacks may add ids while others read, and duplicate ids
     * collapse.
     */
    public final Set<String> ownedSkus = ConcurrentHashMap.newKeySet();
}
