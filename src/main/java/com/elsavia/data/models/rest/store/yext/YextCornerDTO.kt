/*
 * Carries one corner entry's title, active flag, store name, images, subtitles, descriptions and
 * call-to-action blocks, and lets it pass through an Android Parcel. writeToParcel flattens the
 * fields in one fixed order, and the nested Creator reads them back in that same order. Each
 * nullable object or Boolean field is preceded by an int presence flag. The companion CREATOR is
 * the entry point Android uses to rebuild instances.
 */
package com.elsavia.data.models.rest.store.yext

import android.os.Parcel
import android.os.Parcelable

/**
 * The numbered sections are uneven: sections 1 and 2 have an image and a CTA, section 3 has only
 * an image, and section 4 has only text. Because of this, the parcel layout is written out field
 * by field rather than looped.
 */
data class YextCornerDTO (
    val c_titreCorner: String?,
    val c_actifSurStoreLoc: Boolean?,
    val c_nomDuMagasinLié: String?,
    val c_imageVotreCorner: YextCornerCatalogImageDTO?,
    val c_cornersSubtitle1: String?,
    val c_cornersDescriptionField1: String?,
    val c_cornersImage1: YextCornerImageDTO?,
    val c_cornersCTAField1: YextCornerCTADTO?,
    val c_cornersSubtitle2: String?,
    val c_cornersDescriptionField2: String?,
    val c_cornersImage2: YextCornerImageDTO?,
    val c_cornersCTAField2: YextCornerCTADTO?,
    val c_cornersSubtitle3: String?,
    val c_cornersDescriptionField3: String?,
    val c_cornersImage3: YextCornerImageDTO?,
    val c_cornersSubtitle4: String?,
    val c_cornersDescriptionField4: String?,
    val c_cornerLogo: YextCornerImageDTO?
)  : Parcelable {
    /**
     * Returning 0 declares that no special contents, such as file descriptors, are in the parcel.
     */
    override fun describeContents() = 0

    /**
     * Field order here is the wire format. Any field added, removed or reordered must change the
     * same position in Creator.createFromParcel, or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(c_titreCorner)
            // A nullable Boolean becomes one or two ints: null writes [0], true writes [1, 1] and
            // false writes [1, 0].
            when (c_actifSurStoreLoc) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (c_actifSurStoreLoc) 1 else 0)
                }
            }
            writeString(c_nomDuMagasinLié)
            // A present nested object writes flag 1 and then its own fields inline, with no class
            // name. This is why the reader must call the exact type's CREATOR.
            when (c_imageVotreCorner) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    c_imageVotreCorner.writeToParcel(this, flags)
                }
            }
            writeString(c_cornersSubtitle1)
            writeString(c_cornersDescriptionField1)
            when (c_cornersImage1) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    c_cornersImage1.writeToParcel(this, flags)
                }
            }
            when (c_cornersCTAField1) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    c_cornersCTAField1.writeToParcel(this, flags)
                }
            }
            writeString(c_cornersSubtitle2)
            writeString(c_cornersDescriptionField2)
            when (c_cornersImage2) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    c_cornersImage2.writeToParcel(this, flags)
                }
            }
            when (c_cornersCTAField2) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    c_cornersCTAField2.writeToParcel(this, flags)
                }
            }
            writeString(c_cornersSubtitle3)
            writeString(c_cornersDescriptionField3)
            when (c_cornersImage3) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    c_cornersImage3.writeToParcel(this, flags)
                }
            }
            writeString(c_cornersSubtitle4)
            writeString(c_cornersDescriptionField4)
            // The logo is the last entry, so the read side must also end with a YextCornerImageDTO
            // read.
            when (c_cornerLogo) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    c_cornerLogo.writeToParcel(this, flags)
                }
            }
        }
    }

    /**
     * Kotlin evaluates constructor arguments left to right, so these sequential reads line up with
     * the parameters in write order.
     */
    class Creator : Parcelable.Creator<YextCornerDTO> {
        override fun createFromParcel(parcel: Parcel): YextCornerDTO = parcel.run {
            YextCornerDTO(
                readString(),
                when (readInt()) {
                    0 -> null
                    else -> readInt() != 0
                },
                readString(),
                when (readInt()) {
                    0 -> null
                    else -> YextCornerCatalogImageDTO.CREATOR.createFromParcel(parcel)
                },
                readString(),
                readString(),
                when (readInt()) {
                    0 -> null
                    else -> YextCornerImageDTO.CREATOR.createFromParcel(parcel)
                },
                when (readInt()) {
                    0 -> null
                    else -> YextCornerCTADTO.CREATOR.createFromParcel(parcel)
                },
                readString(),
                readString(),
                when (readInt()) {
                    0 -> null
                    else -> YextCornerImageDTO.CREATOR.createFromParcel(parcel)
                },
                when (readInt()) {
                    0 -> null
                    else -> YextCornerCTADTO.CREATOR.createFromParcel(parcel)
                },
                readString(),
                readString(),
                when (readInt()) {
                    0 -> null
                    else -> YextCornerImageDTO.CREATOR.createFromParcel(parcel)
                },
                readString(),
                readString(),
                when (readInt()) {
                    0 -> null
                    else -> YextCornerImageDTO.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * The array's slots start as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<YextCornerDTO?> {
            return arrayOfNulls<YextCornerDTO>(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<YextCornerDTO> = Creator()
    }
}
