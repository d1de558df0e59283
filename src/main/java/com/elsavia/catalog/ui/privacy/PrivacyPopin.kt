/*
 * Builds the privacy consent dialogs: a short prompt that hands over to the host's privacy popin,
 * a main dialog with five category switches, and a second step for the anonymous statistics
 * switch. The two consent dialogs pass choices to each other as a map of PopinHighlight to Boolean
 * plus one Boolean for anonymous statistics, so toggles survive when one dialog is dismissed and
 * the other opens. Views of each dialog are looked up in its show listener, and switch values are
 * read back from those views when a button is pressed. Only the main dialog's buttons write
 * choices through PrivacyManager, after which the optional callback runs.
 */
package com.elsavia.catalog.ui.privacy

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.show as showView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.tracking.Page
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.managers.PrivacyManager.PopinHighlight
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.activities.MvpScreenHost
import com.elsavia.catalog.ui.views.setCheckedInstantly
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.text.AdvancedTextView
import com.elsavia.catalog.ui.views.text.FormattedTextLayout
import org.koin.core.component.get

/**
 * Holds no state of its own; each call builds new dialogs, so choices carry over only through
 * arguments or what PrivacyManager stores.
 */
object PrivacyPopin {

    /**
     * Cancel, back press or an outside touch only dismiss the prompt and never run callback. The
     * positive button dismisses and asks the host to display its privacy popin with true, the
     * highlights and the callback.
     */
    fun <A> askToShowPopin(
        activity: A,
        message: String,
        highlights: List<PopinHighlight> = emptyList(),
        callback: () -> Unit
    ) where A : Context, A : MvpScreenHost {
        AlertDialog.Builder(
            activity,
            R.style.Theme_Elsavia_FullScreen_AlertDialog
        )
            .setTitle(R.string.common_popin_privacy_title)
            .setMessage(message)
            .setCancelable(true)
            .setNeutralButton(R.string.common_oplayer_radio_cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setPositiveButton(R.string.appwide_common_popin_pos_go) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // The callback is forwarded rather than run here, so whether it runs depends on
                // the host's popin.
                activity.displayPrivacyPopin(true, highlights, callback)
            }
            .show()
    }

    // Anonymous statistics step; validating it goes back to the main consents popin.
    private fun show2ndPopin(
        activity: ElsaviaBaseActivity<*, *>,
        cancelable: Boolean = false,
        generalConsents: Map<PopinHighlight, Boolean>,
        anonymousStatisticsConsent: Boolean,
        highlights: List<PopinHighlight> = emptyList(),
        callback: (() -> Unit)? = null
    ) {
        val alert = AlertDialog.Builder(activity, 2131951928)
            .setTitle(R.string.common_popin_privacy_title)
            .setView(R.layout.dialog_consents_details)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.appwide_common_popin_pos_go) { dialogInterface, _ ->
                val dialog = dialogInterface as Dialog
                // The switch is read before dismissing, and its value replaces the anonymous
                // consent this step was opened with.
                val anonymousStatsChecked = dialog.findViewById<View>(ViewIds.row_anonymous_statistics)
                    .findViewById<SwitchCompat>(ViewIds.switch_view)
                    .isChecked

                dialog.dismiss()

                // Reopens the main dialog with the general consents as they were when this step
                // opened and the switch value just read; nothing is saved until a button is
                // pressed there.
                show(
                    activity,
                    cancelable,
                    generalConsents,
                    anonymousStatsChecked,
                    highlights,
                    callback
                )
            }
        // The views from setView are looked up only in the show listener, once the dialog's
        // content exists.
        val dialog = alert.create()
        dialog.setOnShowListener { baseDialog ->
            (baseDialog as? Dialog)?.apply {
                val floConsentDetails = findViewById<FormattedTextLayout>(ViewIds.consent_details)
                // Links in the formatted details text are opened outside the app by the activity.
                floConsentDetails.linkListener = { activity.displayUrlExternal(it) }

                findViewById<View>(ViewIds.row_anonymous_statistics).apply {
                    findViewById<AppCompatTextView>(ViewIds.label)
                        .setText(R.string.common_popin_privacy_diagnostic_title)

                    // This row has no description to open, so its info icon is hidden.
                    findViewById<ImageView>(ViewIds.info).showView(false)

                    // A tap anywhere on the row flips its switch, like the rows of the main
                    // dialog.
                    setOnIntervalClickListener {
                        findViewById<SwitchCompat>(ViewIds.switch_view).apply {
                            isChecked = !isChecked
                        }
                    }

                    // The starting state is the value carried in from the main dialog; for example
                    // false if the user had switched it off there without saving.
                    findViewById<SwitchCompat>(ViewIds.switch_view).setCheckedInstantly(
                        anonymousStatisticsConsent
                    )
                }
            }
        }
        dialog.show()
    }

    /**
     * Runs callback at once when checker passes; otherwise shows the prompt and checks again
     * before running callback, so it runs only if checker passes after the popin flow. Example:
     * checker false, the user accepts in the popin, checker now true, callback runs; if the user
     * saves without what checker needs, callback is skipped.
     */
    fun <A> askToShowPopin(
        activity: A,
        checker: () -> Boolean,
        message: String,
        highlights: List<PopinHighlight> = emptyList(),
        callback: () -> Unit
    ) where A : Context, A : MvpScreenHost {
        if (checker.invoke()) callback.invoke()
        else {
            askToShowPopin(activity, message, highlights) {
                if (checker.invoke()) callback.invoke()
            }
        }
    }

    /**
     * Null generalConsents or anonymousStatisticsConsent means the stored values from
     * PrivacyManager are used; non-null values come back from the second step. cancelable defaults
     * to false, so the user must choose a button.
     */
    fun show(
        activity: ElsaviaBaseActivity<*, *>,
        cancelable: Boolean = false,
        generalConsents: Map<PopinHighlight, Boolean>? = null,
        anonymousStatisticsConsent: Boolean? = null,
        highlights: List<PopinHighlight> = emptyList(),
        callback: (() -> Unit)? = null
    ) {
        // Resolved through Koin from the activity, so the activity type has to be a Koin
        // component.
        val privacyHelper: PrivacyManager = activity.get()

        // A screen view is tracked each time this dialog is shown, including when it reopens from
        // the second step.
        activity.tracking.trackScreenView(Page.PRIVACY)

        // Resolved once per dialog; for example, returning from the second step with true keeps
        // true even when the stored value is false.
        val anonymousStatsConsent = anonymousStatisticsConsent
            ?: privacyHelper.isAnonymousStatisticsAccepted()

        val alert = AlertDialog.Builder(activity, R.style.Theme_Elsavia_FullScreen_AlertDialog)
            .setTitle(R.string.common_popin_privacy_title)
            .setView(R.layout.dialog_consents)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.common_popin_privacy_accept_all) { dialogInterface, _ ->
                val dialog = dialogInterface as Dialog

                // Accept all ignores both the switches and the anonymous statistics value.
                privacyHelper.acceptAll()
                dialog.dismiss()
                callback?.invoke()
            }
            .setNeutralButton(R.string.common_popin_privacy_save_choices) { dialogInterface, _ ->
                val dialog = dialogInterface as Dialog
                // Saves the five switch values read at this moment together with the anonymous
                // value this dialog was opened with.
                privacyHelper.saveConsents(dialog.showInputs(), anonymousStatsConsent)

                dialog.dismiss()
                // The callback runs after saving, for both buttons.
                callback?.invoke()
            }

        val dialog = alert.create()
        dialog.setOnShowListener { baseDialog ->
            (baseDialog as? Dialog)?.apply {
                // "Know more" opens the anonymous statistics step with the current choices
                findViewById<AdvancedTextView>(ViewIds.consents_description).setOnClickListener(
                    findViewById<AdvancedTextView>(ViewIds.know_more).setOnIntervalClickListener {
                        // Dismissed first, then the second step opens with the current switch
                        // values, so unsaved toggles carry across to it and back.
                        this@apply.dismiss()
                        show2ndPopin(
                            activity,
                            cancelable,
                            this@apply.showInputs(),
                            anonymousStatsConsent,
                            highlights,
                            callback
                        )
                    })

                findViewById<View>(ViewIds.row_enriched_statistics).apply {
                    // Rows whose category is in highlights are activated; for example highlights =
                    // [ADS] activates only the ads row.
                    isActivated = highlights.contains(PopinHighlight.ENRICHED_STATISTICS)
                    findViewById<AppCompatTextView>(ViewIds.label)
                        .setText(R.string.common_popin_privacy_enriched_stats)

                    // The info icon opens the category's description, passing the row's label text
                    // along.
                    findViewById<ImageView>(ViewIds.info).setOnIntervalClickListener {
                        activity.displayElsaviaUrl(
                            R.string.common_popin_privacy_enriched_stats_description,
                            findViewById<AppCompatTextView>(ViewIds.label).text
                        )
                    }

                    // A tap anywhere on the row flips its switch.
                    setOnIntervalClickListener {
                        findViewById<SwitchCompat>(ViewIds.switch_view).apply {
                            isChecked = !isChecked
                        }
                    }
                    // The start state comes from the carried map when it has this key, otherwise
                    // from the stored consent.
                    findViewById<SwitchCompat>(ViewIds.switch_view)
                        .setCheckedFromConsents(
                            generalConsents,
                            privacyHelper,
                            PopinHighlight.ENRICHED_STATISTICS
                        )
                }
                // Same setup as the enriched statistics row, for personalized content.
                findViewById<View>(ViewIds.row_personalized_content).apply {
                    isActivated = highlights.contains(PopinHighlight.PERSONALIZED_CONTENT)
                    findViewById<AppCompatTextView>(ViewIds.label)
                        .setText(R.string.common_popin_privacy_personnal_content)

                    findViewById<ImageView>(ViewIds.info).setOnIntervalClickListener {
                        activity.displayElsaviaUrl(
                            R.string.common_popin_privacy_personnal_content_description,
                            findViewById<AppCompatTextView>(ViewIds.label).text
                        )
                    }

                    setOnIntervalClickListener {
                        findViewById<SwitchCompat>(ViewIds.switch_view).apply {
                            isChecked = !isChecked
                        }
                    }
                    findViewById<SwitchCompat>(ViewIds.switch_view)
                        .setCheckedFromConsents(
                            generalConsents,
                            privacyHelper,
                            PopinHighlight.PERSONALIZED_CONTENT
                        )
                }
                // Same setup as the rows above, for customer relationship.
                findViewById<View>(ViewIds.row_customer_relationship).apply {
                    isActivated = highlights.contains(PopinHighlight.CUSTOMER_RELATIONSHIP)
                    findViewById<AppCompatTextView>(ViewIds.label)
                        .setText(R.string.common_popin_privacy_client_relation)

                    findViewById<ImageView>(ViewIds.info).setOnIntervalClickListener {
                        activity.displayElsaviaUrl(
                            R.string.common_popin_privacy_client_relation_description,
                            findViewById<AppCompatTextView>(ViewIds.label).text
                        )
                    }

                    setOnIntervalClickListener {
                        findViewById<SwitchCompat>(ViewIds.switch_view).apply {
                            isChecked = !isChecked
                        }
                    }
                    findViewById<SwitchCompat>(ViewIds.switch_view)
                        .setCheckedFromConsents(
                            generalConsents,
                            privacyHelper,
                            PopinHighlight.CUSTOMER_RELATIONSHIP
                        )
                }
                // Same setup as the rows above, for social network.
                findViewById<View>(ViewIds.row_social_network).apply {
                    isActivated = highlights.contains(PopinHighlight.SOCIAL_NETWORK)
                    findViewById<AppCompatTextView>(ViewIds.label)
                        .setText(R.string.common_popin_privacy_social_network)

                    findViewById<ImageView>(ViewIds.info).setOnIntervalClickListener {
                        activity.displayElsaviaUrl(
                            R.string.common_popin_privacy_social_network_description,
                            findViewById<AppCompatTextView>(ViewIds.label).text
                        )
                    }

                    setOnIntervalClickListener {
                        findViewById<SwitchCompat>(ViewIds.switch_view).apply {
                            isChecked = !isChecked
                        }
                    }
                    findViewById<SwitchCompat>(ViewIds.switch_view)
                        .setCheckedFromConsents(
                            generalConsents,
                            privacyHelper,
                            PopinHighlight.SOCIAL_NETWORK
                        )
                }
                // Same setup as the rows above, for ads.
                findViewById<View>(ViewIds.row_ads).apply {
                    isActivated = highlights.contains(PopinHighlight.ADS)
                    findViewById<AppCompatTextView>(ViewIds.label)
                        .setText(R.string.common_popin_privacy_ads)

                    findViewById<ImageView>(ViewIds.info).setOnIntervalClickListener {
                        activity.displayElsaviaUrl(
                            R.string.common_popin_privacy_ads_description,
                            findViewById<AppCompatTextView>(ViewIds.label).text
                        )
                    }

                    setOnIntervalClickListener {
                        findViewById<SwitchCompat>(ViewIds.switch_view).apply {
                            isChecked = !isChecked
                        }
                    }
                    findViewById<SwitchCompat>(ViewIds.switch_view)
                        .setCheckedFromConsents(
                            generalConsents,
                            privacyHelper,
                            PopinHighlight.ADS
                        )
                }
            }
        }
        dialog.show()
    }

    /**
     * Reads the five category switches of the main consents layout, so it must only be called on a
     * dialog showing that layout. The anonymous statistics switch is not part of the map.
     */
    private fun Dialog.showInputs(): Map<PopinHighlight, Boolean> {
        return mapOf(
            PopinHighlight.ENRICHED_STATISTICS to findViewById<View>(ViewIds.row_enriched_statistics)
                .findViewById<SwitchCompat>(ViewIds.switch_view)
                .isChecked,
            PopinHighlight.PERSONALIZED_CONTENT to findViewById<View>(ViewIds.row_personalized_content)
                .findViewById<SwitchCompat>(ViewIds.switch_view)
                .isChecked,
            PopinHighlight.CUSTOMER_RELATIONSHIP to findViewById<View>(ViewIds.row_customer_relationship)
                .findViewById<SwitchCompat>(ViewIds.switch_view)
                .isChecked,
            PopinHighlight.SOCIAL_NETWORK to findViewById<View>(ViewIds.row_social_network)
                .findViewById<SwitchCompat>(ViewIds.switch_view)
                .isChecked,
            PopinHighlight.ADS to findViewById<View>(ViewIds.row_ads)
                .findViewById<SwitchCompat>(ViewIds.switch_view)
                .isChecked
        )
    }

    // Uses the given consent when present, else the stored one.
    private fun SwitchCompat.setCheckedFromConsents(
        consents: Map<PopinHighlight, Boolean>?,
        privacyManager: PrivacyManager,
        popinHighlight: PopinHighlight
    ) {
        // Only a missing key or a null map falls back, so a carried false wins over a stored true.
        // Example: consents = {ADS to true} gives true for ADS but uses the stored consent for
        // SOCIAL_NETWORK.
        val checked = consents?.get(popinHighlight) ?: privacyManager.isConsented(popinHighlight)

        setCheckedInstantly(checked)
    }
}
