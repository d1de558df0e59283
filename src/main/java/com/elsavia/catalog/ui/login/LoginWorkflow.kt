package com.elsavia.catalog.ui.login

import android.os.Parcelable
import com.elsavia.catalog.model.Credentials
import com.elsavia.catalog.ui.Workflow
import com.elsavia.data.tracking.AuthOrigin
import co.jaltalia.identity.sdk.core.models.AuthToken
import co.jaltalia.identity.sdk.core.models.Profile
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoginWorkflow(
    val credentials: Credentials,
    val token: AuthToken,
    val profile: Profile,
    val theme: AuthTheme? = null,
    val origin: AuthOrigin? = null,
    val passwordUpdate: State = State.TODO,
    val idValidation: State = State.TODO,
    val profileCompletion: State = State.TODO,
    val inCheckout: Boolean = false
) : Workflow, Parcelable {

    override val name: String = NAME

    /**
     * Each step method returns a new copy with only that step set to DONE and leaves the receiver
     * unchanged, so callers must keep the returned value.
     */
    fun passwordUpdated(): LoginWorkflow = copy(passwordUpdate = State.DONE)
    fun idValidated(): LoginWorkflow = copy(idValidation = State.DONE)
    fun profileCompleted(): LoginWorkflow = copy(profileCompletion = State.DONE)

    enum class State {
        TODO,
        DONE,
        SKIPPED
    }

    companion object {
        const val NAME = "LOGIN"
    }
}
