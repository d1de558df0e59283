/*
 * Renders the shared part of the profile details form: user status, civility, last name, first
 * name and, for non-professional profiles only, birthdate. Displayed values come from the MFA
 * state's profile, while the civility options and the picker's visibility come from
 * ProfileDetailsUiState. Each editable field either forwards the edit to a ProfileDetailsViewModel
 * update method or, when the MFA state blocks updates, calls editProfile with the current
 * activity. The birthdate picker opens when the birthdate row calls showBirthdayDatePicker(true)
 * and closes through its onDismiss callback.
 */
package com.elsavia.ui.account.details.profiledetails.form

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.withStyle
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.AllowedCharacters
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import com.elsavia.core.ui.compose.designsystem.DSDatePicker
import com.elsavia.core.ui.compose.designsystem.RadioOption
import com.elsavia.core.ui.compose.designsystem.utils.mfaLocked
import com.elsavia.data.models.store.socle.withSlashSeparator
import com.elsavia.data.utils.Gender
import com.elsavia.data.utils.UserCategory
import com.elsavia.data.utils.toTimestamp
import com.elsavia.ui.account.details.profiledetails.ProfileDetailsUiState
import com.elsavia.ui.account.details.profiledetails.ProfileDetailsViewModel
import com.elsavia.ui.account.mfa.MfaViewModel
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import java.util.Calendar
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

@Composable
fun CommonBlocUserInformation(
    state: ProfileDetailsUiState,
    mfaState: MfaViewModel.MfaUiState,
    viewModel: ProfileDetailsViewModel,
    ) {
    // Captured once so every MFA-blocked branch below can pass the same activity to editProfile.
    val activity = LocalActivity.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.XL_3),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Professional is chosen only when isProfessional() returns true, so a null profile is
        // labelled as an individual.
        val status =
            if (mfaState.profile?.isProfessional() == true) {
                UserCategory.PROFESSIONAL.displayLabel
            } else {
                UserCategory.INDIVIDUAL.displayLabel
            }
        // Read-only display: the field is locked and disabled, and its onValueChange does nothing.
        BorderTextInput(
            modifier = Modifier.fillMaxWidth(),
            value = status,
            hint = stringResource(R.string.user_status),
            null,
            isLocked = true,
            enabled = false,
            allowedCharacters = AllowedCharacters.Letters,
            capitalization = KeyboardCapitalization.Words,
            maxLength = 25,
            imeAction = ImeAction.Next,
            onValueChange = {},
        )

        val resources = LocalResources.current
        // Maps the profile's civility code to a localized label. A missing profile or an unmapped
        // code gives null, and then neither radio option in FieldCivility is shown as selected.
        val civility = Gender.fromRCU(mfaState.profile?.civility)?.getLabel(resources)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Civility routes to editProfile only when updates are not allowed and MFA is
            // required; otherwise it calls updateCivility with the chosen label.
            FieldCivility(
                civilityList = state.civilityList,
                onUpdate = {
                    if (!mfaState.allowUpdate && mfaState.requireMFA) viewModel.editProfile(activity)
                    else viewModel.updateCivility(it)
                },
                civility
            )
        }

        // The field is enabled only when allowUpdate is true, and mfaLocked receives editProfile
        // as its locked-state action. Unlike civility and birthdate, this gate does not check
        // requireMFA.
        BorderTextInput(
            modifier = Modifier.mfaLocked(mfaState.allowUpdate) { viewModel.editProfile(activity) }
                .fillMaxWidth(),
            value = mfaState.profile?.lastName ?: "",
            hint = stringResource(R.string.user_lastname),
            null,
            allowedCharacters = AllowedCharacters.Letters,
            capitalization = KeyboardCapitalization.Words,
            maxLength = 25,
            enabled = mfaState.allowUpdate,
            imeAction = ImeAction.Next,
            onValueChange = { viewModel.updateLastName(it) },
        )

        // Same gating as the last name field, but with a 20-character limit instead of 25.
        BorderTextInput(
            modifier = Modifier
                .mfaLocked(mfaState.allowUpdate) { viewModel.editProfile(activity) }
                .fillMaxWidth(),
            value = mfaState.profile?.firstName ?: "",
            hint = stringResource(R.string.user_firstname),
            null,
            allowedCharacters = AllowedCharacters.Letters,
            capitalization = KeyboardCapitalization.Words,
            maxLength = 20,
            enabled = mfaState.allowUpdate,
            imeAction = ImeAction.Next,
            onValueChange = { viewModel.updateFirstName(it) },
        )

        if (state.showBirthdayDatePicker) {
            // The picker starts on the stored birthdate or, when none exists, on the date exactly
            // 18 years before today.
            val initialSelectedDateMillis = mfaState.profile?.birthdate
                ?: LocalDate.now().minusYears(18)
            val millis = initialSelectedDateMillis?.toTimestamp()

            // Only dates of users aged 18 or more can be picked
            val selectableDates = object : SelectableDates {
                // Year filter based on the calendar year. If the current year is Y, years up to
                // Y-18 are offered, and isSelectableDate then narrows the days within year Y-18.
                override fun isSelectableYear(year: Int): Boolean {
                    return year <= Calendar.getInstance()
                        .get(Calendar.YEAR) - 18
                }

                // The picked millis are read as a UTC date and must be strictly before today minus
                // 18 years, with today taken in the device zone. A user who turns 18 today
                // therefore cannot pick their own birthdate.
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    val comparisonDate = LocalDate.now()
                        .minusYears(18)
                    return Instant.ofEpochMilli(utcTimeMillis)
                        .atZone(
                            ZoneId.of(
                                "UTC"
                            )
                        )
                        .toLocalDate()
                        .isBefore(comparisonDate)
                }
            }

            // The birthdate uses the opposite gate form to civility: it updates when updates are
            // allowed or MFA is not required, and otherwise starts editProfile.
            DSDatePicker(
                millis,
                selectableDates = selectableDates,
                onDateSelected = {
                    if (mfaState.allowUpdate || !mfaState.requireMFA) viewModel.updateBirthdate(it.toLong())
                    else viewModel.editProfile(activity)
                },
                onDismiss = { viewModel.showBirthdayDatePicker(false) }
            )
        }
        // The birthdate row appears only when a profile is loaded and it is not professional.
        mfaState.profile?.let {
            if (!it.isProfessional()) {
                Row(
                    modifier = Modifier
                        .clickable {
                            // Setting the flag makes the next composition show the picker block
                            // above.
                            viewModel.showBirthdayDatePicker(true)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The field itself is disabled, so opening the picker goes through the
                    // surrounding Row's clickable.
                    BorderTextInput(
                        modifier = Modifier
                            .fillMaxWidth(),
                        value = it.birthdate?.withSlashSeparator() ?: "",
                        hint = buildAnnotatedString {
                            // The hint joins the birthday label and the optional marker, with only
                            // the marker drawn in the tertiary text colour.
                            append(stringResource(R.string.user_birthday) + " ")
                            withStyle(style = SpanStyle(color = MaterialTheme.dsColorsV2.textTertiary)) {
                                append(stringResource(R.string.create_account_optional))
                            }
                        },
                        null,
                        enabled = false,
                        onValueChange = {
                            if (mfaState.allowUpdate || !mfaState.requireMFA) viewModel.updateBirthdate(
                                it.toLong()
                            )
                            else viewModel.editProfile(activity)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws a title and exactly two radio options taken from the first two entries of civilityList.
 * Any further entries are ignored, and the selected option is passed up as its label string rather
 * than as a Gender.
 */
@Composable
private fun FieldCivility(
    civilityList: List<Gender>?,
    onUpdate: (String) -> Unit,
    selectedCivility: String?
) {
    Column(
        modifier = Modifier
            .padding(
                top = Spacing.MD
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.user_title),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Medium,
        )
        Spacer(modifier = Modifier.size(Spacing.LG))
        val resources = LocalResources.current
        // A null list, or one with fewer entries, gives an empty label for each missing option.
        val label1 = civilityList?.firstOrNull()?.getLabel(resources) ?: ""
        val label2 = civilityList?.getOrNull(1)?.getLabel(resources) ?: ""
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Selection is decided by comparing label text with the selected civility label, so
            // both must come from the same getLabel resources.
            RadioOption(
                selected = label1 == selectedCivility,
                text = label1,
                textPadding = Spacing.MD,
                onClick = {
                    onUpdate(label1)
                },
            )
            Spacer(modifier = Modifier.size(Spacing.MD))
            RadioOption(
                selected = label2 == selectedCivility,
                text = label2,
                textPadding = Spacing.MD,
                onClick = {
                    onUpdate(label2)
                },
            )
        }
    }
}
