/*
 * Defines what the club profile completion view can ask for: loading suggested programs for an
 * auth origin, and subscribing to one.
 */
package com.elsavia.catalog.ui.login.profile.club

import com.elsavia.data.models.user.Program
import com.elsavia.data.tracking.AuthOrigin
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface ClubProfileCompletionPresenter : MvpPresenter<ClubProfileCompletionView> {
    fun load(authOrigin: AuthOrigin)
    fun subscribeProgramClub(authOrigin: AuthOrigin, program: Program)
}
