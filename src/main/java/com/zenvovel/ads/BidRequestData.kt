/*
 * Holds the bid request body that Gson writes out under each SerializedName key. The constructor
 * fixes the ad unit, targeting and type fields. The four size fields start null and are filled by
 * applySize. Gson skips null fields by default, so sizes appear only after applySize gets a
 * non-null size.
 */
package com.zenvovel.ads

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.device.Dimensions

internal class BidRequestData(
    @SerializedName("adUnitId")
    private val adUnitId: String,

    @SerializedName("agent")
    private val agent: String?,

    @SerializedName("bidTokens")
    private val bidTokens: Map<String, String?>?,

    @SerializedName("childDirected")
    private val childDirected: Boolean,

    @SerializedName("maxContentRating")
    private val maxContentRating: AdContentRating?,

    @SerializedName("test")
    private val test: Boolean?,

    @SerializedName("type")
    private val type: AdType
) : BaseRequestData() {

    /**
     * Pixel values come straight from Dimensions, while the Dp fields are converted through
     * Context.
     */
    @SerializedName("adHeight")
    private var heightPx: Int? = null

    @SerializedName("adHeightDp")
    private var heightDp: Int? = null

    @SerializedName("adWidth")
    private var widthPx: Int? = null

    @SerializedName("adWidthDp")
    private var widthDp: Int? = null

    /**
     * A null size sets all four fields back to null, so a later call clears an earlier size.
     */
    fun applySize(context: Context, size: Dimensions?) {
        heightPx = size?.height
        heightDp = size?.heightDp(context)

        widthPx = size?.width
        widthDp = size?.widthDp(context)
    }

}
