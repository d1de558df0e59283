/*
 * Parcelable base for screen behaviors with an optional product, with no default cart reaction.
 */
package com.elsavia.core.nav

import android.app.Activity
import android.os.Parcelable
import com.elsavia.data.models.catalog.ElsaviaProduct

abstract class Behavior : Parcelable {

    open fun onProductAddedToCart(activity: Activity) {}

    interface WithProduct {
        val product: ElsaviaProduct?
    }
}
