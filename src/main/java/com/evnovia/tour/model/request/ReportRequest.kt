package com.evnovia.tour.model.request

import com.google.gson.annotations.SerializedName

/**
 * type names what targetId is: "user", "comment" or "post".
 */
data class ReportRequest(
    @SerializedName("target_id")
    val targetId: String,
    val type: String
)
