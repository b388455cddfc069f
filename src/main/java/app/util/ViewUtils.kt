@file:JvmName("ViewUtils")

package app.util

fun String.Companion.empty(): String = ""
