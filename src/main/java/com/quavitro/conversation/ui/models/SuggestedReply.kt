package com.quavitro.conversation.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * A reply the agent suggests to the visitor.
 */
@Keep
@Parcelize
data class SuggestedReply(
    val id: UUID,
    val text: String
) : Parcelable
