/*
 * Shared builder that turns an inflated root into a ready, not yet shown Dialog for every dialog
 * class here.
 */
package com.view.android.test.compass2.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * A title-less dialog showing root on a transparent window, 90% of the screen wide, so the
 * rounded background of the layout shows.
 */
internal fun newDialog(context: Context, root: View): Dialog {
    val dialog = Dialog(context)
    // Must come before setContentView, since window features cannot be requested after content is
    // set.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Example: a 1080-pixel-wide screen gives 1080 * 9 / 10 = 972 pixels wide.
    dialog.window?.setLayout(
        context.resources.displayMetrics.widthPixels * 9 / 10,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    return dialog
}
