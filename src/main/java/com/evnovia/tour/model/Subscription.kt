package com.evnovia.tour.model

import com.evnovia.tour.model.response.SubscriptionResponse
import org.joda.time.DateTime

/**
 * The current user's subscription state for this process, filled from the server's answer.
 */
object Subscription {
    var isSubscribed: Boolean = false
    var expireAt: DateTime? = null
    var type: SubscriptionType? = null

    // Takes the state the server reports after a subscription check or a purchase.
    fun update(response: SubscriptionResponse) {
        isSubscribed = response.isActive
        expireAt = response.expiryTime
        type = response.type
    }
}
