/*
 * Wraps a list of MFA credentials as a Parcelable so the whole list can be passed through an
 * Android Parcel.
 */
package co.jaltalia.identity.sdk.core.models.responses

import android.os.Parcel
import android.os.Parcelable

data class ListMfaCredentials(
    val credentials: List<MfaCredential>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(credentials.size)
        for (credential in credentials) {
            credential.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ListMfaCredentials> {
        /**
         * Reads the count that writeToParcel wrote first, then builds that many credentials in
         * order from the same parcel; an empty list round-trips as a count of 0.
         */
        override fun createFromParcel(source: Parcel): ListMfaCredentials =
            ListMfaCredentials(MutableList(source.readInt()) { MfaCredential.CREATOR.createFromParcel(source) })

        override fun newArray(size: Int): Array<ListMfaCredentials?> = arrayOfNulls(size)
    }
}
