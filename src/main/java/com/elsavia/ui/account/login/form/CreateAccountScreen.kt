/*
 * Builds the account-creation form screen in Compose, drawing everything from the state that
 * CreateAccountViewModel publishes and sending each user action back to it as a method call. On
 * first composition it passes the navigation arguments to the view model's init; after that the
 * screen only renders the collected uiState. The apiState value chooses between a loader, an error
 * view with retry, and the form. In the form state, overlays such as the company search dialog,
 * toast, clear-form sheet and pickers are drawn on top of the scrolling column whenever their
 * state objects are present. Scroll requests come from flags in uiState, which restart effects
 * that move the shared scroll state.
 */
package com.elsavia.ui.account.login.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CountryPicker
import com.elsavia.core.ui.compose.designsystem.DSAlertBottomSheet
import com.elsavia.core.ui.compose.designsystem.DSCheckBox
import com.elsavia.core.ui.compose.designsystem.DSSegmentedControl
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.DSTopBarActions
import com.elsavia.core.ui.compose.designsystem.InfoBox
import com.elsavia.core.ui.compose.designsystem.InfoBoxType
import com.elsavia.core.ui.compose.designsystem.ItemPicker
import com.elsavia.core.ui.compose.designsystem.utils.dismissKeyboardOnTap
import com.elsavia.core.ui.compose.designsystem.utils.imeAwareBottomPadding
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.utils.UserCategory
import com.elsavia.ui.account.creation.CompanySearchDialog
import com.elsavia.ui.account.login.form.fields.FieldsAccountPersonal
import com.elsavia.ui.account.login.form.fields.FieldsAccountProfessional
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import org.koin.compose.viewmodel.koinViewModel
import java.util.Locale

/**
 * Screen for step 3 of the 4-step login flow. identifier, password, workflow and redirectPath may
 * be null and are passed to the view model unchanged. onBack is wired only to the top bar's back
 * arrow; the close action goes through viewModel.close() instead.
 */
@Composable
fun CreateAccountScreen(
    modifier: Modifier = Modifier,
    identifier: String?,
    password: String?,
    origin: AuthOrigin,
    workflow: LoginWorkflow?,
    redirectPath: String?,
    viewModel: CreateAccountViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // Keyed on Unit, so init runs once each time this composable enters composition and not on
    // recomposition. If the screen leaves composition and comes back, init runs again with the
    // same arguments.
    LaunchedEffect(Unit) {
        viewModel.init(
            origin = origin,
            identifier = identifier,
            password = password,
            workflow = workflow,
            redirectPath = redirectPath,
        )
    }

    // Asks for dark status and navigation bar icons, which suit the light brand background used
    // below.
    StatusBarEffect(
        darkStatusBarIcons = true,
        darkNavigationBarIcons = true
    )

    // Collection pauses while the lifecycle is below STARTED, so the screen does not keep drawing
    // from state updates while it is in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // A null form counts as personal. Those users get the personal fields and the first segment
    // selected.
    val isProfessional = uiState.form?.isProfessional == true
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Scaffold insets reach the content as padding. The Box below uses them so the form sits under
    // the top bar and above the keyboard.
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Login(
                currentStep = 3,
                maxStep = 4,
                navigationAction = {
                    Back(
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        onClick = onBack,
                    )
                },
                actions = listOf<@Composable DSTopBarActions.() -> Unit>(
                    {
                        // Close reports to the view model rather than calling onBack, so the view
                        // model decides what closing the flow means.
                        Close(
                            tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                            onClick = { viewModel.close() },
                        )
                    }
                )
            )
        },
        content = { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .dismissKeyboardOnTap(focusManager, keyboardController)
                    .background(color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand)
                    .padding(
                        top = padding.calculateTopPadding(),
                        bottom = padding.imeAwareBottomPadding(),
                    )
            ) {
                // Only these three apiState values have a branch. Any other value renders nothing
                // inside the Box.
                when (uiState.apiState) {
                    // The loader is centred in a Box of its own so it fills the area left after
                    // the scaffold padding.
                    ApiState.LOADING -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularLoader()
                        }
                    }

                    // The error view reports a screen view with errorStatus = true when it is
                    // displayed. Retry calls reInit rather than init, so it reuses whatever the
                    // view model kept from the first init call.
                    ApiState.ERROR -> {
                        ErrorView(
                            onErrorViewDisplay = { viewModel.trackScreenView(errorStatus = true) },
                            onRetry = { viewModel.reInit() }
                        )
                    }

                    ApiState.IDLE -> {
                        // This is remembered inside the IDLE branch, so it is forgotten whenever
                        // apiState leaves IDLE. When the form comes back after a reload, it opens
                        // at the top.
                        val scrollState = rememberScrollState()
                        // This restarts whenever uiState.scrollToTop changes and also runs once
                        // when the IDLE branch first appears. A change in the flag, not its bare
                        // value, is what sets off a new scroll.
                        LaunchedEffect(uiState.scrollToTop) {
                            scrollToTop(uiState, scrollState, viewModel)

                        }
                        // Keyed only on shouldScroll, so a new scroll request needs that boolean
                        // to actually change between emissions. The same value emitted twice will
                        // not start the effect again.
                        LaunchedEffect(uiState.scrollToCompanyDetails.shouldScroll) {
                            scrollToCompany(uiState, scrollState, viewModel)
                        }

                        // The horizontal padding comes after verticalScroll, so it is applied
                        // inside the scrolling content rather than to the viewport.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(scrollState)
                                .padding(horizontal = Spacing.XL_3)

                        ) {

                            Spacer(modifier = Modifier.size(Spacing.XL))

                            Text(
                                text = stringResource(id = R.string.create_account_title),
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                color = MaterialTheme.dsColorsV2.textPrimary,
                                fontSize = FontSize.DISPLAY_MD,
                                fontWeight = FontWeight.ExtraBold,
                                textAlign = TextAlign.Center
                            )

                            Spacer(modifier = Modifier.size(Spacing.LG))

                            Text(
                                text = stringResource(id = R.string.create_account_description),
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                color = MaterialTheme.dsColorsV2.textPrimary,
                                fontSize = FontSize.TEXT_SM,
                                textAlign = TextAlign.Center
                            )

                            Spacer(modifier = Modifier.size(Spacing.XL_3))

                            // The status switch and the API error message appear above the fields.
                            // See StatusAndErrorMessages for when each one shows.
                            StatusAndErrorMessages(
                                allowStatusUpdate = uiState.allowStatusUpdate,
                                isProfessional = isProfessional,
                                errorMessage = uiState.errorMessage,
                                viewModel = viewModel,
                            )

                            // Only one field set is composed at a time. The professional set also
                            // gets the company and store lists, the SIRET and zip-code search
                            // validity flags, and a loader flag taken from the company search
                            // state.
                            if (isProfessional)
                                FieldsAccountProfessional(
                                    form = uiState.form,
                                    civilityList = uiState.civilityList,
                                    countryList = uiState.countryList,
                                    availableCategoryList = uiState.availableCategoryList,
                                    functionList = uiState.functionList,
                                    cityList = uiState.cityList,
                                    deliveryCityList = uiState.deliveryCityList,
                                    storeList = uiState.storeList,
                                    formValidation = uiState.formValidation,
                                    isSearchSiretValid = uiState.searchSiretValid,
                                    isSearchZipCodeValid = uiState.searchZipCodeValid,
                                    isSearchAvailable = uiState.searchAvailable,
                                    showSearchButtonLoader = uiState.companySearchState?.isLoading == true,
                                    viewModel = viewModel
                                )
                            else
                                FieldsAccountPersonal(
                                    form = uiState.form,
                                    civilityList = uiState.civilityList,
                                    countryList = uiState.countryList,
                                    formValidation = uiState.formValidation,
                                    viewModel = viewModel
                                )

                            Spacer(modifier = Modifier.size(Spacing.XL_3))

                            // Promotional offers use direct logic: the box is checked only when
                            // granted is exactly true. A null consent shows as unchecked.
                            DSCheckBox(
                                isChecked = uiState.consentData.consentEmail.granted == true,
                                text = stringResource(R.string.create_account_promotional_offers),
                                onCheckedChange = { checked ->
                                    viewModel.updateConsentPromotionalOffers(newValue = checked)
                                }
                            )

                            Spacer(modifier = Modifier.size(Spacing.XL_3))

                            // Survey and opposition consents are shown checked when the consent is refused
                            DSCheckBox(
                                isChecked = uiState.consentData.consentSurvey.granted == false,
                                text = uiState.consentData.consentSurvey.label,
                                onCheckedChange = { checked ->
                                    viewModel.updateConsent(
                                        uiState.consentData.consentSurvey,
                                        !checked
                                    )
                                }
                            )

                            Spacer(modifier = Modifier.size(Spacing.XL_3))

                            // Same inversion as the survey consent: checked means granted ==
                            // false, and each toggle sends the negated value.
                            DSCheckBox(
                                isChecked = uiState.consentData.consentOpposite.granted == false,
                                text = uiState.consentData.consentOpposite.label,
                                onCheckedChange = { checked ->
                                    viewModel.updateConsent(uiState.consentData.consentOpposite, !checked)
                                }
                            )

                            Spacer(modifier = Modifier.size(Spacing.XL_3))


                            // The enabled flag and the loader flag are separate. The button can
                            // stay enabled while the loader is showing, which is why the click
                            // handler checks the loader again.
                            ButtonPrimary(
                                modifier = Modifier.fillMaxWidth(),
                                enabled = uiState.isValidationEnabled,
                                text = stringResource(R.string.create_account_cta),
                                isLoading = uiState.showValidationLoader,
                                onClick = {
                                    if (!uiState.showValidationLoader) {
                                        // Hiding the keyboard first lets the result, such as an
                                        // error box or a scroll, appear without the keyboard
                                        // covering it.
                                        keyboardController?.hide()
                                        viewModel.validateForm()
                                    }
                                }
                            )

                            Spacer(modifier = Modifier.size(Spacing.XL_5))
                        }

                        // The overlays below are children of the outer Box and come after the
                        // Column, so they are drawn above the form. A state object can be present
                        // with show false, and then the dialog is not composed.
                        uiState.companySearchState?.let { state ->
                            if (state.show) {
                                // A null company list is passed on as empty. totalResults and
                                // onLoadMore let the dialog ask the view model for further pages.
                                CompanySearchDialog(
                                    companyList = state.companyList.orEmpty(),
                                    totalResults = state.totalResults,
                                    onLoadMore = { viewModel.searchMoreCompanies() },
                                    onClosed = { viewModel.updateCompanySearch(show = false) },
                                    onCompanySelected = { viewModel.selectCompany(company = it) },
                                    onManualForm = { viewModel.enableManualCompanyForm() })
                            }
                        }

                        // The toast appears whenever toastData is non-null, pinned to the top end
                        // of the Box. It goes away only when the view model clears it through
                        // closeToast.
                        uiState.toastData?.let { toastData ->
                            DSToast(
                                modifier = Modifier
                                    .align(alignment = Alignment.TopEnd)
                                    .padding(top = Spacing.XL),
                                toastData = toastData,
                                onClose = { viewModel.closeToast() })
                        }

                        uiState.clearFormState?.let { state ->
                            if (state.show) {
                                // The cross and cancel keep show true and set animateClose, so the
                                // sheet stays composed while it plays its closing animation. Once
                                // closed, show is set false and it is removed. Only confirm clears
                                // the company form.
                                DSAlertBottomSheet(
                                    title = stringResource(R.string.user_company_clear_form),
                                    message = stringResource(R.string.user_company_clear_dialog_message),
                                    animateClose = state.animateClose,
                                    onAnimateClose = {
                                        viewModel.updateClearFormBottomSheet(
                                            show = true,
                                            animateClose = true
                                        )
                                    },
                                    onClosed = {
                                        viewModel.updateClearFormBottomSheet(
                                            show = false
                                        )
                                    },
                                    onConfirm = { viewModel.clearCompanyForm(fromBottomSheet = true) }
                                )
                            }
                        }

                        // The picker shows while countryPickerState is non-null. Clearing it is
                        // how the picker is closed.
                        uiState.countryPickerState?.let { state ->
                            CountryPicker(
                                title = state.title.orEmpty(),
                                displayPhoneCode = state.displayPhoneCode,
                                countryList = uiState.countryList.orEmpty(),
                                onClose = { viewModel.showCountryPicker(countryPickerState = null) },
                                onCountrySelected = { country ->
                                    viewModel.showCountryPicker(countryPickerState = null)
                                    state.onCountrySelected.invoke(country)
                                }
                            )
                        }

                        // Same pattern as the country picker. The selection callback is stored in
                        // the state by whoever opened the picker, and runs after the picker is
                        // cleared.
                        uiState.itemPickerState?.let { state ->
                            ItemPicker(
                                title = state.title.orEmpty(),
                                itemList = state.itemsList,
                                displaySections = state.displaySections,
                                onClose = { viewModel.showItemPicker(itemPickerState = null) },
                                onItemSelected = {
                                    viewModel.showItemPicker(itemPickerState = null)
                                    state.onItemSelected.invoke(it)
                                }
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Draws the individual/professional switch when status changes are allowed, followed by an error
 * box when errorMessage is non-null. Each element brings its own trailing spacer, so nothing
 * leaves a gap when it is absent.
 */
@Composable
private fun StatusAndErrorMessages(
    allowStatusUpdate: Boolean,
    isProfessional: Boolean,
    errorMessage: String?,
    viewModel: CreateAccountViewModel,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (allowStatusUpdate)
            // The options are ordered individual then professional, and the index maps both ways.
            // Selected index 0 means not professional and 1 means professional. Tapping index 0
            // sends INDIVIDUAL, and any other index sends PROFESSIONAL.
            DSSegmentedControl(
                options = listOf(
                    UserCategory.INDIVIDUAL.displayLabel.uppercase(Locale.ROOT),
                    UserCategory.PROFESSIONAL.displayLabel.uppercase(Locale.ROOT)
                ),
                selectedOptionIndex = if (isProfessional) 1 else 0,
                onSelectionChange = { index ->
                    viewModel.updateStatus(if (index == 0) UserCategory.INDIVIDUAL else UserCategory.PROFESSIONAL)
                }
            )

        // The spacer uses the same condition as the switch, so there is no gap above the error box
        // or fields when the switch is hidden.
        if (allowStatusUpdate)
            Spacer(modifier = Modifier.size(Spacing.XL_3))

        // A null message removes both the box and its spacer. An empty string still shows an empty
        // error box.
        errorMessage?.let { message ->
            InfoBox(
                modifier = Modifier.fillMaxWidth(),
                type = InfoBoxType.Error
            ) {
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    fontSize = FontSize.TEXT_SM
                )
            }

            Spacer(modifier = Modifier.size(Spacing.XL_3))
        }
    }
}
