/*
 * Shows and edits the signed-in user's newsletter, post, SMS and survey consents and an opposition
 * flag held on an identity profile. When the view is created, it loads the profile into the shared
 * profile field, and initUi then sets a yes/no radio pair for each consent and the opposition
 * checkbox from it. The call-to-action button reads those controls back through
 * handleModifications, which passes them to updateConsent. updateConsent builds a changed copy of
 * the loaded profile, saves it and closes the screen, so nothing is saved until a profile has been
 * loaded.
 */
package com.elsavia.catalog.ui.agreements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.elsavia.catalog.R
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.utils.AuthHolder as AuthSession
import com.elsavia.data.utils.R5Utils
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.snack
import co.jaltalia.identity.sdk.core.models.Consent
import co.jaltalia.identity.sdk.core.models.Profile
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.getKoin

class AgreementFragment : Fragment() {


    /**
     * Both repositories are resolved from Koin only on first use, which happens inside the
     * coroutines and click handlers below.
     */
    private val jaltaLiaRepo: JaltaLiaRepo by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        getKoin().get()
    }

    private val userRepo: UserRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_agreements, container, false)
            ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUi reads views through requireView, so it has to run here, after the layout exists,
        // once the identity profile it shows is read. A failed read is told to the user.
        viewLifecycleOwner.lifecycleScope.launch {
            // On failure the profile stays null and initUi still runs. It then shows every consent
            // as "no" and leaves the opposition box unchecked.
            profile = runCatching { jaltaLiaRepo.fetchProfile(auth) }
                .onFailure { view.snack(R.string.error_generic) { } }.getOrNull()
            initUi()
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }

        requireView().findViewById<CallToAction>(R.id.callToAction).apply {
            // A tap before the profile has loaded, or after a failed load, reaches updateConsent
            // with a null profile and saves nothing.
            setOnClickListener { handleModifications() }
        }

    }

    // Falls back to the user repository itself when it has no current session
    private val auth: AuthSession
        get() = userRepo.tempAuth ?: userRepo

    // The identity profile whose consents the screen shows and updates
    private var profile: Profile? = null


    private fun handleModifications() {

        // A consent counts as granted only when its "yes" button is checked; the "no" buttons are
        // never read.
        val newsletterConsent = requireView().findViewById<RadioButton>(R.id.newsletter_yes).isChecked
        val postConsent = requireView().findViewById<RadioButton>(R.id.post_yes).isChecked
        val smsConsent = requireView().findViewById<RadioButton>(R.id.sms_yes).isChecked
        val surveyConsent = requireView().findViewById<RadioButton>(R.id.survey_yes).isChecked
        val isOpposition = requireView().findViewById<CheckBox>(R.id.opposition_checkbox).isChecked

        updateConsent(profile, newsletterConsent, postConsent, smsConsent, surveyConsent, isOpposition)
    }

    private fun initUi(){

        // A missing consents map, a missing key or a null granted value all give false, so the
        // "no" button is checked.
        val receiveNewsletterValue = profile?.consents?.get("optin_newsletter")?.granted == true
        requireView().findViewById<RadioButton>(R.id.newsletter_yes).isChecked = receiveNewsletterValue
        requireView().findViewById<RadioButton>(R.id.newsletter_no).isChecked = !receiveNewsletterValue

        val receivePostValue = profile?.consents?.get("optin_post")?.granted == true
        requireView().findViewById<RadioButton>(R.id.post_yes).isChecked = receivePostValue
        requireView().findViewById<RadioButton>(R.id.post_no).isChecked = !receivePostValue

        val receiveSmsValue = profile?.consents?.get("optin_sms")?.granted == true
        requireView().findViewById<RadioButton>(R.id.sms_yes).isChecked = receiveSmsValue
        requireView().findViewById<RadioButton>(R.id.sms_no).isChecked = !receiveSmsValue


        val receiveSurveyValue = profile?.consents?.get("optin_survey")?.granted == true
        requireView().findViewById<RadioButton>(R.id.survey_yes).isChecked = receiveSurveyValue
        requireView().findViewById<RadioButton>(R.id.survey_no).isChecked = !receiveSurveyValue

        // If customFields exists but has no "opposition" entry, the box starts checked. If
        // customFields is null, or the entry is false or not a Boolean, the result is not true and
        // the box is unchecked.
        val oppositionValue = profile?.customFields?.getOrDefault("opposition", true) == true
        requireView().findViewById<CheckBox>(R.id.opposition_checkbox).isChecked = oppositionValue

    }


    private fun updateConsent(profile: Profile?, emailConsent: Boolean, letterConsent: Boolean, smsConsent: Boolean, surveyConsent: Boolean, isOpposition: Boolean){
        // All four consents are rebuilt with the type "opt-in" and a fresh timestamp, whether or
        // not the user changed them.
        val emailConsentValue = Consent(emailConsent, "opt-in", R5Utils.formatNow())
        val letterConsentValue = Consent(letterConsent, "opt-in", R5Utils.formatNow())
        val smsConsentValue = Consent(smsConsent, "opt-in", R5Utils.formatNow())
        val surveyConsentValue = Consent(surveyConsent, "opt-in", R5Utils.formatNow())


        // This map replaces the profile's whole consents map, so any other consent keys in the
        // loaded profile are not carried over.
        val newConsents = mapOf(
                "optin_newsletter" to emailConsentValue,
                "optin_post" to letterConsentValue,
                "optin_sms" to smsConsentValue,
                "optin_survey" to surveyConsentValue
        )

        // The custom fields are copied and only "opposition" is overwritten, so other custom
        // fields keep their values. With no loaded profile the method returns here, and the screen
        // stays open.
        val newProfile = profile?.copy(
                consents = newConsents,
                customFields = (profile.customFields?.toMutableMap() ?: mutableMapOf()).apply { put("opposition", isOpposition) }) ?: return


        // The update runs in the view's scope and the screen closes once it is saved; a failed
        // save is told to the user and the screen stays open.
        viewLifecycleOwner.lifecycleScope.launch {
            // auth is read again at this point, so the save uses whatever session the user
            // repository holds now.
            runCatching { jaltaLiaRepo.updateProfile(auth, newProfile!!) }
                .onFailure { view?.snack(R.string.error_generic) { } }
                .onSuccess {
                    val updateMessage = "updateConsent: Profile updated \n old profile : \t $profile \n new profil $newProfile \n \n"
                    // Closing the screen happens only after a successful save.
                    activity?.onBackPressed()
                }
        }

    }

}
