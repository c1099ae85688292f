/*
 * Converts a stored pixel size to dp by dividing each side by the context's display density.
 */
package com.zenvovel.ads.device

import android.content.Context
import kotlin.math.roundToInt

/** A size in pixels; the dp values follow the screen density of the context. */
class Dimensions(val width: Int, val height: Int) {

    fun widthDp(context: Context) = toDp(context, width)

    fun heightDp(context: Context) = toDp(context, height)

    /**
     * An Int divided by the Float density gives a Float, and roundToInt rounds halves up: 301 px
     * at density 2.0 gives 151 dp.
     */
    private fun toDp(context: Context, px: Int) =
        (px / context.resources.displayMetrics.density).roundToInt()

}
