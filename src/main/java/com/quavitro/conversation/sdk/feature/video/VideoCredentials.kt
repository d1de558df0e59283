/*
 * Holds the tokens and ids for joining a video conversation and passes them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, because a Parcel is read back by position.
 */
package com.quavitro.conversation.sdk.feature.video

import android.os.Parcel
import android.os.Parcelable

class VideoCredentials(
    val videoAccessToken: String,
    val conversationId: String,
    val visitorToken: String?,
    /** The escalation the call answers, when it comes from one. */
    val correlationId: String? = null
) : Parcelable {

    /**
     * The first two strings must read back non-null or this throws, while the last two may be
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoAccessToken)
        parcel.writeString(conversationId)
        parcel.writeString(visitorToken)
        parcel.writeString(correlationId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoCredentials> {
        override fun createFromParcel(parcel: Parcel): VideoCredentials = VideoCredentials(parcel)

        override fun newArray(size: Int): Array<VideoCredentials?> = arrayOfNulls(size)
    }
}
