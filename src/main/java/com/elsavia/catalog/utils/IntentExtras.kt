package com.elsavia.catalog.utils

import android.content.Intent
import android.os.Parcelable

/**
 * Extras of intents that the older screens read back with their argument delegates.
 */
object IntentExtras {

    /** The list as the parcelable array list that parcelableArrayListArg reads; none for null. */
    fun putParcelableList(intent: Intent, name: String, list: List<Parcelable>?): Intent =
        intent.putParcelableArrayListExtra(name, list?.let { ArrayList(it) })
}
