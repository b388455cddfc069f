/*
 * One page of public users, together with the server's next_cursor value for the following page.
 */
package com.evnovia.tour.model.response

import com.evnovia.tour.model.SimpleUser
import com.google.gson.annotations.SerializedName

data class UsersResponse(
    val users: List<SimpleUser>,
    @SerializedName("next_cursor")
    val nextCursor: String?
)
