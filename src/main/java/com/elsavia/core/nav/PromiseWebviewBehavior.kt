/*
 * Behavior carrying an optional product that finishes the hosting activity once a product is added
 * to the cart. The product is the only value written to the parcel. The creator reads it back with
 * this class's class loader to rebuild an equivalent behavior.
 */
package com.elsavia.core.nav

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.catalog.ElsaviaProduct

class PromiseWebviewBehavior (override val product: ElsaviaProduct?) : Behavior(), Behavior.WithProduct {

    override fun onProductAddedToCart(activity: Activity) {
        activity.finish()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(product, flags)
    }
    companion object CREATOR : Parcelable.Creator<PromiseWebviewBehavior> {
        override fun createFromParcel(parcel: Parcel): PromiseWebviewBehavior {
            return PromiseWebviewBehavior(parcel.readParcelable(PromiseWebviewBehavior::class.java.classLoader))
        }
        override fun newArray(size: Int): Array<PromiseWebviewBehavior?> = arrayOfNulls(size)
    }
}
