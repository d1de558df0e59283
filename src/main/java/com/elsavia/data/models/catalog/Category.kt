/*
 * Maps a network catalog category into a tree of Category values and moves them, or a flattened
 * Parcelable copy, through Android Parcels. Category and its nested Parcelable write the same
 * fields in the same order, and both prefix their children with a count, so each reader must
 * consume fields in exactly that order. Path ties together a Universe, the chain of parent
 * categories and the chosen category. It converts Category arguments into Parcelable copies that
 * keep only one level of children, and renders itself as a colon-joined code string.
 */
package com.elsavia.data.models.catalog

import android.net.Uri
import android.os.Parcel

import elsavia.network.models.catalog.BLGCatalogCategory

data class Category(
    val path: List<String>,
    val code: String,
    val label: String,
    val image: String?,
    val siteUrlPathSlug: String?,
    val redirectionUri: Uri?,
    val children: List<Category> = listOf()
) : android.os.Parcelable {

    // Only the direct children are kept; their own children are dropped.
    fun parcelable() = Parcelable(
        path, code, label, image, siteUrlPathSlug, redirectionUri,
        children.map { Parcelable(it.path, it.code, it.label, it.image, it.siteUrlPathSlug, it.redirectionUri) }
    )

    /**
     * Order must match createFromParcel: path, code, label, image, slug and URI, then the child
     * count followed by each child written recursively.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeStringList(path)
            writeString(code)
            writeString(label)
            writeString(image)
            writeString(siteUrlPathSlug)
            writeParcelable(redirectionUri, flags)
            writeInt(children.size)
            children.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : android.os.Parcelable.Creator<Category> {
        /**
         * code and label are asserted non-null, so a parcel holding null there throws. Children
         * are read recursively, and a count of 0 yields no children.
         */
        override fun createFromParcel(parcel: Parcel) = Category(
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(Category::class.java.classLoader),
            (1..parcel.readInt()).map { CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<Category> = Creator()

        /**
         * path holds at most two codes: the parent's code and then this one, or only this code
         * when there is no parent code. For example, parent "men" with code "shoes" gives
         * ["men","shoes"]. Children are converted recursively, and null entries are dropped.
         */
        fun from(category: BLGCatalogCategory?): Category? {
            if (category == null) return null
            return Category(
                path = category.parent?.code?.let { listOf(it, category.code) } ?: listOf(category.code),
                code = category.code,
                label = category.title,
                image = category.imageUrl,
                siteUrlPathSlug = category.siteUrlPathSlug,
                redirectionUri = category.url?.let(Uri::parse),
                children = category.children.mapNotNull(Category::from)
            )
        }
    }

    /**
     * Same fields and parcel layout as Category; this is the copy that parcelable() builds and
     * that Path holds.
     */
    data class Parcelable(
        val path: List<String>,
        val code: String,
        val label: String,
        val image: String?,
        val siteUrlPathSlug: String?,
        val redirectionUri: Uri?,
        val children: List<Parcelable> = listOf()
    ) : android.os.Parcelable {

        /** The older search page's category video: the catalog's categories carry none (an image at most). */
        val cinemagraph: String? get() = null

        /**
         * Each Creator reads only its own class's output, so this writer and the Creator below
         * must change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeStringList(path)
                writeString(code)
                writeString(label)
                writeString(image)
                writeString(siteUrlPathSlug)
                writeParcelable(redirectionUri, flags)
                writeInt(children.size)
                children.forEach { it.writeToParcel(dest, flags) }
            }
        }

        override fun describeContents(): Int = 0

        class Creator : android.os.Parcelable.Creator<Parcelable> {
            override fun createFromParcel(parcel: Parcel) = Parcelable(
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Parcelable::class.java.classLoader),
                (1..parcel.readInt()).map { CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int): Array<Parcelable?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: android.os.Parcelable.Creator<Parcelable> = Creator()
        }
    }

    /**
     * level is stored and parcelled exactly as given; nothing here checks it against the number of
     * parents.
     */
    data class Path(val universe: Universe, val parents: List<Parcelable>, val category: Parcelable, val level: Int) :
        android.os.Parcelable {

        constructor(universe: Universe, parents: List<Category>, category: Category, level: Int) : this(
            universe = universe,
            parents = parents.map { it.parcelable() },
            category = category.parcelable(),
            level = level
        )

        /**
         * Joins the universe code, each parent code and the category code with colons. For
         * example, universe "w", parents ["men"] and category "shoes" give "w:men:shoes";
         * listOfNotNull skips a null universe code.
         */
        override fun toString() = listOfNotNull(universe.code)
            .plus(parents.map { it.code })
            .plus(category.code)
            .joinToString(":")

        /**
         * Writes the universe, then a parents count with each parent, then the category and level;
         * Creator reads them in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                universe.writeToParcel(dest, flags)
                writeInt(parents.size)
                parents.forEach { it.writeToParcel(dest, flags) }
                category.writeToParcel(dest, flags)
                writeInt(level)
            }
        }

        override fun describeContents(): Int = 0

        class Creator : android.os.Parcelable.Creator<Path> {
            override fun createFromParcel(parcel: Parcel) = Path(
                Universe.CREATOR.createFromParcel(parcel),
                (1..parcel.readInt()).map { Parcelable.CREATOR.createFromParcel(parcel) },
                Parcelable.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<Path?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: android.os.Parcelable.Creator<Path> = Creator()
        }
    }
}
