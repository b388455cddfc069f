package com.evnovia.model

/**
 * Which editor the make-home screen opens: calligraphy or plain text.
 */
enum class EditorMode {
    CALLIGRAPHY,
    TEXT
}
