/*
 * Drives AcknowledgeListener directly with built BillingResults in place of library callbacks. The
 * listener's completer writes to the same manager the assertions read, and JUnit 4 creates fresh
 * fields for each test, so no owned product leaks between tests.
 */
package app.billing.purchase;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import org.junit.Test;

import static org.junit.Assert.*;

public class PurchaseAcknowledgerTest {

    BillingManager manager = new BillingManager();
    Purchase purchase = new Purchase("{\"productId\":\"gold\",\"purchaseState\":0,\"acknowledged\":true}", "");
    AcknowledgeListener listener = new AcknowledgeListener(purchase, new PurchaseCompleter(manager, true, purchase));

    /**
     * Builds a result carrying only the response code and passes it to the listener as the library
     * would.
     */
    void answer(int code) {
        listener.onAcknowledgePurchaseResponse(BillingResult.newBuilder().setResponseCode(code).build());
    }

    @Test
    public void refusedWithoutValidSignatureOrOkAnswer() {
        // The ERROR answer that follows must not add anything either, so the set stays empty only
        // if neither step records "gold".
        new PurchaseAcknowledger(manager, purchase, true).run();
        answer(BillingResponseCode.ERROR);
        assertTrue(manager.ownedSkus.isEmpty());
    }

    @Test
    public void okAnswerCompletes() {
        answer(BillingResponseCode.OK);
        // "gold" is the productId in the purchase JSON, which getSkus returns to the completer.
        assertTrue(manager.ownedSkus.contains("gold"));
    }
}
