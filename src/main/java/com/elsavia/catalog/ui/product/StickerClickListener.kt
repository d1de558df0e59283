/*
 * Click listener holding one sticker that forwards each click to the activity; the try/finally
 * keeps the Dynatrace enter and exit callbacks paired even if the handler throws.
 */
package com.elsavia.catalog.ui.product

import android.view.View
import com.elsavia.data.models.catalog.Sticker
import com.dynatrace.android.callback.Callback

internal class StickerClickListener(val activity: ProductDetailsActivity, val sticker: Sticker) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        Callback.onClick_ENTER(view)
        try {
            activity.onClickOnSticker(sticker)
        } finally {
            Callback.onClick_EXIT()
        }
    }
}
