/*
 * Request body that carries one user id, sent as user_id.
 */
package com.evnovia.tour.model.request

import com.google.gson.annotations.SerializedName

data class UserIdRequest(
    @SerializedName("user_id")
    val userId: String
)
