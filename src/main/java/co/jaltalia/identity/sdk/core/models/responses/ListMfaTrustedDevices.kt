/*
 * Holds the trusted-device list from a Gson-parsed response, where the JSON key trusted_devices
 * maps to trustedDevices, and makes it Parcelable.
 */
package co.jaltalia.identity.sdk.core.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListMfaTrustedDevices(
    @SerializedName("trusted_devices")
    val trustedDevices: List<TrustedDevice>
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many devices to read; each
        // TrustedDevice then writes its own fields inline, so both sides must keep the same order.
        dest.writeInt(trustedDevices.size)
        for (device in trustedDevices) {
            device.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ListMfaTrustedDevices> {
        override fun createFromParcel(source: Parcel): ListMfaTrustedDevices =
            ListMfaTrustedDevices(MutableList(source.readInt()) { TrustedDevice.CREATOR.createFromParcel(source) })

        override fun newArray(size: Int): Array<ListMfaTrustedDevices?> = arrayOfNulls(size)
    }
}
