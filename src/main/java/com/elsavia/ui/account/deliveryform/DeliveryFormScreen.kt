/*
 * Drives a delivery form for an order. On entry it gives the order id, address and invoice URLs to
 * DeliveryFormViewModel. It then collects two state flows, the form state and the photo state from
 * TakePictureViewModel, and uses apiState to show an error view, a loader or the form. The form
 * reads field values and per-field validity from DeliveryFormUiState and forwards each edit to an
 * update method on the view model. Photos are added through a bottom sheet and listed by a picture
 * item, and on submit the resulting list goes to sendEmail. When isFormSent becomes true, a
 * confirmation with a button to purchases replaces the form.
 */
package com.elsavia.ui.account.deliveryform

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.CustomToolbar
import com.elsavia.core.ui.compose.designsystem.AllowedCharacters
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSScaffold
import com.elsavia.core.ui.compose.designsystem.combo1.background.BackgroundCircleScreen
import com.elsavia.core.ui.compose.designsystem.combo1.form.picture.TakePictureItem
import com.elsavia.core.ui.form.ModerationPolicyText
import com.elsavia.core.ui.takepicture.TakePictureBottomSheet
import com.elsavia.core.ui.takepicture.TakePictureViewModel
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel

/**
 * Both view models default to Koin-provided instances, so a caller can pass its own. orderId and
 * address may be null and are handed to initialize as they are.
 */
@Composable
fun DeliveryFormScreen(
    modifier: Modifier = Modifier,
    orderId: String?,
    invoiceUrls: List<String>,
    address: String?,
    viewModel: DeliveryFormViewModel = koinViewModel(),
    takePictureViewModel: TakePictureViewModel = koinViewModel(),
    onBack: () -> Unit
) {
    // Because the effect is keyed on Unit, initialize runs once when the screen enters
    // composition. Later changes to orderId, address or invoiceUrls do not re-run it; it runs
    // again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.initialize(orderId, address, invoiceUrls)
    }

    // Collection pauses while the lifecycle is below STARTED. Each new emission recomposes this
    // function and every reader of uiState below it.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Photo state comes from a separate view model and flow, so both states are passed down for
    // the form to draw fields and pictures together.
    val takePictureUiState by takePictureViewModel.uiState.collectAsStateWithLifecycle()

    DSScaffold(
        modifier = modifier,
        containerColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
        contentWindowInsets = WindowInsets(0.dp),
        topBar = {
            CustomToolbar(
                title = stringResource(id = R.string.delivery_form_title),
                titleSize = FontSize.MEDIUM_2,
                titleWeight = FontWeight.Bold,
                titleMaxLines = 1,
                backAction = { onBack() }
            )
        },
    ) { paddings ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only one branch is drawn at a time, and only IDLE shows the form, so fields and
            // photos are hidden while loading and after an error.
            when (uiState.apiState) {
                ApiState.ERROR -> {
                    // The error view has no retry or action; it shows only a title and a message.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(all = Spacing.XL_2),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(id = R.string.delivery_form_error_title),
                            fontSize = FontSize.SMALL_3,
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(modifier = Modifier.height(Spacing.XL))
                        Text(
                            text = stringResource(id = R.string.delivery_form_error_message),
                            fontSize = FontSize.SMALL_2,
                        )
                    }
                }

                ApiState.IDLE -> {
                    DeliveryForm(
                        viewModel,
                        takePictureViewModel,
                        uiState,
                        takePictureUiState,
                    )
                }

                ApiState.LOADING -> {
                    // The loader box paints the same background colour as the scaffold, so it
                    // covers the whole content area under the top bar.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularLoader()
                    }
                }
            }
        }
    }
}

@Composable
private fun DeliveryForm(
    viewModel: DeliveryFormViewModel,
    takePictureViewModel: TakePictureViewModel,
    uiState: DeliveryFormUiState,
    takePictureUiState: TakePictureViewModel.TakePictureUiState,
) {
    // The photo sheet sits inside the else branch. Once isFormSent turns true, the confirmation
    // replaces the form, and the sheet cannot stay open over it.
    if (uiState.isFormSent) {
        BackgroundCircleScreen(
            iconId = R.drawable.ic_alert_check
        ) {
            Text(
                text = stringResource(R.string.delivery_form_sent_title),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.DISPLAY_MD,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = BLGFonts.workSans
            )
            Spacer(modifier = Modifier.size(Spacing.XL))

            Text(
                text = stringResource(R.string.delivery_form_sent_text),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.size(Spacing.XL))


            // remember keyed on viewModel keeps one lambda instance across recompositions, so a
            // fresh lambda alone does not force the button to recompose; a different view model
            // instance yields a new lambda. Every callback below uses the same pattern.
            ButtonPrimary (
                modifier = Modifier.fillMaxWidth(),
                size = CTASize.LG,
                text = stringResource(R.string.purchases_list_title),
                onClick = remember(viewModel) {
                    {
                        viewModel.goToPurchases()
                    }
                },
            )
        }
    } else {
        // Only showBottomSheet in the photo state controls the sheet. Every callback passed to it
        // ends with hideBottomSheet, so picking a photo, returning from the gallery or closing all
        // dismiss it.
        if (takePictureUiState.showBottomSheet) {
            // The activity is read here because the gallery callbacks pass it on. It is also a
            // remember key, so those lambdas are rebuilt if the activity changes.
            // getAvailablePhotos below is called again on each recomposition of this branch, not
            // remembered.
            val activity = LocalActivity.current
            TakePictureBottomSheet(
                photoFile = takePictureUiState.photoFile,
                tempPhotoUri = takePictureUiState.tempUri,
                getAvailablePhotos = takePictureViewModel.getAvailablePhotos(),
                createPhotoFile = remember(takePictureViewModel) {
                    {
                        takePictureViewModel.createPhotoFile()
                    }
                },
                addImage =
                    remember(takePictureViewModel) {
                        { uri ->
                            takePictureViewModel.addImage(uri)
                            // The sheet is hidden only after addImage has been called with the
                            // captured uri.
                            takePictureViewModel.hideBottomSheet()
                        }
                    },
                addImageFromGallery =
                    remember(takePictureViewModel, activity) {
                        { uri ->
                            uri?.let { takePictureViewModel.addImageFromGallery(it, activity) }
                            // This runs even when the gallery returned a null uri: no image is
                            // added, but the sheet still closes.
                            takePictureViewModel.hideBottomSheet()
                        }
                    },
                addImagesFromGallery =
                    remember(takePictureViewModel, activity) {
                        { uris ->
                            takePictureViewModel.addImagesFromGallery(uris.filterNotNull(), activity)
                            // Null entries were dropped before adding, so a result of [a, null, b]
                            // adds two images. The sheet closes even when the filtered list is
                            // empty.
                            takePictureViewModel.hideBottomSheet()
                        }
                    },
                onClose =
                    remember(takePictureViewModel) {
                        {
                            takePictureViewModel.hideBottomSheet()
                        }
                    }
            )
        }


        Column (
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.MD),
            horizontalAlignment = Alignment.Start
        ) {
            // Shown as soon as any field of the form is invalid
            AnimatedVisibility(
                visible = !(
                        uiState.formValidation.isEmailValid &&
                                uiState.formValidation.isPhoneValid &&
                                uiState.formValidation.isCommentValid &&
                                uiState.formValidation.isLastNameValid &&
                                uiState.formValidation.isFirstNameValid
                        )
            ) {
                Text(
                    text = "",
                )
            }


            // This rounded card holds the text fields, the comment counter, the photo card and the
            // send button, in that order.
            Column (modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.dsColorsV2.backgroundTertiary,
                    RoundedCornerShape(Radius.XL_2)
                )
                .padding(all = Spacing.XL),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each field shows its value from uiState.form and sends every edit to the view
                // model, which decides validity. A null error shows no message, and a non-null one
                // appears only when the matching flag is false. Letters limits what can be typed
                // into this name field.
                BorderTextInput(
                    value = uiState.form.lastName,
                    hint = stringResource(R.string.user_lastname),
                    error = if (uiState.formValidation.isLastNameValid) {
                        null
                    } else {
                        stringResource(R.string.form_mandatory_field_error)
                    },
                    allowedCharacters = AllowedCharacters.Letters,
                    imeAction = ImeAction.Next,
                    onValueChange = remember(viewModel) {
                        {
                            viewModel.updateLastName(it)
                        }
                    }
                )
                Spacer(modifier = Modifier.height(Spacing.XL))
                // The first name follows the same rules as the last name, with the same
                // mandatory-field message.
                BorderTextInput(
                    value = uiState.form.firstName,
                    hint = stringResource(R.string.user_firstname),
                    error = if (uiState.formValidation.isFirstNameValid) {
                        null
                    } else {
                        stringResource(R.string.form_mandatory_field_error)
                    },
                    allowedCharacters = AllowedCharacters.Letters,
                    imeAction = ImeAction.Next,
                    onValueChange = remember(viewModel) {
                        {
                            viewModel.updateFirstName(it)
                        }
                    }
                )
                Spacer(modifier = Modifier.height(Spacing.XL))
                // Email accepts any characters while typing. Format problems surface only through
                // isEmailValid and the email-specific message.
                BorderTextInput(
                    value = uiState.form.email,
                    hint = stringResource(R.string.user_email),
                    error = if (uiState.formValidation.isEmailValid) {
                        null
                    } else {
                        stringResource(R.string.form_email_invalid)
                    },
                    allowedCharacters =  AllowedCharacters.All,
                    imeAction = ImeAction.Next,
                    onValueChange = remember(viewModel) {
                        {
                            viewModel.updateEmail(it)
                        }
                    }
                )
                Spacer(modifier = Modifier.height(Spacing.XL))
                // Numeric limits typing to the characters AllowedCharacters defines for numbers. A
                // phone-specific message appears when isPhoneValid is false.
                BorderTextInput(
                    value = uiState.form.phone,
                    hint = stringResource(R.string.contact_phone),
                    error = if (uiState.formValidation.isPhoneValid) {
                        null
                    } else {
                        stringResource(R.string.form_phone_invalid)
                    },
                    allowedCharacters = AllowedCharacters.Numeric,
                    imeAction = ImeAction.Next,
                    onValueChange = remember(viewModel) {
                        {
                            viewModel.updatePhone(it)
                        }
                    }
                )
                Spacer(modifier = Modifier.height(Spacing.XL))

                // The bounds are only format arguments for the message; the check itself is
                // isCommentValid.
                BorderTextInput(
                    value = uiState.form.comment,
                    hint = stringResource(R.string.delivery_form_comment),
                    error = if (uiState.formValidation.isCommentValid) null else stringResource(R.string.form_error, DeliveryFormViewModel.COMMENT_MIN_LENGTH, DeliveryFormViewModel.COMMENT_MAX_LENGTH),
                    allowedCharacters = AllowedCharacters.Alphanumeric,
                    imeAction = ImeAction.Next,
                    onValueChange = remember(viewModel) {
                        {
                            viewModel.updateComment(it)
                        }
                    }
                )
                Spacer(modifier = Modifier.height(Spacing.XS))
                // The counter gets the live comment length: a comment of 9 characters passes 9
                // against COMMENT_MAX_LENGTH. Clicking it asks the view model to show the web
                // view.
                ModerationPolicyText(
                    length = uiState.form.comment.length,
                    maxLength = DeliveryFormViewModel.COMMENT_MAX_LENGTH,
                    onClick = remember(viewModel) { { viewModel.showWebView() } },
                )
                // In this nested photo card, TakePictureItem lists pictureList, opens the sheet
                // through showBottomSheet and removes a picture by its uri.
                Column (modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.dsColorsV2.backgroundTertiary,
                        RoundedCornerShape(Radius.XL_2)
                    )
                    .padding(all = Spacing.XL),
                    verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                    horizontalAlignment = Alignment.Start) {
                    TakePictureItem(
                        pictureList = takePictureUiState.pictureList,
                        getAvailablePhotos = takePictureViewModel.getAvailablePhotos(),
                        onClick = remember(takePictureViewModel) { { takePictureViewModel.showBottomSheet() } },
                        onClickRemovePicture = remember(takePictureViewModel) { { uri -> takePictureViewModel.removeImage(uri) } },
                    )
                }
                // enabled is computed during composition, so it updates only when DeliveryForm
                // recomposes, which follows a new uiState or takePictureUiState emission.
                ButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = viewModel.isFormValid(),
                    text = stringResource(R.string.delivery_form_send),
                    onClick = remember(viewModel, takePictureUiState) {
                        {
                            // The lambda is keyed on takePictureUiState as well because it
                            // captures pictureList; keyed only on viewModel, it would keep sending
                            // the list from an earlier composition. isFormValid is checked again
                            // at click time, so this lambda does not call sendEmail when the form
                            // is invalid at that moment.
                            if(viewModel.isFormValid()){
                                viewModel.sendEmail(takePictureUiState.pictureList)
                            }
                        }
                    }
                )
            }
        }
    }
}
