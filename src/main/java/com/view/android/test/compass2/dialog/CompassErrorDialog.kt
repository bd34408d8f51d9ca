/*
 * Inflates the compass-error layout, wraps it in a dialog from newDialog and wires OK once at
 * construction. Callers only need to call show afterwards.
 */
package com.view.android.test.compass2.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.view.android.test.compass2.R
import com.view.android.test.compass2.databinding.DialogCompassErrorBinding

import mylibsutil.util.SharePrefUtils

/**
 * Calibration advice. OK stores KEY_ERROR_COMPASS when "don't show again" is checked, runs onOk
 * and closes.
 */
class CompassErrorDialog(context: Context, onOk: () -> Unit) {
    private val binding: DialogCompassErrorBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_compass_error, null, false)
    private val dialog = newDialog(context, binding.root)

    init {
        binding.tvOk.setOnClickListener {
            // The flag is written only when the box is checked; an unchecked box never clears an
            // earlier true.
            if (binding.cbNotShow.isChecked) {
                SharePrefUtils.putBoolean("KEY_ERROR_COMPASS", true)
            }
            // onOk runs before dismiss, so the callback still sees the dialog open.
            onOk()
            dialog.dismiss()
        }
    }

    fun show() {
        dialog.show()
    }
}
