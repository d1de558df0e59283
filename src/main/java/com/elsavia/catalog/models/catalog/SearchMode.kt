/*
 * Models the three ways a search can start (free term, category path, or opeco code), each
 * parcelable so it can travel between Android components.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class SearchMode : Parcelable {

    @Parcelize
    data class Term(val term: String) : SearchMode()

    @Parcelize
    data class Category(val path: List<String>) : SearchMode() {
        /**
         * This is set at construction from the last path element, so an empty path throws
         * NoSuchElementException.
         */
        val category = path.last()
    }

    @Parcelize
    data class Opeco(val opeco: String) : SearchMode()
}
