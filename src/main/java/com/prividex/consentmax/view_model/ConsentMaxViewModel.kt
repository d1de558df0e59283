/*
 * Holds a consent dialog's state as Compose observable values and turns user actions into state
 * changes, analytics callbacks and a save callback. setDialogDetails fills the choice groups and
 * reports the dialog display; until it runs the group list is empty and the change methods do
 * nothing. The navigation methods switch screen. Accept, reject and save report their event and
 * then pass every group to onSave. The owner sets the three callbacks, and each is skipped while
 * null.
 */
package com.prividex.consentmax.view_model

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.prividex.consentmax.api.AnalyticsEvent
import com.prividex.consentmax.model.DialogDetails

internal class ConsentMaxViewModel : ViewModel() {
    val dialogDetails = mutableStateOf<DialogDetails?>(null)
    val screen = mutableStateOf(Screen.INTRO)
    val purposeChoiceGroups = mutableStateOf(listOf<PurposeChoiceGroup>())
    val requireUserChoice = mutableStateOf(false)
    var onQuit: (() -> Unit)? = null
    /**
     * Each event is passed together with this view model.
     */
    var onTrackEvent: ((viewModel: ConsentMaxViewModel, event: AnalyticsEvent) -> Unit)? = null
    var onSave: ((purposeChoiceGroups: List<PurposeChoiceGroup>) -> Unit)? = null

    fun setDialogDetails(
        dialogDetails: DialogDetails
    ) {
        this.dialogDetails.value = dialogDetails
        // Every group starts collapsed, and each choice's toggle starts at its purpose's own
        // enabled value.
        this.purposeChoiceGroups.value = dialogDetails.purposeGroups.map { purposeGroup ->
            PurposeChoiceGroup(
                id = purposeGroup.id,
                collapsed = mutableStateOf(true),
                purposeChoices = purposeGroup.purposes.map { purpose ->
                    PurposeChoice(
                        purposeId = purpose.id,
                        enabled = mutableStateOf(purpose.enabled),
                        filtered = purpose.filtered
                    )
                }
            )
        }
        this.onTrackEvent?.invoke(this, AnalyticsEvent.DIALOG_DISPLAY)
    }

    /**
     * Puts the dialog state back to its initial values when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        dialogDetails.value = null
        purposeChoiceGroups.value = listOf()
        screen.value = Screen.INTRO
    }

    fun quit() {
        // DISMISS is reported before onQuit runs, and no choices are passed to onSave.
        this.onTrackEvent?.invoke(this, AnalyticsEvent.DISMISS)
        this.onQuit?.invoke()
    }

    fun back() {
        screen.value = Screen.INTRO
    }

    fun changePurposeChoice(purposeChoiceId: String, enabled: Boolean) {
        // Picks the first group holding the id, then the first matching choice in it. An unknown
        // id changes nothing, and if an id repeats, only its first match is updated.
        purposeChoiceGroups
            .value.firstOrNull { it.purposeChoices.any { it.purposeId == purposeChoiceId } }
            ?.purposeChoices?.firstOrNull { it.purposeId == purposeChoiceId }
            ?.enabled?.value = enabled
    }

    fun changePurposeGroupChoice(purposeGroupId: String, enabled: Boolean) {
        // Sets every choice in the matching group to the same value. An unknown group id changes
        // nothing.
        purposeChoiceGroups
            .value.firstOrNull { it.id == purposeGroupId }
            ?.purposeChoices?.forEach { purposeChoice -> purposeChoice.enabled.value = enabled }
    }

    fun toggleCollapsed(purposeGroupId: String) {
        // Reads the current flag and writes its inverse, so true becomes false. If the group is
        // missing, the fallback true has no target and nothing changes.
        purposeChoiceGroups
            .value.firstOrNull { it.id == purposeGroupId }
            ?.collapsed?.value = !(purposeChoiceGroups
            .value.firstOrNull { it.id == purposeGroupId }
            ?.collapsed?.value ?: true)
    }

    fun acceptAll() {
        purposeChoiceGroups.value.forEach {
            it.purposeChoices.forEach {
                it.enabled.value = true
            }
        }
        this.onTrackEvent?.invoke(this, AnalyticsEvent.ACCEPT_ALL)
        // onSave receives the same list whose toggles were just all set true.
        onSave?.invoke(purposeChoiceGroups.value)
    }

    fun saveChoices() {
        this.onTrackEvent?.invoke(this, AnalyticsEvent.CUSTOM_CHOICES)
        // Saves whatever the toggles hold right now, without changing them.
        onSave?.invoke(purposeChoiceGroups.value)
    }

    fun rejectAll() {
        purposeChoiceGroups.value.forEach {
            it.purposeChoices.forEach {
                it.enabled.value = false
            }
        }
        this.onTrackEvent?.invoke(this, AnalyticsEvent.REJECT_ALL)
        // onSave receives the same list whose toggles were just all set false.
        onSave?.invoke(purposeChoiceGroups.value)
    }

    fun showCustomize() {
        screen.value = Screen.CUSTOMIZE
        this.onTrackEvent?.invoke(this, AnalyticsEvent.SETTINGS_PAGE_DISPLAY)
    }

    fun showRetailer() {
        screen.value = Screen.RETAILER
        this.onTrackEvent?.invoke(this, AnalyticsEvent.BRANDS_PAGE_DISPLAY)
    }

    fun showPrivacy() {
        screen.value = Screen.PRIVACY
        this.onTrackEvent?.invoke(this, AnalyticsEvent.PRIVACY_PAGE_DISPLAY)
    }
}
