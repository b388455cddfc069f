package com.evnovia.tour.model

import org.joda.time.DateTime

/**
 * The current user's subscription state for this process, filled from the server's answer.
 */
object Subscription {
    var isSubscribed: Boolean = false
    var expireAt: DateTime? = null
    var type: SubscriptionType? = null
}
