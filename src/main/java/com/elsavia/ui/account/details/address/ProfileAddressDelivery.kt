/*
 * Renders the screen for adding or editing a delivery address, driven by two flows from
 * ProfileAddressViewModel: uiState for the address and screen flags, and mfaUiState for the
 * verification-code step. The main composable switches on apiState between an error view with
 * retry, a skeleton placeholder and the editable form. Each field, radio and picker sends its edit
 * back to the view model, and the screen then redraws from the new state. The delete sheet, the
 * toast, the code sheet and the item picker are all overlays shown from flags in state, and
 * closing any of them is reported back to the view model so the flag clears.
 */
package com.elsavia.ui.account.details.address

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.AllowedCharacters
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.DSTopBarActions
import com.elsavia.core.ui.compose.designsystem.ItemPicker
import com.elsavia.core.ui.compose.designsystem.RadioOption
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.core.ui.compose.designsystem.SkeletonWidth
import com.elsavia.core.ui.compose.designsystem.SkeletonWording
import com.elsavia.core.ui.compose.designsystem.combo1.SafeBottomSheet
import com.elsavia.data.tracking.Page
import com.elsavia.data.utils.Gender
import com.elsavia.ui.account.details.address.form.AddressForm
import com.elsavia.ui.account.mfa.MfaViewModel
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * Entry composable for the delivery address screen. The default model is resolved through Koin
 * against the activity's ViewModelStore rather than a nav entry, so every caller in the same
 * activity gets the same instance and its state outlives this composable. onBack is called from
 * the back icon and, when the state asks for it, after a toast closes.
 */
@Composable
fun ProfileAddressDelivery(
    modifier: Modifier = Modifier,
    model: ProfileAddressViewModel = run {
        // Resolved from the hosting FragmentActivity's view model store
        val scope = currentKoinScope()
        // The default model needs the host to be a FragmentActivity: this cast throws otherwise,
        // while the safe cast below lets activity be null.
        val owner = LocalActivity.current as FragmentActivity
        // Passing the activity's viewModelStore and defaultExtras scopes the view model to the
        // activity's lifetime, not to this composable.
        resolveViewModel(
            ProfileAddressViewModel::class,
            owner.viewModelStore,
            null,
            defaultExtras(owner),
            null,
            scope,
            null
        )
    },
    onBack: () -> Unit = {},
) {
    StatusBarEffect(false, true)
    val activity = LocalActivity.current as? FragmentActivity
    // Both flows are collected with the lifecycle, so collection pauses while the screen is below
    // STARTED and the last value is kept.
    val state by model.uiState.collectAsStateWithLifecycle()
    val mfaUiState by model.mfaUiState.collectAsStateWithLifecycle()

    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(
                    id = when {
                        // The same screen handles both flows, and isNewAddress alone picks the add
                        // or the update title.
                        state.isNewAddress -> R.string.address_title_add_delivery
                        else -> R.string.address_title_update_delivery
                    }
                ),
                backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                navigationIcon = {
                    Back(onClick = onBack)
                },
                actions = listOf<@Composable DSTopBarActions.() -> Unit>(
                    {
                        // The heart shows as filled either from the local toggle or because an
                        // existing address is already the default. Example: editing a default
                        // address with isFavorite false shows a filled icon, and a tap sends
                        // updateFavorite(true), since the toggle reads only state.isFavorite.
                        Wishlist(
                            isFavorite = state.isFavorite || (state.isNewAddress.not() && state.address?.isDefault == true),
                            onClick = {
                                model.updateFavorite(state.isFavorite.not())
                            }
                        )
                    }
                )
            )
        }
    ) { internalPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.backgroundTertiary)
        ) {
            // Only the scaffold's top inset is applied here; bottom space for the keyboard is
            // handled by imePadding inside the form.
            Column(
                modifier = Modifier.padding(top = internalPadding.calculateTopPadding()),
            ) {
                // apiState decides the whole body: ERROR and LOADING replace the form, and only
                // IDLE shows the form and its overlays.
                when (state.apiState) {
                    ApiState.ERROR -> {
                        // On display, the error view records a screen view for the new or the
                        // modification page with the flag true; retry re-runs init, which is
                        // expected to move apiState on.
                        ErrorView(
                            onErrorViewDisplay = {
                                model.trackScreenView(
                                    if (state.isNewAddress) Page.AccountNewDelivery() else Page.AccountDeliveryModification(),
                                    true
                                )
                            },
                            onRetry = {
                                model.init()
                            }
                        )
                    }

                    ApiState.LOADING -> Box(Modifier.fillMaxSize()) {
                        // The skeleton roughly mirrors the form's layout while data loads.
                        SkeletonLoader()
                    }

                    ApiState.IDLE -> {
                        Box(modifier = Modifier.fillMaxSize()) {
                            // imePadding comes before verticalScroll, so the scroll viewport
                            // shrinks above the keyboard and the lower fields stay reachable by
                            // scrolling.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .focusable()
                                    .imePadding()
                                    .verticalScroll(rememberScrollState())
                                    .padding(Spacing.XL_3)
                            ) {
                                ProfileAddressDeliveryForm(model, state, mfaUiState, activity)

                                // The delete link needs a saved address (non-null id), edit mode,
                                // and isDefault explicitly false. A null isDefault makes the check
                                // false, so the link stays hidden.
                                if (state.address?.id != null &&
                                    !state.isNewAddress &&
                                    state.address?.isDefault?.not() == true
                                ) {
                                    DeleteAddressRow(
                                        modifier = Modifier.padding(
                                            top = Spacing.XL_3,
                                            bottom = Spacing.MD
                                        ),
                                    ) {
                                        model.showDeleteBottomSheet(true)
                                    }
                                }
                                // canSaveChanges gates the button and isLoading shows progress.
                                // The click always records the validate tap before choosing a
                                // path.
                                ButtonPrimary(
                                    modifier = Modifier
                                        .padding(
                                            top = Spacing.XL,
                                            bottom = Spacing.XL_4
                                        )
                                        .fillMaxWidth(),
                                    enabled = state.canSaveChanges,
                                    isLoading = state.isLoading,
                                    text = stringResource(
                                        id = if (state.isNewAddress) R.string.add else R.string.save
                                    ),
                                    onClick = {
                                        model.trackingClickNavigationValidate()

                                        if (!mfaUiState.allowUpdate) {
                                            // Without MFA permission the save is routed through
                                            // editProfile with the activity instead of saving
                                            // directly; activity may be null here.
                                            model.editProfile(activity)
                                        } else {
                                            // With permission already granted, the changes are
                                            // saved directly.
                                            model.saveChanges()
                                        }
                                    },
                                )
                            }

                            // The confirmation sheet is driven purely by a state flag, so it is
                            // reopened by showDeleteBottomSheet(true) and closed by the same call
                            // with false.
                            if (state.showDeleteBottomSheet) {
                                DeleteAddressBottomSheet(
                                    onDismiss = {
                                        model.showDeleteBottomSheet(false)
                                    },
                                    onDelete = {
                                        state.address?.let {
                                            // Delete runs before the sheet is hidden. If address
                                            // is null, neither call happens and the sheet stays
                                            // open.
                                            model.deleteAddress(it)
                                            model.showDeleteBottomSheet(false)
                                        }
                                    }
                                )
                            }

                            // The toast is drawn inside the Box after the scrolling Column, so it
                            // overlays the form at the top end. shouldBackOnToastEnd is read when
                            // the toast closes, which lets a successful save leave the screen.
                            state.toastData?.let { toastData ->
                                DSToast(
                                    toastData = toastData,
                                    onClose = {
                                        model.closeToast()
                                        if (state.shouldBackOnToastEnd) onBack()
                                    },
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(top = Spacing.XL)
                                )
                            }
                        }

                        // The code-entry sheet sits outside the scrolling Box but still in the
                        // IDLE branch, so it only appears once the form is shown. Both typing a
                        // code and pressing validate go through updateCodeNumber with the
                        // activity, the latter using the code already in mfaUiState.
                        if (mfaUiState.show) {
                            SafeBottomSheet(
                                animateClose = mfaUiState.animateClose,
                                hideKeyboard = mfaUiState.hideKeyboard,
                                showLoader = mfaUiState.showLoader,
                                onClosed = {
                                    model.hideSafeBottomSheet()
                                },
                                email = mfaUiState.maskedContactEmail,
                                codeNumber = mfaUiState.codeNumber,
                                updateCodeNumber = { code ->
                                    model.updateCodeNumber(code, activity)
                                },
                                toastData = mfaUiState.toastData,
                                onResendButtonClick = { model.resendSafeCode(activity) },
                                onRedirectToContactClick = { model.redirectContactUs() },
                                onToastClose = {
                                    model.onToastClose()
                                },
                                onValidateButtonClick = {
                                    model.updateCodeNumber(
                                        mfaUiState.codeNumber,
                                        activity
                                    )
                                }
                            )
                        }

                        // The picker state carries its own title, items and selection callback. On
                        // selection the picker is cleared first, then the stored callback runs
                        // with the chosen string.
                        state.itemPickerState?.let {
                            if (it.show) {
                                ItemPicker(
                                    title = it.title.orEmpty(),
                                    itemList = it.itemsList,
                                    displaySections = it.displaySections,
                                    onClose = {
                                        model.showItemPicker(null)
                                    },
                                    onItemSelected = { selectedValue ->
                                        model.showItemPicker(null)
                                        it.onItemSelected(selectedValue)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out civility, last and first name, and the shared AddressForm. Every edit is sent to the
 * view model, and nothing is stored locally.
 */
@Composable
private fun ProfileAddressDeliveryForm(
    model: ProfileAddressViewModel,
    state: ProfileAddressUiState,
    mfaUiState: MfaViewModel.MfaUiState,
    activity: FragmentActivity?
) {
    val resources = LocalResources.current
    // The stored civility code is mapped through Gender.fromRCU to a localized label. An unknown
    // or null code gives null, so no radio matches and none is selected.
    val currentCivility = Gender.fromRCU(state.address?.civility)?.getLabel(resources)

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        FieldCivility(
            genders = state.civilityList,
            onCivilityChanged = {
                model.updateCivility(it)
            },
            currentSelectedCivility = currentCivility
        )
    }

    Spacer(Modifier.size(Spacing.MD))

    // Last name takes letters only, capitalized per word, capped at 25 characters; a null address
    // shows an empty field.
    BorderTextInput(
        modifier = Modifier.fillMaxWidth(),
        value = state.address?.lastName.orEmpty(),
        hint = stringResource(R.string.user_lastname),
        allowedCharacters = AllowedCharacters.Letters,
        capitalization = KeyboardCapitalization.Words,
        maxLength = 25,
        imeAction = ImeAction.Next,
        onValueChange = { model.updateLastName(it) }
    )
    Spacer(Modifier.size(Spacing.MD))
    // First name follows the same rules with a 20-character cap.
    BorderTextInput(
        modifier = Modifier.fillMaxWidth(),
        value = state.address?.firstName.orEmpty(),
        hint = stringResource(R.string.user_firstname),
        allowedCharacters = AllowedCharacters.Letters,
        capitalization = KeyboardCapitalization.Words,
        maxLength = 20,
        imeAction = ImeAction.Next,
        onValueChange = { model.updateFirstName(it) }
    )

    Spacer(Modifier.size(Spacing.XL_4))

    // These labels are resolved here because stringResource is composable and cannot be called
    // inside the picker-opening lambdas below.
    val countryString = stringResource(R.string.address_country)
    val cityString = stringResource(R.string.city)

    // AddressForm takes its values positionally: the current address, the model, the countries and
    // the selected country, the country picker opener, the street lines, zip and city, the city
    // picker opener, an editProfile callback and the MFA state.
    AddressForm(
        state.address,
        model,
        state.countryList,
        state.address?.country,
        {
            // The country picker lists country names only, and the chosen name string is what
            // updateCountry receives; a null country list opens an empty picker.
            model.showItemPicker(
                ItemPickerState(
                    show = true,
                    title = countryString,
                    itemsList = state.countryList.orEmpty().map { it.name },
                    displaySections = false,
                    onItemSelected = { selectedValue ->
                        model.updateCountry(selectedValue)
                    }
                )
            )
        },
        state.address?.address,
        state.address?.suite1,
        state.address?.suite2,
        state.address?.complement,
        state.address?.zipCode,
        state.address?.city,
        {
            // Same pattern for cities, built from cityList at the moment the picker opens; a null
            // list gives an empty picker.
            model.showItemPicker(
                ItemPickerState(
                    show = true,
                    title = cityString,
                    itemsList = state.cityList.orEmpty().map { city -> city.name },
                    displaySections = false,
                    onItemSelected = { selectedValue ->
                        model.updateCity(selectedValue)
                    }
                )
            )
        },
        {
            // The form can also start the editProfile flow with the activity, the same entry used
            // by the save button when MFA is not yet allowed.
            model.editProfile(activity)
        },
        mfaUiState,
    )
}

/**
 * Shows two radio options taken from the first two entries of genders. Selection is matched and
 * reported by localized label text, not by Gender value.
 */
@Composable
private fun FieldCivility(
    genders: List<Gender>?,
    onCivilityChanged: (String) -> Unit,
    currentSelectedCivility: String?
) {
    val resources = LocalResources.current
    Column(Modifier.padding(top = Spacing.MD)) {
        Text(
            text = stringResource(R.string.user_title),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Medium
        )

        Spacer(modifier = Modifier.size(Spacing.LG))

        // The first entry labels the first radio; a null or empty list gives an empty label.
        val optionMr = genders?.firstOrNull()?.getLabel(resources).orEmpty()

        // The second entry is read by index 1. Any entries after it are not shown.
        val optionMrs = genders?.getOrNull(1)?.getLabel(resources).orEmpty()

        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Selection is a string comparison of labels. Example: with a null genders list both
            // labels are "", and a null current civility matches neither, so both radios stay
            // unselected.
            RadioOption(
                selected = optionMr == currentSelectedCivility,
                text = optionMr,
                textPadding = Spacing.MD,
            ) {
                // The label string, not a Gender value, is what updateCivility receives.
                onCivilityChanged(optionMr)
            }

            Spacer(modifier = Modifier.size(Spacing.MD))

            RadioOption(
                selected = optionMrs == currentSelectedCivility,
                text = optionMrs,
                textPadding = Spacing.MD,
            ) {
                onCivilityChanged(optionMrs)
            }
        }
    }
}

/**
 * A centered trash icon with its label, tappable across the full width. The caller's padding is
 * applied outside clickable, so the padded area is not part of the tap target.
 */
@Composable
private fun DeleteAddressRow(modifier: Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .clickable { onClick() }
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative (null contentDescription); the text next to it carries the
        // meaning.
        Icon(
            painter = painterResource(R.drawable.trash_delete),
            contentDescription = null,
            tint = MaterialTheme.dsColorsV2.error.error600,
            modifier = Modifier
                .size(Spacing.XL_2)
        )
        Spacer(modifier = Modifier.size(Spacing.XS))
        Text(
            text = stringResource(id = R.string.remove_address),
            color = MaterialTheme.dsColorsV2.error.error600,
            fontSize = FontSize.TEXT_SM,
            lineHeight = FontSize.TEXT_XL,
            fontWeight = FontWeight.W500
        )
    }
}

/**
 * Confirmation sheet for removal. Dismissing by gesture and tapping the keep button both call
 * onDismiss, and only the primary button calls onDelete.
 */
@Composable
private fun DeleteAddressBottomSheet(onDismiss: () -> Unit, onDelete: () -> Unit) {
    DSBottomSheet(
        onDismissRequest = onDismiss
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.XL),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.confirm_delete_address),
            )
            Spacer(modifier = Modifier.size(Spacing.MD))

            // The destructive choice uses the error color to set it apart from the keep option
            // below.
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.remove_address),
                backgroundColor = MaterialTheme.dsColorsV2.error.error500,
                onClick = { onDelete() },
            )
            Spacer(modifier = Modifier.size(Spacing.XS))

            ButtonOutline(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.preserve_address),
                onClick = { onDismiss() }
            )
        }
    }
}

/**
 * Placeholder layout: two short labels side by side, two fields, seven stacked rows and a wide
 * closing line.
 */
@Composable
private fun SkeletonLoader() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.LG),
    ) {
        Row(modifier = Modifier) {
            SkeletonWording(SkeletonWidth.SMALL)
            Spacer(modifier = Modifier.size(Spacing.XL))
            SkeletonWording(SkeletonWidth.SMALL)
        }
        Spacer(modifier = Modifier.size(Spacing.XL))

        SkeletonRectangle(SkeletonHeight.SMALL)
        Spacer(modifier = Modifier.size(Spacing.MD))
        SkeletonRectangle(SkeletonHeight.SMALL)
        Spacer(modifier = Modifier.size(Spacing.XL_5))

        // Seven rows, each followed by a medium spacer.
        for (i in 0 until 7) {
            SkeletonRectangle(SkeletonHeight.SMALL)
            Spacer(modifier = Modifier.size(Spacing.MD))
        }
        Spacer(modifier = Modifier.size(Spacing.XL_5))

        SkeletonWording(SkeletonWidth.LARGE)
    }
}
