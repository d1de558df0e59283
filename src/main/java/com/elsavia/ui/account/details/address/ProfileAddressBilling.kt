/*
 * Renders the billing-address add/edit screen from two flows of one ProfileAddressViewModel: the
 * address UI state and the verification (MFA) state. The address state's apiState chooses between
 * a skeleton placeholder, an error view with retry, and the idle form. In the idle case the form
 * and save button are drawn, with a toast, a code-entry bottom sheet and an item picker on top,
 * each shown only while its state asks for it. Every user action, such as picking, closing, saving
 * or entering a code, goes back to the view model, and the new state then redraws the screen.
 */
package com.elsavia.ui.account.details.address

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.ItemPicker
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.core.ui.compose.designsystem.SkeletonWidth
import com.elsavia.core.ui.compose.designsystem.SkeletonWording
import com.elsavia.core.ui.compose.designsystem.combo1.SafeBottomSheet
import com.elsavia.core.ui.compose.designsystem.utils.koinFragmentActivityViewModel
import com.elsavia.data.tracking.Page
import com.elsavia.ui.account.details.address.form.AddressForm
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast

/**
 * onBack defaults to a no-op, so unless a caller passes one, neither the back icon nor a toast
 * with shouldBackOnToastEnd leaves the screen.
 */
@Composable
fun ProfileAddressBilling(
    modifier: Modifier = Modifier,
    viewModel: ProfileAddressViewModel = koinFragmentActivityViewModel(),
    onBack: () -> Unit = {},
) {
    // Light status-bar icons are requested because the top bar below is painted with the dark
    // deepBlue800 colour.
    StatusBarEffect(darkStatusBarIcons = false, true)
    // This activity is passed on to editProfile, updateCodeNumber and resendSafeCode;
    // LocalActivity can be null when the composition has no activity host.
    val context = LocalActivity.current
    // Both flows are read in the same composition, so the save button's allowUpdate check and the
    // bottom sheet always see the MFA state that matches the drawn address state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val safeUiState = viewModel.mfaUiState.collectAsStateWithLifecycle().value

    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                title = if (uiState.isNewAddress) stringResource(R.string.address_title_add_billing) else stringResource(
                    R.string.address_title_update_billing,
                ),
                navigationIcon = {
                    Back(onClick = { onBack() })
                },
            )
        },
    ) { contentPadding ->
        Box(modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.dsColorsV2.backgroundTertiary)) {
            // Only the scaffold's top inset is applied here; the bottom is left to imePadding in
            // the idle form, so the keyboard, not a fixed inset, limits the content.
            Column(modifier = Modifier.padding(top = contentPadding.calculateTopPadding())) {
                when (uiState.apiState) {
                    ApiState.LOADING -> {
                        Box(modifier = Modifier.fillMaxSize()) {
                            // The placeholder takes the full area so the layout does not jump when
                            // the form replaces it.
                            SkeletonLoader()
                        }
                    }

                    ApiState.ERROR -> {
                        // Display tracking reports the page with errorStatus set, choosing the
                        // new-billing or modification page from isNewAddress, and retry reruns
                        // init, which is expected to move apiState back through LOADING.
                        ErrorView(
                            onErrorViewDisplay = {
                                viewModel.trackScreenView(
                                    if (uiState.isNewAddress) Page.AccountNewBilling() else Page.AccountBillingModification(),
                                    errorStatus = true,
                                )
                            },
                            onRetry = {
                                viewModel.init()
                            },
                        )
                    }

                    ApiState.IDLE -> {
                        Box(modifier = Modifier.fillMaxSize()) {
                            // Modifier order matters: imePadding sits outside verticalScroll, so
                            // the scroll viewport shrinks above the keyboard, while the XL_3
                            // padding comes after the scroll and so pads the scrolled content
                            // instead of the viewport.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .focusable()
                                    .imePadding()
                                    .verticalScroll(rememberScrollState())
                                    .padding(Spacing.XL_3),
                            ) {
                                // stringResource is composable and cannot be called inside the
                                // click lambdas, so the picker titles are resolved here and
                                // captured.
                                val countryLabel = stringResource(R.string.address_country)
                                val cityLabel = stringResource(R.string.city)
                                // Country and city clicks do not change the address directly; they
                                // put an ItemPickerState into the view model, which the picker
                                // block further down draws. Names come from the lists via orEmpty,
                                // so a null list opens an empty picker, and the chosen name string
                                // is handed to updateCountry or updateCity.
                                AddressForm(
                                    uiState.address,
                                    viewModel,
                                    uiState.countryList,
                                    uiState.address?.country,
                                    countryClick = {
                                        viewModel.showItemPicker(
                                            ItemPickerState(
                                                show = true,
                                                title = countryLabel,
                                                itemsList = uiState.countryList.orEmpty()
                                                    .map { it.name },
                                                displaySections = false,
                                                onItemSelected = { item ->
                                                    viewModel.updateCountry(item)
                                                },
                                            ),
                                        )
                                    },
                                    address = uiState.address?.address,
                                    suite1 = uiState.address?.suite1,
                                    suite2 = uiState.address?.suite2,
                                    complement = uiState.address?.complement,
                                    uiState.address?.zipCode,
                                    uiState.address?.city,
                                    onCityClick = {
                                        viewModel.showItemPicker(
                                            ItemPickerState(
                                                show = true,
                                                title = cityLabel,
                                                itemsList = uiState.cityList.orEmpty()
                                                    .map { it.name },
                                                displaySections = false,
                                                onItemSelected = { item ->
                                                    viewModel.updateCity(item)
                                                },
                                            ),
                                        )
                                    },
                                    onMfaClick = { viewModel.editProfile(context) },
                                    mfaState = safeUiState,
                                )
                                // The label switches between add and save using isNewAddress;
                                // canSaveChanges controls whether the button can be pressed, and
                                // isLoading shows progress during a save.
                                ButtonPrimary(
                                    modifier = Modifier
                                        .padding(
                                            top = Spacing.XL,
                                            bottom = Spacing.XL_4,
                                        )
                                        .fillMaxWidth(),
                                    text = if (uiState.isNewAddress) stringResource(R.string.add) else stringResource(
                                        R.string.save,
                                    ),
                                    enabled = uiState.canSaveChanges,
                                    isLoading = uiState.isLoading,
                                    onClick = {
                                        viewModel.trackingClickNavigationValidate()
                                        if (safeUiState.allowUpdate.not()) {
                                            // While the MFA state does not allow updates, pressing
                                            // the button starts the verification path through
                                            // editProfile instead of saving; the validate tap is
                                            // tracked either way, before this branch.
                                            viewModel.editProfile(context)
                                        } else {
                                            // saveChanges is reached only once allowUpdate is
                                            // true.
                                            viewModel.saveChanges()
                                        }
                                    },
                                )
                            }

                            // The toast is a sibling of the scrolling column inside the Box, so it
                            // floats at the top end over the form instead of being scrolled with
                            // it.
                            if (uiState.toastData != null) {
                                // onClose reads shouldBackOnToastEnd from the uiState captured
                                // when this toast was composed, so the toast itself decides
                                // whether closing it also navigates back.
                                DSToast(
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(top = Spacing.XL),
                                    toastData = uiState.toastData,
                                    onClose = {
                                        viewModel.closeToast()
                                        if (uiState.shouldBackOnToastEnd) onBack()
                                    },
                                )
                            }
                        }

                        // The code-entry sheet is drawn outside the form Box but still only in the
                        // IDLE branch, so a loading or error state removes it.
                        if (safeUiState.show) {
                            // Typing calls updateCodeNumber on every change, and the validate
                            // button sends the current codeNumber through that same method, so
                            // both paths go through one check; onClosed hides the sheet via
                            // hideSafeBottomSheet.
                            SafeBottomSheet(
                                animateClose = safeUiState.animateClose,
                                onClosed = viewModel::hideSafeBottomSheet,
                                hideKeyboard = safeUiState.hideKeyboard,
                                email = safeUiState.maskedContactEmail,
                                codeNumber = safeUiState.codeNumber,
                                toastData = safeUiState.toastData,
                                updateCodeNumber = {
                                    viewModel.updateCodeNumber(it, context)
                                },
                                showLoader = safeUiState.showLoader,
                                onValidateButtonClick = {
                                    viewModel.updateCodeNumber(
                                        safeUiState.codeNumber,
                                        context,
                                    )
                                },
                                onResendButtonClick = { viewModel.resendSafeCode(context) },
                                onRedirectToContactClick = { viewModel.redirectContactUs() },
                                onToastClose = { viewModel.onToastClose() },
                            )
                        }

                        // The picker appears only when the state is non-null and its show flag is
                        // true; a null title is shown as an empty string.
                        uiState.itemPickerState?.let { itemPickerState ->
                            if (itemPickerState.show) {
                                // Close and select both clear the picker state first, and
                                // selection then calls the stored callback, so the picker is
                                // already dismissed when updateCountry or updateCity runs.
                                ItemPicker(
                                    title = itemPickerState.title ?: "",
                                    itemList = itemPickerState.itemsList,
                                    displaySections = itemPickerState.displaySections,
                                    onClose = { viewModel.showItemPicker(null) },
                                    onItemSelected = { selectedItem ->
                                        viewModel.showItemPicker(null)
                                        itemPickerState.onItemSelected(selectedItem)
                                    },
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
 * Placeholder for the loading state: seven small bars, each followed by an MD gap, for the form
 * fields, then a wider XL_5 gap and one large text bar where the save button sits.
 */
@Composable
private fun SkeletonLoader() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.LG),
    ) {
        repeat(7) {
            SkeletonRectangle(SkeletonHeight.SMALL)
            Spacer(modifier = Modifier.size(Spacing.MD))
        }
        Spacer(modifier = Modifier.size(Spacing.XL_5))
        SkeletonWording(width = SkeletonWidth.LARGE)
    }
}
