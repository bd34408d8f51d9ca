/*
 * Shows a two-column grid of theme thumbnails listed from the app's bundled assets, with three tab
 * labels to switch between them, and applies the thumbnail the user taps. showTab recolours the
 * labels, builds the filtered list of thumb names and installs a new adapter. That adapter's click
 * callback hands the folder and chosen name to pick. pick writes asset URLs to shared preferences
 * and passes them to the hosting MainActivity. A background pick sends only the background URL,
 * and a compass pick sends only the compass and pointer URLs.
 */
package com.view.android.test.compass2.phanmanh

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.view.android.test.compass2.MainActivity
import com.view.android.test.compass2.R
import com.view.android.test.compass2.congcu.Utils
import com.view.android.test.compass2.databinding.ThemeFragmentBinding

import mylibsutil.util.SharePrefUtils

class ThemeFragment : Fragment() {
    private lateinit var mBinding: ThemeFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.theme_fragment, container, false)
        mBinding.rvTheme.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.tvCompass.setOnClickListener { showTab(mBinding.tvCompass) }
        mBinding.tvPointer.setOnClickListener { showTab(mBinding.tvPointer) }
        mBinding.tvBackground.setOnClickListener { showTab(mBinding.tvBackground) }
        // Same as Back: MainActivity.onBackPressed removes this fragment.
        mBinding.ivClose.setOnClickListener { activity?.onBackPressed() }
        // Opens on the Compass tab so the grid already has content when the view is returned.
        showTab(mBinding.tvCompass)
        return mBinding.root
    }

    /**
     * Compass lists the Compass thumbs without a leading '#', Pointer the ones with it, Background
     * the Background thumbs. Each tab gets a fresh adapter, so no highlight carries over.
     */
    private fun showTab(tab: TextView) {
        for (tv in listOf(mBinding.tvCompass, mBinding.tvPointer, mBinding.tvBackground)) {
            tv.setTextColor(if (tv == tab) Color.parseColor("#00BCD4") else Color.WHITE)
        }
        val folder = if (tab == mBinding.tvBackground) "Background" else "Compass"
        // A null asset listing becomes an empty list, which gives an empty grid. For example, with
        // "a.webp" and "#b.webp" in Compass/thumb, the Compass tab keeps a.webp and the Pointer
        // tab keeps #b.webp. The Background tab keeps every name.
        val thumbs = ArrayList(
            requireContext().assets.list("template/$folder/thumb").orEmpty()
                .filter { folder == "Background" || it.startsWith("#") == (tab == mBinding.tvPointer) }
        )
        // The callback captures this tab's own folder and list, so a position indexes the same
        // filtered list the adapter shows.
        val adapter = ThemeAdapter2 { position -> pick(folder, thumbs[position]) }
        adapter.submitData(folder, thumbs, ArrayList())
        mBinding.rvTheme.adapter = adapter
    }

    private fun pick(folder: String, name: String) {
        // as? yields null when the host is some other activity; the preferences are still written
        // but nothing is applied live.
        val main = activity as? MainActivity
        if (folder == "Background") {
            // A background is applied straight from its thumb file; there is no separate full-size
            // path.
            val background = "file:///android_asset/template/Background/thumb/$name"
            SharePrefUtils.putString("LINK_BACKGROUND", background)
            main?.applyUrlTemplate(background, null, null)
        } else {
            val path = "file:///android_asset/template/Compass/"
            // Utils derives the compass and pointer file names from the thumb name. The chooser
            // test expects compass2-pointer2.webp to give compass2.webp and pointer2.webp, both
            // directly under Compass/.
            val compass = path + Utils.getCompassFromTemplate(name)
            val pointer = path + Utils.getPointerFromTemplate(name)
            SharePrefUtils.putString("LINK_COMPASS", compass)
            SharePrefUtils.putString("LINK_POINTER", pointer)
            main?.applyUrlTemplate(null, compass, pointer)
        }
    }

    companion object {
        /** MainActivity passes true when opening and false when removing; only stored here. */
        fun newInstance(isOpen: Boolean): ThemeFragment {
            val fragment = ThemeFragment()
            fragment.arguments = Bundle().apply { putBoolean("isOpen", isOpen) }
            return fragment
        }
    }
}
