/*
 * Drives the theme picker the way a user would: a tap on the compass button opens it, a tab is
 * chosen, and an item is tapped. The item's position is the one its thumbnail file has in the
 * asset listing, so the test assumes the adapter lists those files in the same order. Each pick is
 * checked twice: in the preferences, and in the request Glide keeps on the target view.
 */
package com.view.android.test.compass2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.R as GlideR
import com.view.android.test.compass2.TestSupport.app
import com.view.android.test.compass2.TestSupport.idle
import com.view.android.test.compass2.TestSupport.tap
import mylibsutil.util.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeFragmentTest {
    /** Job 9: the themes fragment opens, a background or pointer pick is stored and shown at once, its close control removes it. */
    @Test
    fun themePicksAreStoredAndShown() {
        val main = TestSupport.startMain().get()
        tap(main.findViewById(R.id.ic_btn_compass))
        val fragment = main.supportFragmentManager.findFragmentByTag("ThemeFragment")!!
        assertTrue(fragment.isVisible)
        val view = fragment.requireView()
        fun pick(tab: Int, folder: String, name: String) {
            view.findViewById<View>(tab).performClick()
            idle()
            // The pointer tab lists only names starting with '#', so its positions are counted in
            // that filtered list. A name that is not found gives -1 and no view holder, and the !!
            // then fails.
            val names = app.assets.list("template/$folder/thumb")!!.filter { tab != R.id.tvPointer || it.startsWith("#") }
            tap(view.findViewById<RecyclerView>(R.id.rvTheme).findViewHolderForAdapterPosition(names.indexOf(name))!!.itemView)
        }
        fun assertShown(id: Int, link: String?) =
            assertTrue(main.findViewById<View>(id).getTag(GlideR.id.glide_custom_view_target_tag).toString().contains("[model=$link,"))

        pick(R.id.tvBackground, "Background", "background_25.webp")
        val background = SharePrefUtils.getString("LINK_BACKGROUND", null)
        assertEquals("file:///android_asset/template/Background/thumb/background_25.webp", background)
        assertShown(R.id.imgBackground, background)

        // One '#' name sets two links, LINK_COMPASS and LINK_POINTER, from its two parts.
        pick(R.id.tvPointer, "Compass", "#compass1-pointer2.webp")
        val path = "file:///android_asset/template/Compass/"
        assertEquals(path + "compass1.webp", SharePrefUtils.getString("LINK_COMPASS", null))
        assertEquals(path + "pointer2.webp", SharePrefUtils.getString("LINK_POINTER", null))
        assertShown(R.id.needle, path + "pointer2.webp")

        view.findViewById<View>(R.id.ivClose).performClick()
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("ThemeFragment"))
    }
}
