/*
 * Describes a service offer made of choices and clauses, terms text, an optional URL, a subtitle,
 * a superscript number and a title. writeToParcel and the private Parcel constructor must agree
 * field by field. Each list is written as its count, followed by each element through that
 * element's own Parcelable code. Then come the strings, a flag-guarded Int and the title.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class AppleCarePlusServices(
    val choices: List<AppleCarePlusServicesChoice>,
    val clauses: List<AppleCarePlusServicesClause>,
    val generalTermsAndConditions: String,
    val moreInformationUrl: String?,
    val subtitle: String?,
    val superscriptTitleNumber: Int?,
    val title: String
) : Parcelable {

    /**
     * Reading throws if the stored string for generalTermsAndConditions or title is null, because
     * of the !! assertions.
     */
    private constructor(source: Parcel) : this(
        arrayListOf<AppleCarePlusServicesChoice>().apply {
            // The first Int is the element count. For example, a 2 reads two choices in sequence
            // before the clauses count is read.
            repeat(source.readInt()) {
                add(AppleCarePlusServicesChoice.CREATOR.createFromParcel(source))
            }
        },
        arrayListOf<AppleCarePlusServicesClause>().apply {
            repeat(source.readInt()) {
                add(AppleCarePlusServicesClause.CREATOR.createFromParcel(source))
            }
        },
        source.readString()!!,
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readString()!!
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(choices.size)
        choices.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(clauses.size)
        clauses.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeString(generalTermsAndConditions)
        dest.writeString(moreInformationUrl)
        dest.writeString(subtitle)
        // A null superscriptTitleNumber is written as a single 0. Otherwise the inner writeInt(1)
        // runs first, so 7 is written as 1 then 7, which matches the reader's flag check.
        dest.writeInt(if (superscriptTitleNumber == null) 0 else {
            dest.writeInt(1)
            superscriptTitleNumber
        })
        dest.writeString(title)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AppleCarePlusServices> = object :
            Parcelable.Creator<AppleCarePlusServices> {
            override fun createFromParcel(source: Parcel): AppleCarePlusServices =
                AppleCarePlusServices(source)

            override fun newArray(size: Int): Array<AppleCarePlusServices?> = arrayOfNulls(size)
        }
    }
}
