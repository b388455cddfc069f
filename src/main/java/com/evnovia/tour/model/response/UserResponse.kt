/*
 * Wraps the User object that the server returns under the user key.
 */
package com.evnovia.tour.model.response

import com.evnovia.tour.model.User

data class UserResponse(val user: User)
