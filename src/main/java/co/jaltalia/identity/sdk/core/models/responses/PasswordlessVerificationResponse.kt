/*
 * Holds the single string from the JSON key code, mapped to authCode by Gson, and makes it
 * Parcelable as one string.
 */
package co.jaltalia.identity.sdk.core.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PasswordlessVerificationResponse(
    @SerializedName("code")
    val authCode: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authCode)
    }

    companion object CREATOR : Parcelable.Creator<PasswordlessVerificationResponse> {
        override fun createFromParcel(source: Parcel) =
            with(source) {
                // Reads back the one string that writeToParcel wrote; the !! throws if it is null,
                // which keeps authCode non-null.
                PasswordlessVerificationResponse(readString()!!)
            }

        override fun newArray(size: Int): Array<PasswordlessVerificationResponse?> = arrayOfNulls(size)
    }
}
