/*
 * Shows template thumbnails from the app assets in a RecyclerView and highlights the one last
 * tapped. submitData replaces the lists and redraws everything. onBindViewHolder loads each
 * thumbnail from a path built from folderTemplate and the thumbnail name. A tap passes the
 * position to onClickTemplate, then redraws the old and new selected rows using currentPos and
 * lastPos.
 */
package com.view.android.test.compass2.phanmanh

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.view.android.test.compass2.R
import com.view.android.test.compass2.congcu.Utils

import mylibsutil.util.ExtraUtils
import mylibsutil.util.UtilLib

class ThemeAdapter2(val onClickTemplate: (index: Int) -> Unit) :
    RecyclerView.Adapter<ThemeAdapter2.ThemeHolder>() {


    private var mContext: Context? = null
    private var listThumb = ArrayList<String>()
    var listTemplate = ArrayList<TemplateCompass>()
    var folderTemplate: String? = null

    /**
     * Stays -1 until the first tap, so no row starts highlighted.
     */
    var currentPos = -1

    /**
     * Starts at 0, so the first tap also rebinds row 0 even if it was never selected.
     */
    var lastPos = 0

    @SuppressLint("NotifyDataSetChanged")
    fun submitData(
        folder: String,
        thumbs: ArrayList<String>,
        template: ArrayList<TemplateCompass>
    ) {
        folderTemplate = folder
        listThumb.clear()
        listTemplate.clear()
        listThumb.addAll(thumbs)
        listTemplate.addAll(template)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder {
        // Holders are created before binding, so onBindViewHolder's image loader always sees this
        // context.
        mContext = parent.context

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_theme2,
            parent,
            false
        )
        return ThemeHolder(binding)
    }


    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
        val imgTheme = holder.binding.root.findViewById<ImageView>(R.id.img_theme)
        // Thumbnails in the "Background" folder are cropped to fill the view; all other folders
        // are shown whole.
        if (folderTemplate == "Background") {
            imgTheme.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            imgTheme.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        ExtraUtils.displayImageNoCache(
            mContext,
            imgTheme,
            "file:///android_asset/template/$folderTemplate/thumb/" + listThumb[position]
        )
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(holder.itemView) { _, _ ->
            onClickTemplate(position)
            currentPos = position
            // Rebinding both rows moves the highlight; lastPos then records the new row for the
            // next tap.
            notifyItemChanged(currentPos)
            notifyItemChanged(lastPos)
            lastPos = currentPos
        }

        val viewBG = holder.binding.root.findViewById<View>(R.id.viewBG)
        if (position == currentPos) {
            viewBG.setBackgroundColor(Color.parseColor("#00BCD4"))
        } else viewBG.setBackgroundColor(Color.parseColor("#8F8F8F"))

    }

    override fun getItemCount(): Int {
        // The count follows listThumb only, so listTemplate is never checked against it.
        return if (listThumb.isNotEmpty()) {
            listThumb.size
        } else {
            0
        }
    }

    inner class ThemeHolder(var binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            val imgTheme = binding.root.findViewById<ImageView>(R.id.img_theme)
            Utils.resizeView(imgTheme, 330, 500)
        }
    }
}
