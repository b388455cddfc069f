package com.evnovia.tour.feature.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.BillingBaseBinding
import app.comment.InjectedBottomSheetFragment
import app.preference.AccountPreference
import billing.BillingViewModel2Injector
import com.evnovia.R

/**
 * The billing suggestion dialog: offers the subscription and opens the billing screen for it.
 */
class BillingViewModel2 : InjectedBottomSheetFragment() {
    override fun inject() = (generatedComponent() as BillingViewModel2Injector).injectBillingViewModel2(this)

    lateinit var accountPreference: AccountPreference

    private lateinit var binding: BillingBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_billing_suggest, container, false)
        binding.setBilling(this)
        // The binding has a view field named root, so the layout root is asked for by its getter.
        return binding.getRoot()
    }

    fun onPurchaseClick() {
        startActivity(BillingActivity.createIntent(requireContext(), "suggest"))
        dismiss()
    }

    // The row around the check box ticks it too.
    fun onDeleteClick() {
        binding.checkBox.toggle()
    }
}
