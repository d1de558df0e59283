/*
 * Records one screen-stack entry by fragment class name so it can be parcelled with its tags,
 * workflow, ghost flag, arguments and saved state. The live fragment and its class are excluded
 * from the parcel, so after restoring they are null and must be rebuilt from the name.
 */
package com.elsavia.catalog.ui.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
class ScreenStackEntry(
    val fragmentClassName: String,
    val tags: List<String>? = null,
    val workflow: String? = null,
    val ghost: Boolean = false,
    var arguments: Bundle? = null,
    var state: Fragment.SavedState? = null
) : Parcelable {

    @IgnoredOnParcel
    var fragment: Fragment? = null

    @IgnoredOnParcel
    var fragmentClass: Class<Fragment>? = null

    /**
     * Keeps the live instance, but leaves arguments and state null.
     */
    constructor(fragment: Fragment, tags: List<String>? = null, workflow: String? = null, ghost: Boolean = false): this(fragment.javaClass.name, tags, workflow, ghost) {
        this.fragment = fragment
        this.fragmentClass = fragment.javaClass as Class<Fragment>
    }
}
