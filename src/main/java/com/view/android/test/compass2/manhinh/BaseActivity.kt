/*
 * Base activity offering tap debouncing, view resizing through Utils and fragment overlay helpers.
 * Fragments are added over the content root and later found again by their class's simple name.
 * Adding and removing therefore depend on the same naming rule.
 */
package com.view.android.test.compass2.manhinh

import android.os.SystemClock
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.view.android.test.compass2.congcu.Utils

open class BaseActivity : AppCompatActivity() {
    /**
     * Elapsed-realtime of the last accepted tap; 0 means none has been accepted yet.
     */
    private var lastTouchTime = 0L

    /** False for a tap within 500 ms of the last accepted one. */
    fun canTouch(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Example: a tap accepted at 10000 ms rejects one at 10300 (300 < 500) without moving the
        // mark. A tap at 10500 is accepted.
        if (lastTouchTime != 0L && now - lastTouchTime < 500) {
            return false
        }
        lastTouchTime = now
        return true
    }

    fun resizeView(view: View, w: Int, h: Int = 0) {
        Utils.resizeView(view, w, h)
    }

    /** Adds the fragment over the whole screen, tagged with its class's simple name. */
    fun switchFragmentFullSlide(fragment: Fragment) {
        // Uses add rather than replace, so the activity's own content stays underneath. commit is
        // asynchronous, so the fragment is not attached when this returns.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            .add(android.R.id.content, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    /** Removes the attached fragment tagged with the simple name of the given one's class. */
    fun removeFragment(fragment: Fragment) {
        // Tag lookup finds whichever attached fragment has the same class name, not necessarily
        // the instance passed in. A fragment not yet committed is not found.
        val attached = supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName)
        if (attached != null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .remove(attached)
                .commit()
        }
    }
}
