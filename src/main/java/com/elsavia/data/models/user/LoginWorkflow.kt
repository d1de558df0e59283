package com.elsavia.data.models.user

import kotlinx.parcelize.parcelableCreator

import android.os.Bundle
import androidx.core.os.bundleOf
import android.os.Parcel
import android.os.Parcelable
import co.jaltalia.identity.sdk.core.models.AuthToken
import co.jaltalia.identity.sdk.core.models.Profile
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.utils.Credentials
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

data class LoginWorkflow(
    val credentials: Credentials,
    val token: AuthToken? = null,
    val r5Profile: Profile? = null,
    val rcuProfile: UserAccountInfo? = null,
    val fromCheckout: Boolean = false,
    val idValidation: State = State.TODO,
    val inCheckout: Boolean = false,
    val socialLoginProvider: String? = null,
    val isSignIn: Boolean,
    var redirectionPath: String? = null,
    @JsonAdapter(RedirectionParamsAdapter::class) var redirectionParams: Bundle? = null,
    val authorization: State = State.TODO,
    val finish: State = State.TODO
) : Parcelable {
    enum class State {
        TODO, DONE, SKIPPED
    }

    /**
     * Like the two helpers below, this leaves the current instance untouched; the copy shares the
     * token, the profiles and the redirection Bundle by reference.
     */
    fun idValidated() = copy(
        idValidation = State.DONE
    )

    fun isAuthorized() = copy(
        authorization = State.DONE
    )

    fun isFinished() = copy(
        finish = State.DONE
    )

    override fun describeContents(): Int = 0

    /**
     * Field order here is the parcel format and must match createFromParcel exactly; a swap shifts
     * every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        credentials.writeToParcel(dest, flags)
        dest.writeParcelable(token, flags)
        dest.writeParcelable(r5Profile, flags)
        // rcuProfile writes itself with no null marker, so a 0 or 1 flag comes first; token and
        // r5Profile get their marker from writeParcelable.
        if (rcuProfile == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            rcuProfile.writeToParcel(dest, flags)
        }
        dest.writeInt(if (fromCheckout) 1 else 0)
        // States are written as their names, so renaming a constant makes valueOf throw on parcels
        // that hold the old name.
        dest.writeString(idValidation.name)
        dest.writeInt(if (inCheckout) 1 else 0)
        dest.writeString(socialLoginProvider)
        dest.writeInt(if (isSignIn) 1 else 0)
        dest.writeString(redirectionPath)
        dest.writeBundle(redirectionParams)
        dest.writeString(authorization.name)
        dest.writeString(finish.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginWorkflow> = object : Parcelable.Creator<LoginWorkflow> {
            // Credentials come first with no flag, matching writeToParcel, so they are never null
            // here.
            override fun createFromParcel(parcel: Parcel) = LoginWorkflow(
                parcelableCreator<Credentials>().createFromParcel(parcel),
                parcel.readParcelable(LoginWorkflow::class.java.classLoader),
                parcel.readParcelable(LoginWorkflow::class.java.classLoader),
                if (parcel.readInt() == 0) null else UserAccountInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                State.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readBundle(LoginWorkflow::class.java.classLoader),
                State.valueOf(parcel.readString()!!),
                State.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<LoginWorkflow?>(size)
        }
    }
}

/**
 * Gson form of the redirection parameters, which the sign-in routes carry in the JSON of the
 * workflow: their values by key, as the identifier and password routes carry them.
 */
class RedirectionParamsAdapter : JsonSerializer<Bundle>, JsonDeserializer<Bundle> {
    override fun serialize(src: Bundle, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        context.serialize(src.keySet().associateWith { src.get(it) })

    /**
     * Gson reads into a raw Map, so values come back as its default types: an Int 3 returns as the
     * Double 3.0, and nested objects return as maps.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Bundle =
        bundleOf(*context.deserialize<Map<String, Any?>>(json, Map::class.java).toList().toTypedArray())
}
