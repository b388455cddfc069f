package com.evnovia.tour.model

/**
 * One saying with the categories it is listed under.
 */
data class Saying(
    val id: String,
    val name: String,
    val categories: List<Category>?
) {
    companion object {
        /** The row SayingAdapter shows as an ad. */
        val adPlaceholder = Saying("", "", null)
    }
}
