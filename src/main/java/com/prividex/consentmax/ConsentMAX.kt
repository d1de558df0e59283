/*
 * Decides from a remote answer whether to show a consent dialog or a notice bar on an activity,
 * then records the user's choices and analytics events. The companion's showDialogIfNeeded fetches
 * the dialog details in the activity's lifecycle scope. With that answer it does one of four
 * things: shows this fragment once the activity is resumed, reports that nothing is shown, hands
 * the notice bar to the caller, or shows a snackbar whose button fetches the details again and
 * opens the dialog. Inside the fragment, onCreateView puts a Compose view on screen and sets the
 * view model's track, quit and save callbacks, which start their network calls in the activity's
 * scope. dismissAnyDialog finds the fragment through the same tag used to show it.
 */
package com.prividex.consentmax

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.android.material.snackbar.Snackbar
import com.prividex.consentmax.api.AnalyticsEvent
import com.prividex.consentmax.api.AnalyticsPurposeChoice
import com.prividex.consentmax.api.AnalyticsPurposeChoiceGroup
import com.prividex.consentmax.api.ConsentMaxAPI
import com.prividex.consentmax.api.ConsentMaxChannel
import com.prividex.consentmax.api.ConsentMaxConfig
import com.prividex.consentmax.exception.ConsentMAXException
import com.prividex.consentmax.model.DialogDetails
import com.prividex.consentmax.model.DialogSettings
import com.prividex.consentmax.model.NoticeBarSettings
import com.prividex.consentmax.model.Retailer
import com.prividex.consentmax.ui.ConsentMaxDialog
import com.prividex.consentmax.view_model.ConsentMaxViewModel
import kotlinx.coroutines.launch

/**
 * The constructor inputs are held as fields for the fragment's whole life. onEvent receives each
 * analytics event with a snapshot of the current choices, and forceWidthRatio is passed unchanged
 * to ConsentMaxDialog.
 */
class ConsentMAX(
    private val retailer: Retailer,
    private val jwtToken: String,
    private val config: ConsentMaxConfig,
    private val dialogDetails: DialogDetails,
    private val channel: ConsentMaxChannel,
    private val onEvent: ((AnalyticsEvent, List<AnalyticsPurposeChoiceGroup>) -> Unit)?,
    private val forceWidthRatio: Float?
) : AppCompatDialogFragment() {
    /**
     * The fragment manager recreates with this constructor a dialog that was shown when the app's
     * process was killed; its inputs are lost then (the callbacks cannot be saved), so it closes.
     */
    constructor() : this(
        Retailer.PRIVIDEX, "", ConsentMaxConfig(),
        DialogDetails(listOf(), DialogSettings(false, preventNoticeBarDisplay = false), NoticeBarSettings(false, null, null), ""),
        ConsentMaxChannel.APP, null, null
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps these constructor fields across configuration changes such
        // as rotation. A recreated fragment would otherwise come from the no-argument constructor.
        retainInstance = true
        // A retained instance is not created again, so a saved state here means the process was
        // killed and this instance came from the no-argument constructor, without the inputs.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Builds a Compose view that fills the width and wraps its height, then ties the view model's
     * callbacks to the API and to dismiss. If any step of this setup throws, the error is printed
     * and the view is still returned in whatever state the setup reached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        composeView.layoutParams = layoutParams
        try {
            composeView.setContent {
                ConsentMaxDialog(forceWidthRatio)
            }

            // The view model is delegated lazily and scoped to this fragment, so it is created at
            // its first use below.
            val viewModel by viewModels<ConsentMaxViewModel>()

            // Track the event
            viewModel.onTrackEvent = { _, event ->
                // Call onEvent callback
                onEvent?.invoke(
                    event,
                    viewModel.purposeChoiceGroups.value.map { purposeChoiceGroup ->
                        AnalyticsPurposeChoiceGroup(
                            purposeChoiceGroup.id,
                            purposeChoiceGroup.purposeChoices.map { purposeChoice ->
                                AnalyticsPurposeChoice(
                                    purposeChoice.purposeId,
                                    purposeChoice.enabled.value,
                                    purposeChoice.filtered
                                )
                            })
                    }
                )

                // Call the API, in the activity's scope: the dialog may be dismissed right after
                requireActivity().lifecycleScope.launch {
                    try {
                        // The API gets the full choice groups, not the mapped copies given to
                        // onEvent, plus the display id that ties the event to the details this
                        // dialog was built from.
                        ConsentMaxAPI.trackEvent(
                            event,
                            retailer,
                            jwtToken,
                            config,
                            viewModel.purposeChoiceGroups.value,
                            dialogDetails.displayId,
                            channel
                        )
                    } catch (ex: ConsentMAXException) {
                        // A failed tracking call is only printed. onEvent has already run above,
                        // so the caller sees the event even when the API call fails.
                        System.err.println("An error occurred when tracking event : ${ex.message}")
                    }
                }
            }

            // Quitting closes the dialog without calling updateUserChoices, so no choices are sent
            // on this path.
            viewModel.onQuit = {
                dismiss()
            }

            // The flag is copied from the config into view model state. For a dialog opened from
            // the notice bar, the value comes from the copied config, which keeps the caller's
            // value.
            viewModel.requireUserChoice.value = config.requireUserChoice

            // Set the dialog details
            viewModel.setDialogDetails(dialogDetails)

            // Save the choices, then close the dialog
            viewModel.onSave =
                { purposeChoiceGroups ->
                    // Call the API, in the activity's scope: dismissing the dialog below would
                    // cancel its own scope before the choices are saved
                    requireActivity().lifecycleScope.launch {
                        try {
                            // The groups passed in by the view model are sent as they are,
                            // together with the caller's retailer, token and channel.
                            ConsentMaxAPI.updateUserChoices(
                                retailer,
                                jwtToken,
                                config,
                                purposeChoiceGroups,
                                channel
                            )
                        } catch (ex: ConsentMAXException) {
                            // A failed save is only printed. The dialog has already been dismissed
                            // by then, since dismiss below does not wait for this call.
                            System.err.println("An error occurred when saving user choices : ${ex.message}")
                        }
                    }

                    // Close the dialog
                    dismiss()
                }
        } catch (ex: Exception) {
            // This catch covers only the setup code above. Exceptions thrown later inside the
            // callbacks or coroutines are not caught here.
            System.err.println("An error occurred when creating the dialog : ${ex.message}")
        }
        return composeView
    }

    companion object {
        /**
         * The tag is shared by every show call and by dismissAnyDialog, so a lookup finds the
         * dialog whichever path showed it.
         */
        private const val CONSENT_MAX_FRAGMENT_TAG: String = "consentMaxDialog"

        private fun newInstance(
            retailer: Retailer,
            jwtToken: String,
            config: ConsentMaxConfig,
            dialogDetails: DialogDetails,
            channel: ConsentMaxChannel,
            onEvent: ((AnalyticsEvent, List<AnalyticsPurposeChoiceGroup>) -> Unit)?,
            forceWidthRatio: Float?
        ): ConsentMAX =
            ConsentMAX(retailer, jwtToken, config, dialogDetails, channel, onEvent, forceWidthRatio)

        /**
         * Returns at once; all the work runs in the activity's lifecycle scope and stops if the
         * activity is destroyed first. For example, with the dialog hidden, the notice bar visible
         * and no onShouldShowNoticeBar, the NOTICE_BAR_DISPLAY event is reported and tracked, and
         * then the snackbar is shown.
         */
        fun showDialogIfNeeded(
            activity: FragmentActivity,
            retailer: Retailer,
            jwtToken: String,
            config: ConsentMaxConfig = ConsentMaxConfig(),
            channel: ConsentMaxChannel = ConsentMaxChannel.APP,
            onShouldShowNoticeBar: (() -> Unit)? = null,
            onEvent: ((AnalyticsEvent, List<AnalyticsPurposeChoiceGroup>) -> Unit)? = null,
            forceWidthRatio: Float? = null
        ) {
            activity.lifecycleScope.launch {
                // Call the API
                try {
                    // A null answer ends the coroutine with no event, no callback and nothing
                    // shown.
                    val dialogDetails =
                        ConsentMaxAPI.getDialogDetails(retailer, jwtToken, config, channel)
                            ?: return@launch

                    // Dialog visibility is checked first, so a visible dialog wins even when the
                    // notice bar settings are also visible.
                    if (dialogDetails.dialogSettings.visible) {
                        val dialog = newInstance(
                            retailer,
                            jwtToken,
                            config,
                            dialogDetails,
                            channel,
                            onEvent,
                            forceWidthRatio
                        )
                        // Shown once the user is back in the app: no fragment may be added after
                        // the activity's state is saved.
                        activity.withResumed { dialog.show(activity.supportFragmentManager, CONSENT_MAX_FRAGMENT_TAG) }
                    } else {
                        // Check if the notice bar should be displayed
                        if (!dialogDetails.noticeBarSettings.visible) {
                            // The list is empty because no choices were loaded for this outcome.
                            onEvent?.invoke(AnalyticsEvent.NO_DISPLAY, emptyList())

                            return@launch
                        }

                        // Call the callback
                        if (onShouldShowNoticeBar != null) {
                            if (config.debugPrint) {
                                println("Notice bar display prevented. Caller should display the snackbar.")
                            }

                            // On this path NOTICE_BAR_DISPLAY is neither passed to onEvent nor
                            // tracked; displaying the bar is left to the caller.
                            onShouldShowNoticeBar()

                            return@launch
                        }

                        // Track it
                        try {
                            // onEvent runs before the API call. A tracking failure is only
                            // printed, and the snackbar below is still shown. A null notice bar
                            // text becomes an empty message, and the config's timeout is passed as
                            // the snackbar's duration.
                            onEvent?.invoke(AnalyticsEvent.NOTICE_BAR_DISPLAY, emptyList())

                            // Call the API
                            ConsentMaxAPI.trackEvent(
                                AnalyticsEvent.NOTICE_BAR_DISPLAY,
                                retailer,
                                jwtToken,
                                config,
                                emptyList(),
                                dialogDetails.displayId,
                                channel
                            )
                        } catch (ex: ConsentMAXException) {
                            System.err.println("An error occurred when tracking event : ${ex.message}")
                        }

                        // Show a notice bar instead
                        Snackbar.make(
                            activity.findViewById<View>(android.R.id.content)!!.rootView,
                            dialogDetails.noticeBarSettings.text ?: "",
                            config.noticeBarAutoCloseTimeout
                        )
                            .setAction(dialogDetails.noticeBarSettings.buttonText) {
                                // Runs when the notice bar's button is tapped. It needs its own
                                // coroutine in the activity's scope, because the outer coroutine
                                // has already finished after show().
                                activity.lifecycleScope.launch {
                                    // Only the listed fields are copied; any other
                                    // ConsentMaxConfig field takes its default value in this copy.
                                    try {
                                        // Get a copy of the config that displays all the user choices
                                        val dialogConfig = ConsentMaxConfig(
                                            dialogContext = config.dialogContext,
                                            userContext = config.userContext,
                                            forceDisplayRetailerChoices = true,
                                            forceDisplayCrossChoices = true,
                                            requireUserChoice = config.requireUserChoice,
                                            baseUrl = config.baseUrl,
                                            debugPrint = config.debugPrint
                                        )

                                        // Call the API
                                        val dialogDetails = ConsentMaxAPI.getDialogDetails(
                                            retailer,
                                            jwtToken,
                                            dialogConfig,
                                            channel
                                        ) ?: return@launch

                                        // The dialog is built with the copied config, so its
                                        // tracking and saving also use the forced display flags.
                                        val dialog = newInstance(
                                            retailer,
                                            jwtToken,
                                            dialogConfig,
                                            dialogDetails,
                                            channel,
                                            onEvent,
                                            forceWidthRatio
                                        )
                                        // Shown once the user is back in the app, as above
                                        activity.withResumed {
                                            dialog.show(
                                                activity.supportFragmentManager,
                                                CONSENT_MAX_FRAGMENT_TAG
                                            )
                                        }
                                    } catch (ex: ConsentMAXException) {
                                        // Only the second fetch can land here. The caller gets
                                        // ERROR, and no dialog is shown.
                                        System.err.println("An error occurred when showing the snackbar : ${ex.message}")

                                        // Call onEvent callback
                                        onEvent?.invoke(AnalyticsEvent.ERROR, emptyList())
                                    }
                                }
                            }.show()
                    }
                } catch (ex: ConsentMAXException) {
                    // Reached when the first getDialogDetails call fails, or when the code outside
                    // the inner try blocks throws this exception type. Tracking failures are
                    // caught separately above and never reach this point.
                    System.err.println("An error occurred when calling Consent MAX Dialog : ${ex.message}")

                    // Call onEvent callback
                    onEvent?.invoke(AnalyticsEvent.ERROR, emptyList())
                }
            }
        }

        /**
         * Does nothing when no fragment has the tag, or when that fragment is not a ConsentMAX;
         * otherwise it dismisses the one found.
         */
        fun dismissAnyDialog(activity: FragmentActivity) {
            val dialogFragment =
                activity.supportFragmentManager.findFragmentByTag(CONSENT_MAX_FRAGMENT_TAG)

            if (dialogFragment != null && dialogFragment is ConsentMAX) {
                dialogFragment.dismiss()
            }
        }
    }
}
