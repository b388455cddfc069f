package com.evnovia.tour.model

/**
 * PAID is a bought subscription; any other state the server reports is FREE.
 */
enum class SubscriptionType {
    PAID,
    FREE
}
