/*
 * Flattens a product review, with its photos, seller response and vote counts, into an Android
 * Parcel and rebuilds it from one. Each nested type writes its own fields and reads them back
 * through its CREATOR, and the outer writeToParcel hands the same parcel to each nested writer in
 * turn. Reading consumes values strictly in write order, so any change to one side must be
 * mirrored on the other. Nullable nested objects and the rating are preceded by a 0/1 presence
 * int, lists by their size, and the dates travel as Serializable values.
 */
package com.elsavia.data.models.rest.catalog.product.review

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.ReviewPhotoSizeType
import org.threeten.bp.LocalDate

/**
 *  Représente les avis (reviews) d'un produit.
 *  @property rating note obtenue
 *  @property userNickname pseudonyme de l'utilisateur
 *  @property submissionDateTime date de la note par un utilisateur
 *  @property text commentaire de l'utilisateur sur le produit
 *  @property feedback qui a voté que cet avis client leur paraissait utile ou pas utile.
 */

data class ProductReview(
    val reviewId: String,
    val productSapId: String,
    val rating: Int?,
    val userNickname: String?,
    val submissionDateTime: LocalDate,
    val modelName: String,
    val experienceTime: LocalDate?,
    val title: String?,
    val text: String?,
    val isVerifiedPurchased: Boolean,
    val photos: List<PhotoSizes>,
    val response: Response?,
    val isTester: Boolean,
    val feedback: Feedback?
) : Parcelable {

    /**
     * One group of photos, written as a size followed by each Photo in list order.
     */
    data class PhotoSizes(
        val photoSizes: List<Photo>
    ) : Parcelable {
        /**
         * Reads the size written at 48, then that many Photo entries, so a size of 0 yields an
         * empty list and consumes nothing more.
         */
        constructor(parcel: Parcel) : this(
            mutableListOf<Photo>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(Photo.createFromParcel(parcel))
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(photoSizes.size)
            photoSizes.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PhotoSizes> {
            override fun createFromParcel(parcel: Parcel): PhotoSizes {
                return PhotoSizes(parcel)
            }

            override fun newArray(size: Int): Array<PhotoSizes?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Photo(
        val sizeType: ReviewPhotoSizeType,
        val url: String
    ) : Parcelable {
        /**
         * The enum is restored from the name written at 79, so a name that is not a
         * ReviewPhotoSizeType constant makes valueOf throw, and a null string fails the !! check.
         */
        constructor(parcel: Parcel) : this(
            ReviewPhotoSizeType.valueOf(parcel.readString()!!),
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sizeType.name)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Photo> {
            override fun createFromParcel(parcel: Parcel): Photo {
                return Photo(parcel)
            }

            override fun newArray(size: Int): Array<Photo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Response(
        val name: String?,
        val department: String?,
        val date: LocalDate?,
        val text: String
    ) : Parcelable {

        /**
         * The name and department may be written as null strings, and the date is nullable, but
         * the text is read back with !! and so must be present.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(department)
            parcel.writeSerializable(date)
            parcel.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                // Reads name, department, date and text in the same order as writeToParcel above.
                return Response(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as LocalDate?,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Feedback(
        val nbNegativeVotes: Int = 0,
        val nbPositiveVotes: Int = 0
    ) : Parcelable {

        /**
         * Negative votes go first; createFromParcel reads the two ints in this order, so swapping
         * either side would swap the counts.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(nbNegativeVotes)
            parcel.writeInt(nbPositiveVotes)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Feedback> {
            override fun createFromParcel(parcel: Parcel): Feedback {
                return Feedback(
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Feedback?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Kotlin evaluates these arguments left to right, so each read lines up with its write at 182.
     * For the rating, a null writes a single 0, which reads back as null without consuming another
     * int, while a rating of 4 writes 1 then 4. The response and feedback follow the same flag
     * rule.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readSerializable() as LocalDate,
        parcel.readString()!!,
        parcel.readSerializable() as LocalDate?,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        mutableListOf<PhotoSizes>().apply {
            // Each PhotoSizes read here consumes its own inner size and photos before the next
            // group starts.
            val readInt = parcel.readInt()
            for (i in 0 until readInt) {
                add(PhotoSizes.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else Response.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Feedback.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reviewId)
        parcel.writeString(productSapId)
        // The presence flag lets the reader tell a missing rating from a rating of 0, which a
        // single int could not do.
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rating)
        }
        parcel.writeString(userNickname)
        parcel.writeSerializable(submissionDateTime)
        parcel.writeString(modelName)
        parcel.writeSerializable(experienceTime)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeInt(if (isVerifiedPurchased) 1 else 0)
        // Writes the group count, then each group writes its own photo count, giving nested
        // count-prefixed lists.
        parcel.writeInt(photos.size)
        photos.forEach {
            it.writeToParcel(parcel, flags)
        }

        // Writes the presence flag before the response fields; the reader checks the flag before
        // calling Response.createFromParcel.
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (isTester) 1 else 0)
        // Feedback is last in the parcel, so an unread or extra int here would go unnoticed rather
        // than shift later fields.
        if (feedback == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            feedback.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductReview> {

        override fun createFromParcel(parcel: Parcel): ProductReview {
            return ProductReview(parcel)
        }

        override fun newArray(size: Int): Array<ProductReview?> {
            return arrayOfNulls(size)
        }
    }
}
