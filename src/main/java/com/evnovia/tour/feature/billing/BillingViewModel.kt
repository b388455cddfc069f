package com.evnovia.tour.feature.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserRepository2
import app.ui.BaseViewModel
import app.ui.SingleEvent
import com.evnovia.tour.model.ErrorCause
import kotlinx.coroutines.launch

/**
 * Hands a store purchase to the server, which checks it and answers the subscription it grants;
 * the repository keeps that answer in Subscription.
 */
class BillingViewModel(private val userRepository: UserRepository2) : BaseViewModel() {

    private val subscribed = MutableLiveData<SingleEvent>()

    // Fires once the server has granted the subscription.
    fun getSubscribed(): LiveData<SingleEvent> = subscribed

    fun getUserName(): String = userRepository.getAuthToken()

    fun submitPurchase(productId: String, purchaseToken: String) {
        viewModelScope.launch {
            showLoading()
            val result = userRepository.searchUsers(userRepository.getDeviceId(), productId, purchaseToken)
            hideLoading()
            result
                .onSuccess { if (it.isActive) subscribed.value = SingleEvent(Unit) }
                .onFailure { showError(it as ErrorCause) }
        }
    }
}
