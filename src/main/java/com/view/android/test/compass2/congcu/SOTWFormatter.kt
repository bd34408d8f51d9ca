package com.view.android.test.compass2.congcu

import android.content.Context

import com.view.android.test.compass2.R

/** Side of the world: eight directions, each covering 45° centred on itself. */
class SOTWFormatter(context: Context) {
    private val letters = arrayOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")
    private val names = intArrayOf(
        R.string.sotw_north,
        R.string.sotw_northeast,
        R.string.sotw_east,
        R.string.sotw_southeast,
        R.string.sotw_south,
        R.string.sotw_southwest,
        R.string.sotw_west,
        R.string.sotw_northwest
    ).map { context.getString(it) }

    /** For example 90 gives "90° E". */
    fun format(azimuth: Float): String {
        val degrees = normalize(azimuth)
        return "${degrees.toInt()}° ${letters[index(degrees)]}"
    }

    fun formatNames(azimuth: Float): String = names[index(normalize(azimuth))]

    private fun normalize(azimuth: Float): Float = ((azimuth % 360) + 360) % 360

    private fun index(degrees: Float): Int = ((degrees + 22.5f) / 45).toInt() % 8
}
