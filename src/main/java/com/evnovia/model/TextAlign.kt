package com.evnovia.model

/**
 * Horizontal alignment of the text laid on the image.
 */
enum class TextAlign {
    LEFT, CENTER, RIGHT
}
