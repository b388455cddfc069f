@file:JvmName("ViewUtils")

package app.util

fun String.Companion.empty(): String = ""

// feed (r4-feed)
fun openStorePage(context: android.content.Context) {
    context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW,
        android.net.Uri.parse("market://details?id=${context.packageName}"))
        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
}
