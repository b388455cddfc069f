package billing;

import kotlin.coroutines.Continuation;

import o6.u_2;

public abstract class BillingClientCoroutines {
    public static final Object queryProductDetails(com.android.billingclient.api.a_2 client,
            com.android.billingclient.api.g_2 params, Continuation continuation) {
        o6.s_2 deferred = u_2.b(null, 1, null);
    
        // The callback's result and product list are wrapped together in one ProductDetailsResult.
        client.d(params, (result, productDetails) -> {
            deferred.l0(new ProductDetailsResult(result, productDetails));
        });
        return deferred.R(continuation);
    }
}
