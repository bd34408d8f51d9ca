/*
 * Preview dialog for a saved image file. Construction loads the file into the preview and wires
 * all three taps. setOnClickImg can be called afterwards, because the View and Share handlers read
 * the listener field only when tapped.
 */
package com.view.android.test.compass2.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.view.android.test.compass2.R
import com.view.android.test.compass2.databinding.DialogShareImgBinding

import java.io.File

/**
 * Shows the saved screenshot at path. View and Share hand the path to the listener and leave the
 * dialog open; the close icon dismisses it.
 */
class ShareImageDialog(context: Context, private val path: String) {
    interface OnClickImg {
        fun onViewImg(path: String)
        fun onShare(path: String)
    }

    /**
     * Null until setOnClickImg is called; View and Share taps before then are ignored through the
     * safe call.
     */
    private var onClickImg: OnClickImg? = null
    private val binding: DialogShareImgBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_share_img, null, false)
    private val dialog = newDialog(context, binding.root)

    init {
        // Glide loads and decodes the file off the main thread and sets it into the image view
        // when done.
        Glide.with(context).load(File(path)).into(binding.ivImage)
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        // Neither handler dismisses the dialog, so the user can view and then share.
        binding.tvView.setOnClickListener { onClickImg?.onViewImg(path) }
        binding.tvShare.setOnClickListener { onClickImg?.onShare(path) }
    }

    fun setOnClickImg(onClickImg: OnClickImg) {
        this.onClickImg = onClickImg
    }

    fun show() {
        dialog.show()
    }
}
