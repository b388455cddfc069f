/*
 * Turns the billing client's callback-based product details query into a suspending call. The
 * callback completes a deferred with both the billing result and the details list, and the caller
 * awaits it through the given continuation.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public abstract class BillingClientCoroutines {
    public static final Object queryProductDetails(BillingClient client,
            QueryProductDetailsParams params, Continuation continuation) {
        CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
    
        client.queryProductDetailsAsync(params, (result, productDetails) -> {
            deferred.complete(new ProductDetailsResult(result, productDetails));
        });
        return deferred.await(continuation);
    }
}
