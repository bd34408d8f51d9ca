/*
 * Follows the app's own chain of screens. Starting from the launch intent, it builds and resumes
 * each activity, lets the main looper run, prints the visible view tree, then takes the next
 * activity that screen asked to start. The loop ends at the first screen that has started none. A
 * screen that moves on only after a longer delay than the idle window is therefore reported as
 * waiting.
 */
package com.view.android.test.compass2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command (`mvn -q test -Dtest=StartApp`), not a test: Robolectric plays
 * Android. It creates the Application, starts the launcher activity the manifest names, runs the
 * main looper, starts each activity the app asks for and prints each screen it reaches, until the
 * app waits for the user.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // Null when the manifest names no launcher activity; the loop then never runs.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Ten seconds of the app's clock, with real time for Glide's decoding threads.
            repeat(50) {
                // Fifty rounds: 50 × 20 ms gives 1 s of real waiting against 50 × 200 ms of looper
                // time.
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            }
            println("\n== Screen: ${type.simpleName}")
            printView(activity.window.decorView, "  ")
            // Takes the oldest intent the activity started; null ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
        println("\nThe app waits for the user.")
    }

    private fun printView(view: View, indent: String) {
        // A hidden or gone view is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        // Ids that are not resource entries, such as generated ones, throw here and count as no
        // id.
        val id = if (view.id > 0) try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            null
        } else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " text=\"$it\"" } ?: ""
        val image = (view as? ImageView)?.let { " image=" + if (it.drawable != null) "set" else "none" } ?: ""
        val items = (view as? RecyclerView)?.adapter?.let { " items=${it.itemCount}" } ?: ""
        // A view is printed only if it has an id, text or image, so a RecyclerView's item count
        // appears only alongside one of these. Children are visited either way.
        if (id != null || text.isNotEmpty() || image.isNotEmpty()) {
            println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text$image$items")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printView(view.getChildAt(i), "$indent  ")
    }
}
