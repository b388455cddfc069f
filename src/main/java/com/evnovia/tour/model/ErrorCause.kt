package com.evnovia.tour.model

import com.google.gson.annotations.SerializedName

/**
 * Error kinds carried as exceptions; the sealed class means only the nested classes can
 * extend it.
 */
sealed class ErrorCause(override val message: String?) : Exception(message) {

    // Carries an empty message; instances differ only by the timeout flag.
    data class NetworkUnavailable(val isTimeOut: Boolean) : ErrorCause("")

    /**
     * Server keeps its own copy of the message, read from the JSON key "message", and
     * getMessage returns it; the same value is passed to the base class.
     */
    data class Server(
        @SerializedName("message")
        override val message: String?,
        val code: Int?
    ) : ErrorCause(message)

    /**
     * Single shared instance; equals is not overridden, so comparison is by identity.
     */
    object Unknown : ErrorCause("")
}
