/*
 * Holds the state of the screen for publishing a product review and lets it be stored in a Parcel.
 * writeToParcel and the Parcel constructor are a matched pair that write and read fields in one
 * fixed order. Adding or reordering a field on only one side shifts every later read.
 */
package com.elsavia.ui.article.productsheet.review.publish

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.elsavia.core.models.ApiState
import org.threeten.bp.LocalDate

/**
 * By default the state is idle with an empty form, and firstUsageDate is set to today when the
 * instance is created.
 */
data class PublishReviewUiState(
    val apiState: ApiState = ApiState.IDLE,
    val pictureUrlList: List<String>? = null,
    val productId: String? = null,
    val purchaseId: String? = null,
    val productName: String? = null,
    val productBrand: String? = null,
    val productImage: String? = null,
    val firstUsageDate: LocalDate = LocalDate.now(),
    val isReviewable: Boolean? = null,
    val isFromPurchase: Boolean? = null,
    val showGcu: Boolean = false,
    val isFormValid: Boolean = false,
    val isFormSent: Boolean = false,
    val toastError: Int? = null,
    val errorMessage: String? = null,
    val form: PublishForm = PublishForm(),
    val formValidation: PublishFormValidation = PublishFormValidation()
) : Parcelable {

    /**
     * Reads values by position, in the order writeToParcel writes them. apiState is restored by
     * enum name, so valueOf throws if a written name no longer exists.
     */
    constructor(parcel: Parcel) : this(
        ApiState.valueOf(parcel.readString()!!),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as LocalDate,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcelableCreator<PublishForm>().createFromParcel(parcel),
        PublishFormValidation.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiState.name)
        parcel.writeStringList(pictureUrlList)
        parcel.writeString(productId)
        parcel.writeString(purchaseId)
        parcel.writeString(productName)
        parcel.writeString(productBrand)
        parcel.writeString(productImage)
        parcel.writeSerializable(firstUsageDate)
        // A nullable Boolean takes one or two ints: null writes 0 alone, while false writes 1 then
        // 0. The constructor reads the first int before it decides whether to read a second.
        if (isReviewable == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isReviewable) 1 else 0)
        }
        if (isFromPurchase == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFromPurchase) 1 else 0)
        }
        parcel.writeInt(if (showGcu) 1 else 0)
        parcel.writeInt(if (isFormValid) 1 else 0)
        parcel.writeInt(if (isFormSent) 1 else 0)
        // toastError uses the same presence flag: 42 writes 1 then 42, and null writes 0 alone.
        if (toastError == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(toastError)
        }
        parcel.writeString(errorMessage)
        // The nested objects write into this same parcel, so their place here must match where the
        // constructor reads them, right after errorMessage.
        form.writeToParcel(parcel, flags)
        formValidation.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PublishReviewUiState> {
            override fun createFromParcel(parcel: Parcel): PublishReviewUiState {
                return PublishReviewUiState(parcel)
            }

            override fun newArray(size: Int): Array<PublishReviewUiState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
