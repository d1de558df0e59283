/*
 * Retry action for a product load error that either closes the screen or clears the error and
 * loads the same product again, depending on the fatal flag.
 */
package com.elsavia.catalog.ui.product

import androidx.appcompat.widget.show
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.views.ErrorView

internal class ErrorRetryAction(val fatal: Boolean, val activity: ProductDetailsActivity) : () -> Unit {

    override fun invoke() {
        if (fatal) {
            activity.finish()
        } else {
            // The error view is dismissed before the reload starts; the presenter cast throws
            // ClassCastException if the activity holds any other presenter type.
            activity.findViewById<ErrorView>(ViewIds.error_view).show(false)
            (activity.presenter as ProductDetailsPresenter)
                .loadProduct(
                    activity.productId
                )
        }
    }
}
