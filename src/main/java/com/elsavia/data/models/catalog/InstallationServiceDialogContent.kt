/*
 * Carries the content of an installation-service dialog through an Android Parcel. writeToParcel
 * writes each field in a fixed order, and Creator.createFromParcel reads them back in exactly that
 * order, so any change to one method must be mirrored in the other. Lists are written as a count
 * followed by each item, and nested choices, clauses and the image use their own parcel writers
 * and CREATORs. The nullable key is written as a presence int before its name, and enums are
 * stored by constant name and restored with valueOf.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.InstallationServiceKind
import com.elsavia.data.models.graphql.type.ServiceRelatedProductsKey

data class InstallationServiceDialogContent(
        val productId: String,
        val choices: List<InstallationServiceDialogChoice>,
        val clauses: List<InstallationServiceDialogClause>,
        val generalTermsAndConditions: String,
        val image: PopInServiceInstallationImage,
        val subtitle: String?,
        val title: String,
        val relatedProductsTitle: String?,
        val relatedProductsKey: ServiceRelatedProductsKey?,
        val installationKind: InstallationServiceKind
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(productId)
        // The size prefix tells the reader how many choices to read; an empty list writes 0 and no
        // items.
        writeInt(choices.size)
        for (choice in choices) {
            choice.writeToParcel(this, flags)
        }
        writeInt(clauses.size)
        for (clause in clauses) {
            clause.writeToParcel(this, flags)
        }
        writeString(generalTermsAndConditions)
        // The image has no presence flag, so it must be non-null here and is always read back at
        // this position.
        image.writeToParcel(this, flags)
        writeString(subtitle)
        writeString(title)
        writeString(relatedProductsTitle)
        // Presence flag precedes the optional key
        if (relatedProductsKey == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The enum is stored by constant name, so reading calls valueOf, which throws
            // IllegalArgumentException if no constant of that name exists.
            writeString(relatedProductsKey.name)
        }
        writeString(installationKind.name)
    }

    class Creator : Parcelable.Creator<InstallationServiceDialogContent> {
        override fun createFromParcel(source: Parcel): InstallationServiceDialogContent {
            // The non-null properties use !!, which throws NullPointerException if a null string
            // is read at their position.
            val productId = source.readString()!!
            val choiceCount = source.readInt()
            // Presizing the list with the read count avoids regrowth; a corrupted negative count
            // would make ArrayList throw.
            val choices = ArrayList<InstallationServiceDialogChoice>(choiceCount)
            for (i in 0 until choiceCount) {
                choices.add(InstallationServiceDialogChoice.CREATOR.createFromParcel(source))
            }
            val clauseCount = source.readInt()
            val clauses = ArrayList<InstallationServiceDialogClause>(clauseCount)
            for (i in 0 until clauseCount) {
                clauses.add(InstallationServiceDialogClause.CREATOR.createFromParcel(source))
            }
            val generalTermsAndConditions = source.readString()!!
            val image = PopInServiceInstallationImage.CREATOR.createFromParcel(source)
            val subtitle = source.readString()
            val title = source.readString()!!
            val relatedProductsTitle = source.readString()
            // For example, a flag of 0 yields null and reads no string, while a flag of 1 reads
            // the next string as the key's name.
            val relatedProductsKey = if (source.readInt() == 0) null
                    else ServiceRelatedProductsKey.valueOf(source.readString()!!)
            val installationKind = InstallationServiceKind.valueOf(source.readString()!!)
            return InstallationServiceDialogContent(productId, choices, clauses, generalTermsAndConditions, image,
                    subtitle, title, relatedProductsTitle, relatedProductsKey, installationKind)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<InstallationServiceDialogContent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallationServiceDialogContent> = Creator()
    }
}
