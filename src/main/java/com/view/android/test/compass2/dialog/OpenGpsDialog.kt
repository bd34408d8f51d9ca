/*
 * Inflates the location-off layout and builds the dialog via newDialog. Both buttons are wired at
 * construction, so only show needs calling.
 */
package com.view.android.test.compass2.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.view.android.test.compass2.R
import com.view.android.test.compass2.databinding.DialogGpsBinding

/**
 * Location is off: "Open settings" runs onOpen and closes; Cancel only closes.
 */
class OpenGpsDialog(context: Context, onOpen: () -> Unit) {
    private val binding: DialogGpsBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_gps, null, false)
    private val dialog = newDialog(context, binding.root)

    init {
        binding.tvOpen.setOnClickListener {
            // The caller's action runs first and the dialog closes only after it returns; a
            // throwing onOpen leaves the dialog showing.
            onOpen()
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
    }

    fun show() {
        dialog.show()
    }
}
