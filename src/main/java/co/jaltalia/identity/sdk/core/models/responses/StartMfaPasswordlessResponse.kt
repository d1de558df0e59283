/*
 * Holds the challenge_id string from a Gson-parsed JSON response as challengeId and makes it
 * Parcelable as one string.
 */
package co.jaltalia.identity.sdk.core.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StartMfaPasswordlessResponse(
        @SerializedName("challenge_id")
        val challengeId: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(challengeId)
    }

    companion object CREATOR : Parcelable.Creator<StartMfaPasswordlessResponse> {
        override fun createFromParcel(source: Parcel) =
                with(source) {
                    // Mirrors writeToParcel by reading a single string; the !! throws a
                    // NullPointerException if the parcel holds null there, which keeps challengeId
                    // non-null.
                    StartMfaPasswordlessResponse(readString()!!)
                }

        override fun newArray(size: Int): Array<StartMfaPasswordlessResponse?> = arrayOfNulls(size)
    }
}
