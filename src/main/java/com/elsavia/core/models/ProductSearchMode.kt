/*
 * Describes how a product search is started, as one of three Parcelable variants: a redirection
 * link, a search term with optional choices, or a category slug. Each variant writes its fields in
 * a fixed order, and its CREATOR reads them back in that same order, so the two must change
 * together. Unparcelling yields a new data class instance that compares equal to the original by
 * value. The companion holds one string key per variant.
 */
package com.elsavia.core.models

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.search.SearchChoices

sealed class ProductSearchMode : Parcelable {
    data class RedirectionLink(val link: String) : ProductSearchMode() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(link)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RedirectionLink> = object : Parcelable.Creator<RedirectionLink> {
                override fun createFromParcel(source: Parcel): RedirectionLink {
                    // The link is non-null and always written, so the assertion holds for parcels
                    // this class wrote; a null read throws NullPointerException.
                    return RedirectionLink(source.readString()!!)
                }

                override fun newArray(size: Int): Array<RedirectionLink?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class SearchTerm(val term: String?, val choices: SearchChoices? = null) : ProductSearchMode() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null term is written as null and read back as null; choices follow the term and
            // must be read second.
            dest.writeString(term)
            dest.writeParcelable(choices, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SearchTerm> = object : Parcelable.Creator<SearchTerm> {
                override fun createFromParcel(source: Parcel): SearchTerm {
                    return SearchTerm(
                        term = source.readString(),
                        choices = source.readParcelable(SearchTerm::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<SearchTerm?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Category(val slug: String) : ProductSearchMode() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(slug)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
                override fun createFromParcel(source: Parcel): Category {
                    // The slug is non-null and always written, so the assertion holds for parcels
                    // this class wrote.
                    return Category(source.readString()!!)
                }

                override fun newArray(size: Int): Array<Category?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        const val TYPE_CATEGORY = "category"
        const val TYPE_REDIRECTION_LINK = "redirectLink"
        const val TYPE_SEARCH_TERM = "searchTerm"
    }
}
