/*
 * Network-error notice. It inflates its layout, builds the dialog through newDialog and makes OK
 * simply dismiss it. There is no callback or stored state, so show is the only call a caller
 * makes.
 */
package com.view.android.test.compass2.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.view.android.test.compass2.R
import com.view.android.test.compass2.databinding.DialogNetworkErrorBinding

class InternetDialog(context: Context) {
    private val binding: DialogNetworkErrorBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_network_error, null, false)
    private val dialog = newDialog(context, binding.root)

    init {
        binding.tvOk.setOnClickListener { dialog.dismiss() }
    }

    fun show() {
        dialog.show()
    }
}
