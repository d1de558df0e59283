/*
 * Models a category tree node and converts it into Android parcelable copies for passing between
 * components. Category.parcelable() builds a Category.Parcelable, which keeps the first level of
 * children. Path gathers an optional segment, a universe, the parent chain, the target category
 * and a level into one parcelable value. Its secondary constructor converts from the plain models.
 */
package com.elsavia.catalog.models.catalog

import android.net.Uri
import kotlinx.android.parcel.Parcelize

data class Category(
    val path: List<String>,
    val code: String,
    val label: String,
    val image: String?,
    val cinemagraph: String?,
    val siteUrlPathSlug: String?,
    val redirectionUri: Uri?,
    val children: List<Category> = emptyList()
) {

    // Children are converted one level deep only; their own children are left empty.
    fun parcelable() = Parcelable(
        path = path,
        code = code,
        label = label,
        image = image,
        cinemagraph = cinemagraph,
        siteUrlPathSlug = siteUrlPathSlug,
        redirectionUri = redirectionUri,
        children = children.map {
            Parcelable(
                path = it.path,
                code = it.code,
                label = it.label,
                image = it.image,
                cinemagraph = it.cinemagraph,
                siteUrlPathSlug = it.siteUrlPathSlug,
                redirectionUri = it.redirectionUri
            )
        }
    )

    @Parcelize
    data class Parcelable(
        val path: List<String>,
        val code: String,
        val label: String,
        val image: String?,
        val cinemagraph: String?,
        val siteUrlPathSlug: String?,
        val redirectionUri: Uri?,
        val children: List<Parcelable> = emptyList()
    ) : android.os.Parcelable
    
    @Parcelize
    data class Path(
        val segment: Segment.Parcelable?,
        val universe: Universe.Parcelable,
        val parents: List<Category.Parcelable>,
        val category: Category.Parcelable,
        val level: Int
    ) : android.os.Parcelable {

        /**
         * Each parent goes through Category.parcelable(), so it keeps only its direct children. A
         * null segment stays null.
         */
        constructor(
            segment: Segment?,
            universe: Universe,
            parents: List<Category>,
            category: Category,
            level: Int
        ) : this(
            segment = segment?.parcelable(),
            universe = universe.parcelable(),
            parents = parents.map(Category::parcelable),
            category = category.parcelable(),
            level = level
        )

        /**
         * Example: segment null, universe "u", parents "a","b", category "c" gives "u:a:b:c". With
         * segment "s" it gives "s:u:a:b:c". The level is not included.
         */
        override fun toString() =
            (listOfNotNull(segment?.code, universe.code) + parents.map(Category.Parcelable::code) + category.code)
                .joinToString(":")
    }
}
