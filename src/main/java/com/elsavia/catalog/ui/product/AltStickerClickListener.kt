/*
 * Click listener bound to one sticker at construction; each click forwards that sticker to the
 * activity.
 */
package com.elsavia.catalog.ui.product

import android.view.View
import com.elsavia.data.models.catalog.Sticker
import com.dynatrace.android.callback.Callback

internal class AltStickerClickListener(
    private val activity: ProductDetailsActivity,
    private val sticker: Sticker
) : View.OnClickListener {
    override fun onClick(view: View?) {
        Callback.onClick_ENTER(view)
        // The finally block makes the exit callback run even if the sticker handler throws, so
        // every enter call is paired with an exit call.
        try {
            activity.onClickOnSticker(sticker)
        } finally {
            Callback.onClick_EXIT()
        }
    }
}
