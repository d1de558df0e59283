// Stand-in for the identity SDK's trusted-device model (the SDK is not served by any registry).
package co.jaltalia.identity.sdk.core.models.responses

import android.os.Parcel
import android.os.Parcelable

data class TrustedDevice(
    val id: String,
    val createdAt: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(createdAt)
    }

    companion object CREATOR : Parcelable.Creator<TrustedDevice> {
        override fun createFromParcel(source: Parcel): TrustedDevice =
            TrustedDevice(source.readString()!!, source.readString())

        override fun newArray(size: Int): Array<TrustedDevice?> = arrayOfNulls(size)
    }
}
