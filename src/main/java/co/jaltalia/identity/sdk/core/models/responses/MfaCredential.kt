/*
 * Models one MFA credential parsed by Gson from snake_case JSON keys and makes it Parcelable;
 * writeToParcel and createFromParcel must keep the same order of five strings.
 */
package co.jaltalia.identity.sdk.core.models.responses

import android.os.Parcel
import android.os.Parcelable

import co.jaltalia.identity.sdk.core.models.CredentialMfaType

import com.google.gson.annotations.SerializedName

data class MfaCredential(
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("type")
    val type: CredentialMfaType,
    @SerializedName("friendly_name")
    val friendlyName: String,
    val email: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createdAt)
        // The enum is stored by its constant name, and valueOf on read throws if that name no
        // longer matches a CredentialMfaType constant.
        dest.writeString(type.name)
        dest.writeString(friendlyName)
        dest.writeString(email)
        dest.writeString(phoneNumber)
    }

    companion object CREATOR : Parcelable.Creator<MfaCredential> {
        override fun createFromParcel(source: Parcel): MfaCredential {
            return MfaCredential(
                createdAt = source.readString(),
                type = CredentialMfaType.valueOf(source.readString()!!),
                friendlyName = source.readString()!!,
                email = source.readString(),
                phoneNumber = source.readString()
            )
        }

        override fun newArray(size: Int): Array<MfaCredential?> = arrayOfNulls(size)
    }
}
