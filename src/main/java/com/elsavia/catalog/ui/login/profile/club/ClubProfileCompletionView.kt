/*
 * Defines the callbacks the presenter uses to deliver loaded programs, report an empty or failed
 * load, and confirm a subscription.
 */
package com.elsavia.catalog.ui.login.profile.club

import com.elsavia.data.models.user.Program
import com.elsavia.catalog.ui.views.ScreenView

interface ClubProfileCompletionView : ScreenView {
    fun onProgramsLoaded (suggestions: List<Program>)
    fun onErrorLoadPrograms ()
    fun handleSubscribeProgram()
}
