/*
 * Ties a Play Billing client to BillingViewModel. onCreate binds the screen and observes the view
 * model's subscribed, toast and error events. It then connects the client, and once connected it
 * queries the single subscription product and keeps its details. onPurchaseClick starts the
 * purchase flow for those details. onPurchasesUpdated passes each purchased product and its token
 * to the view model, and a subscribed event sets RESULT_OK and closes the screen. The connection
 * is ended in onDestroy.
 */
package com.evnovia.tour.feature.billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import app.binding.BillingBindingBase
import app.di.InjectedActivity
import app.ui.SingleEventObserver
import billing.BillingActivityInjector
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.evnovia.R
import com.evnovia.tour.model.ErrorCause

/**
 * The subscription offer: buys the ad-free subscription in the store, then lets the server grant it.
 */
class BillingActivity : InjectedActivity(R.layout.activity_billing), PurchasesUpdatedListener {

    /**
     * The cast throws unless generatedComponent() is a BillingActivityInjector.
     */
    override fun inject() = (generatedComponent() as BillingActivityInjector).injectBillingActivity(this)

    companion object {
        // The store's subscription product, as the settings screen's store link names it.
        private const val PRODUCT_ID = "ad_free_monthly"

        // "from" names the screen that opened billing.
        fun createIntent(context: Context, from: String): Intent {
            val intent = Intent(context, BillingActivity::class.java)
            intent.putExtra("from", from)
            return intent
        }
    }

    private val viewModel: BillingViewModel by viewModels()

    private val billingBinding: BillingBindingBase
        get() = binding as BillingBindingBase

    /**
     * Assigned in onCreate. onPurchaseClick and onDestroy rely on onCreate having run.
     */
    private lateinit var billingClient: BillingClient

    // Null until the store has answered with the product.
    private var productDetails: ProductDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billingBinding.setActivity(this)
        billingBinding.setViewModel(viewModel)
        billingBinding.setUserName(viewModel.getUserName())
        setSupportActionBar(billingBinding.container)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupBackPressed(null)

        // A confirmed subscription closes the screen with RESULT_OK.
        viewModel.getSubscribed().observe(this, SingleEventObserver {
            setResult(RESULT_OK)
            finish()
        })
        viewModel.getToast().observe(this, SingleEventObserver { message ->
            Toast.makeText(this, message as String, Toast.LENGTH_SHORT).show()
        })
        // A missing network gets the app's own text. Any other cause shows its own message.
        viewModel.getError().observe(this, SingleEventObserver { errorCause ->
            val text = when (val cause = errorCause as ErrorCause) {
                is ErrorCause.NetworkUnavailable -> getString(R.string.network_unavailable)
                else -> cause.message
            }
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        })

        // This activity receives the purchase updates. The library requires enablePendingPurchases
        // before build.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A failed setup shows the store's debug message and leaves productDetails null,
                // so onPurchaseClick does nothing.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    viewModel.showToastMessage(billingResult.debugMessage)
                    return
                }
                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(PRODUCT_ID)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
                val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
                // An empty list leaves productDetails null and clears the description.
                billingClient.queryProductDetailsAsync(params) { _, productDetailsList ->
                    productDetails = productDetailsList.firstOrNull()
                    billingBinding.setDescription(productDetails?.description)
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    fun onPurchaseClick() {
        // Does nothing until the product has loaded.
        val details = productDetails ?: return
        // Only the first offer's token is used. A product with no subscription offers starts no
        // flow.
        val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .setOfferToken(offerToken)
            .build()
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build())
    }

    // A cancelled or failed flow leaves the user unsubscribed; only a purchase goes to the server.
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        // Pending purchases are skipped. Each purchased one sends its first product id together
        // with its token.
        purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            ?.forEach { viewModel.submitPurchase(it.products.first(), it.purchaseToken) }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through the back dispatcher, so it closes the screen the same way Back does.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onDestroy() {
        // Releases the store connection before the activity goes away.
        billingClient.endConnection()
        super.onDestroy()
    }
}
