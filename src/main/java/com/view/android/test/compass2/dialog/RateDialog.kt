/*
 * Rating prompt built on newDialog. The tap handler reads the RatingBar and either opens the store
 * through openStore or hands off to Utils.sendFeedbackToMail.
 */
package com.view.android.test.compass2.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.view.android.test.compass2.R
import com.view.android.test.compass2.congcu.Utils
import com.view.android.test.compass2.databinding.DialogRateBinding

/**
 * Rate tap: 4 or 5 stars open the store page, 1 to 3 send feedback mail, 0 stars does nothing.
 */
class RateDialog(private val context: Context) {
    private val binding: DialogRateBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rate, null, false)
    private val dialog = newDialog(context, binding.root)

    init {
        binding.tvRate.setOnClickListener {
            val rating = binding.rbRate.rating
            // The rating is a float. Anything below 1 keeps the dialog open with no action.
            // Examples: 3 stars goes to mail, 4 or 5 go to the store, and each closes the dialog
            // afterwards.
            if (rating >= 1) {
                if (rating >= 4) openStore() else Utils.sendFeedbackToMail(context)
                dialog.dismiss()
            }
        }
    }

    private fun openStore() {
        // First tries the market: scheme handled by a store app. If no activity accepts it, the
        // same package's web page is opened instead. Both use this app's own package name.
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                )
            )
        }
    }

    fun show() {
        dialog.show()
    }
}
