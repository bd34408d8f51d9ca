/*
 * Static helpers with no shared state. They scale views against a 1080-pixel-wide layout, build a
 * feedback email, format epoch times, convert between px and dp, tint images and parse HTML. They
 * also split hyphenated template strings into a compass image file name and a pointer part. The
 * view sizing and screen height methods read the display size from ExtraUtils; every other method
 * uses only its arguments and the Context or Resources it is given.
 */
package com.view.android.test.compass2.congcu

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.view.android.test.compass2.BuildConfig
import com.view.android.test.compass2.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import kotlin.random.Random

import mylibsutil.util.ExtraUtils
import mylibsutil.util.ShareAppUtils
import mylibsutil.util.T

class Utils {
    companion object {
        /**
         * Scales w from a 1080-pixel-wide layout to the real screen width. Height keeps the w:h
         * ratio, or equals the width when h is 0. Example: on a 720-pixel screen, w=540 and h=270
         * give width 720*540/1080=360 and height 360*270/540=180, with integer division truncating
         * both.
         */
        fun resizeView(view: View, w: Int, h: Int = 0) {
            val width = (ExtraUtils.getDisplayInfo().widthPixels * w / 1080)
            val height = if (h == 0) width else width * h / w
            view.layoutParams.width = width
            view.layoutParams.height = height
        }

        /**
         * Subject and body come from string resources filled with the app name, package name,
         * device model, version name and SDK level. They go to ShareAppUtils with a single empty
         * recipient. Any exception is printed and T.show is called with the
         * install_application_email string.
         */
        fun sendFeedbackToMail(context: Context) {
            try {
                val subject = context.getString(
                    R.string.email_feedback_subject, context.getString(R.string.app_name),
                    context.packageName
                )
                val device = Build.MODEL
                val sdkVersion = ExtraUtils.getCurrentSdkVersion().toString()
                val version = BuildConfig.VERSION_NAME
                val body = context.getString(
                    R.string.email_feedback_body,
                    context.getString(R.string.app_name)
                )
                val sentFrom = context.getString(
                    R.string.email_feedback_sent_from,
                    device,
                    version,
                    sdkVersion
                )
                // trimIndent strips the shared indentation, so the text starts with blank lines
                // followed by the dashed block of body and device details.
                val content = """
                    
                    
                    
                    
                    -------------------------------
                    $body
                    -------------------------------
                    $sentFrom
                    """.trimIndent()
                ShareAppUtils.getInstance()
                    .SendEmailMore(context, arrayOf(""), subject, content)
            } catch (e: Exception) {
                e.printStackTrace()
                T.show(context.getString(R.string.install_application_email))
            }
        }

        //    chuyen doi time
        fun convertTimeMilliToString(times: Long): String {
            // A value with exactly 10 digits is taken as seconds and multiplied by 1000; any other
            // length is used as milliseconds. Example: 1700000000 becomes 1700000000000 ms, while
            // a 13-digit value passes through. Formatting uses the default locale and time zone.
            val sdf = SimpleDateFormat("MM-dd-yyyy HH:mm")
            sdf.timeZone = TimeZone.getDefault()
            val date = Date()
            if (times.toString().length == 10) {
                date.time = times * 1000
            } else {
                date.time = times
            }
            return sdf.format(date)
        }

        //    chuyen doi time
        fun convertTimeMilliToQrName(times: Long): String {
            // Uses the same seconds-or-milliseconds rule as convertTimeMilliToString, but adds
            // seconds and separates the time parts with hyphens, so the result holds no colon.
            val sdf = SimpleDateFormat("MM-dd-yyyy HH-mm-ss")
            sdf.timeZone = TimeZone.getDefault()
            val date = Date()
            if (times.toString().length == 10) {
                date.time = times * 1000
            } else {
                date.time = times
            }
            return sdf.format(date)
        }

        //    chuyen doi tu float sang int
        fun px2dp(resource: Resources, px: Float): Int {
            val metrics: DisplayMetrics = resource.displayMetrics
            // COMPLEX_UNIT_PX applies no density scaling, so the result is px truncated toward
            // zero: 12.7 gives 12 on any screen.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, px, metrics).toInt()
        }

        fun pxToDp(resource: Resources, px: Int): Int {
            val metrics: DisplayMetrics = resource.displayMetrics
            // Dividing by density is done in Float and then truncated. Example: 100 px at density
            // 2.625 gives 38.09, returned as 38.
            return (px / metrics.density).toInt()
        }

        // chuye doi tu dp sang int
        fun dp2px(resource: Resources, dp: Int): Int {
            val metrics: DisplayMetrics = resource.displayMetrics
            // Multiplies by density and truncates: 16 dp at density 2.625 gives 42.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).toInt()
        }

        fun setTintImageView(context: Context, view: ImageView, color: Int) {
            // color must be a color resource id, which ContextCompat resolves to an ARGB value.
            // MULTIPLY scales each pixel of the drawable by that color, so fully transparent
            // pixels stay transparent.
            view.setColorFilter(
                ContextCompat.getColor(context, color),
                PorterDuff.Mode.MULTIPLY
            )
        }

        // hàm random ra 1 chuỗi ko trùng key
        fun randomKey(): String {
            // Joins the current time in milliseconds with a random signed Int. Two calls in the
            // same millisecond differ only through the random part, and a negative value adds a
            // minus sign, as in "1700000000000-42".
            return "" + System.currentTimeMillis() + Random.nextInt()
        }

        fun fromHtml (html: String): Spanned {
            // From API 24 the flag-taking overload is used; older versions fall back to the
            // one-argument form.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(html)
            }
        }

        fun getHeightOfScreen(activity: Activity): Int {
            // Returns heightPixels from ExtraUtils display info rather than anything read from the
            // activity.
            return ExtraUtils.getDisplayInfo().heightPixels
        }

        fun getCompassFromTemplate(template: String): String {
            // A single leading '#' is dropped, then text up to the first '-' is kept. Examples:
            // "#abc-2" gives "abc.webp", and "abc" with no hyphen gives "abc.webp".
            val compass: String = if (template.startsWith("#")) {
                template.removeRange(0, 1)
                    .split("-")[0]
            } else {
                template.split("-")[0]
            }
            return "${compass}.webp"
        }

        fun getPointerFromTemplate(template: String): String {
            // Requires at least one '-'. "abc-2-x" gives "2", but a string with no hyphen makes
            // index 1 out of range and the call throws.
            return template.split("-")[1]
        }
    }
}
