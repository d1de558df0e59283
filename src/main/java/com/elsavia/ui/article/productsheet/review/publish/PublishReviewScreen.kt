/*
 * Composable screen where a user rates a product, writes a review, attaches photos and submits it.
 * PublishReviewScreen seeds PublishReviewViewModel once from its arguments. It then switches on
 * the view model's api state between a loader, the form, and an error view whose retry submits
 * again. PublishReviewContent shows either a thank-you panel after sending or the form; it reads
 * form values from PublishReviewUiState and sends every edit back through view model update calls,
 * keeping no form state of its own. Photos live in a separate TakePictureViewModel, whose picture
 * list is handed to sendPicture on submit; InputGcu draws the terms-of-use switch.
 */
package com.elsavia.ui.article.productsheet.review.publish

import android.app.DatePickerDialog
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.AllowedCharacters
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.DSSwitch
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.combo1.background.BackgroundCircleScreen
import com.elsavia.core.ui.compose.designsystem.combo1.form.picture.TakePictureItem
import com.elsavia.core.ui.compose.designsystem.combo1.form.review.UserRatingBarItem
import com.elsavia.core.ui.form.ErrorText
import com.elsavia.core.ui.form.ModerationPolicyText
import com.elsavia.core.ui.openHtmlAssetFile
import com.elsavia.core.ui.takepicture.TakePictureBottomSheet
import com.elsavia.core.ui.takepicture.TakePictureViewModel
import com.elsavia.data.models.store.socle.withSlashSeparator
import com.elsavia.data.utils.toTimestamp
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel
import org.threeten.bp.LocalDate

/**
 * Entry composable for the review screen. Which product arguments are null decides how the view
 * model is initialized. Both view models default to instances resolved by Koin, but a caller may
 * pass its own.
 */
@Composable
fun PublishReviewScreen(
    modifier: Modifier = Modifier,
    productId: String?,
    purchaseId: String?,
    productName: String?,
    productBrand: String?,
    productImage: String?,
    deliveryDate: LocalDate?,
    isReviewable: Boolean?,
    isFromPurchase: Boolean?,
    viewModel: PublishReviewViewModel = koinViewModel(),
    takePictureViewModel: TakePictureViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // Keyed on Unit, so this runs once when the screen enters composition. Later changes to the
    // arguments do not initialize the view model again, so the caller must supply final values on
    // the first composition.
    LaunchedEffect(Unit) {
        // The full path needs id, name and image to be non-null. Purchase id, brand, delivery date
        // and both flags may still be null and are passed on as they are.
        if (productId != null && productName != null && productImage != null) {
            viewModel.initialize(
                productId = productId,
                purchaseId = purchaseId,
                productName = productName,
                productImage = productImage,
                deliveryDate = deliveryDate,
                isReviewable = isReviewable,
                isFromPurchase = isFromPurchase,
                productBrand = productBrand
            )
        } else {
            // Any missing id, name or image lands here, including a null productId, which is
            // forwarded unchanged.
            viewModel.initializeByProductId(productId)
        }
        // refresh is called only after the chosen initializer has been called, on either path.
        viewModel.refresh()
    }

    // Light status bar icons suit the brand-colored top area, while navigation bar icons stay
    // dark.
    StatusBarEffect(darkStatusBarIcons = false, darkNavigationBarIcons = true)

    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED. Each new
    // state emitted by either view model recomposes the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val takePictureState by takePictureViewModel.uiState.collectAsStateWithLifecycle()

    // Only the top content padding is applied. imePadding shrinks the box when the keyboard opens,
    // so the lower form fields and the submit button can still be scrolled into view.
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.purchases_product_opinion),
                navigationIcon = { Back(onClick = { onBack() }) },
            )
        },
        containerColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
    ) { contentPadding ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(top = contentPadding.calculateTopPadding())
                .imePadding()
        ) {
            // Only IDLE shows the form. LOADING covers the whole area with a centered loader on
            // the same background color as the scaffold, so the form is never visible behind it.
            when (uiState.apiState) {
                ApiState.LOADING -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularLoader()
                    }
                }
                ApiState.IDLE -> {
                    PublishReviewContent(
                        uiState = uiState,
                        takePictureState = takePictureState,
                        viewModel = viewModel,
                        takePictureViewModel = takePictureViewModel
                    )
                }
                // The error view reports a screen view with true when it is displayed. Its retry
                // action makes the same sendPicture call as the submit button, using the pictures
                // still held by TakePictureViewModel, so a retry resends the full review.
                ApiState.ERROR -> ErrorView(
                    secondaryTextId = R.string.review_error_publish_text,
                    onErrorViewDisplay = { viewModel.trackScreenView(true) }
                ) {
                    viewModel.sendPicture(takePictureState.pictureList)
                }
            }
        }
    }
}

/**
 * Renders the form or, once sent, the thank-you panel. Values come from the two ui states, and
 * every user action is forwarded to one of the two view models.
 */
@Composable
private fun PublishReviewContent(
    uiState: PublishReviewUiState,
    takePictureState: TakePictureViewModel.TakePictureUiState,
    viewModel: PublishReviewViewModel,
    takePictureViewModel: TakePictureViewModel
) {
    val context = LocalContext.current

    // The dialog is rebuilt on each recomposition from the current dateUsage. Android's
    // DatePickerDialog counts months from zero while threeten's monthValue runs 1 to 12, so
    // monthValue 3 becomes 2 here. The selection callback receives the picker's zero-based month
    // and passes it raw to updateFirstUsageDate.
    val dateDialog = DatePickerDialog(
        context,
        { _, year, month, day -> viewModel.updateFirstUsageDate(year, month, day) },
        uiState.form.dateUsage.year,
        uiState.form.dateUsage.monthValue - 1,
        uiState.form.dateUsage.dayOfMonth
    ).apply {
        // Limits the picker so the earliest selectable day is firstUsageDate and the latest is
        // today. Both are converted with toTimestamp.
        datePicker.minDate = uiState.firstUsageDate.toTimestamp()
        datePicker.maxDate = LocalDate.now().toTimestamp()
    }

    // After a successful send, the whole form is replaced by this panel. Its only action leads to
    // the purchases list through goToPurchases.
    if (uiState.isFormSent) {
        BackgroundCircleScreen(
            iconId = R.drawable.ic_alert_check,
        ) {
            Text(
                text = stringResource(id = R.string.thanks),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.DISPLAY_MD,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = BLGFonts.workSans,
            )
            Spacer(Modifier.size(Spacing.XL))
            Text(
                text = stringResource(id = R.string.review_success_message),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.size(Spacing.XL))
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                size = CTASize.LG,
                text = stringResource(R.string.purchases_list_title)
            ) {
                viewModel.goToPurchases()
            }
        }
    } else {
        // The sheet is shown while showBottomSheet is true. Each add path calls hideBottomSheet
        // after adding, as does onClose, so the sheet always closes after a pick. A null single
        // gallery result only closes the sheet, and null entries are dropped from a multiple pick.
        // The activity read here is passed to the gallery imports.
        if (takePictureState.showBottomSheet) {
            val activity = LocalActivity.current
            TakePictureBottomSheet(photoFile = takePictureState.photoFile,
                tempPhotoUri = takePictureState.tempUri,
                getAvailablePhotos = takePictureViewModel.getAvailablePhotos(),
                createPhotoFile = { takePictureViewModel.createPhotoFile() },
                addImage = { takePictureViewModel.addImage(it); takePictureViewModel.hideBottomSheet() },
                addImageFromGallery = { it?.let { uri -> takePictureViewModel.addImageFromGallery(uri, activity) }; takePictureViewModel.hideBottomSheet() },
                addImagesFromGallery = { takePictureViewModel.addImagesFromGallery(it.filterNotNull(), activity); takePictureViewModel.hideBottomSheet() },
                onClose = { takePictureViewModel.hideBottomSheet() })
        }

        // spacedBy adds Spacing.XL only between items. The empty Spacer items at the start and end
        // therefore give an XL gap above the first card and below the submit button.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                Spacer(modifier = Modifier)
            }
            item {
                AnimatedVisibility(
                    !uiState.formValidation.isEmailValid
                            || !uiState.formValidation.isRatingValid
                            || !uiState.formValidation.isTitleValid
                            || !uiState.formValidation.isTextValid
                            || !uiState.formValidation.isPseudoValid
                            || !uiState.formValidation.isCGUValid
                ) {
                }
            }
            // Product header card. The image has a fixed 114dp size, and the text column takes the
            // remaining width through weight(1f).
            item {
                Row(
                    modifier = Modifier
                        .background(
                            MaterialTheme.dsColorsV2.backgroundTertiary,
                            RoundedCornerShape(Radius.XL)
                        )
                        .padding(Spacing.MD),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The image is padded on start, top and bottom inside its white rounded
                    // background, and crossfades in once loaded.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(uiState.productImage)
                            .crossfade(true)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .size(114.dp)
                            .background(
                                shape = RoundedCornerShape(Radius.MD),
                                color = MaterialTheme.dsColorsV2.white
                            )
                            .padding(
                                start = Spacing.MD,
                                top = Spacing.MD,
                                bottom = Spacing.MD
                            )
                    )
                    Spacer(modifier = Modifier.width(Spacing.XL_3))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        // Brand and name lines are skipped entirely when null, with no placeholder
                        // text.
                        uiState.productBrand?.let {
                            Text(
                                text = it,
                                color = MaterialTheme.dsColorsV2.textSecondary,
                                fontSize = FontSize.TEXT_SM,
                                fontWeight = FontWeight.W600,
                                lineHeight = FontSize.TEXT_XL
                            )
                        }
                        uiState.productName?.let {
                            Text(
                                text = it,
                                color = MaterialTheme.dsColorsV2.textPrimary,
                                fontSize = FontSize.TEXT_SM,
                                fontWeight = FontWeight.W400,
                                lineHeight = FontSize.TEXT_XL
                            )
                        }
                    }
                }
            }
            // isReviewable is a Boolean?, so it is compared to false explicitly. Null takes the
            // form branch just as true does, and only an explicit false replaces the whole form
            // with this notice.
            if (uiState.isReviewable == false) {
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Spacing.XL)
                    ) {

                        Text(
                            text = stringResource(R.string.product_review_isnt_possible_title),
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Spacer(modifier = Modifier.size(Spacing.MD))
                        Text(
                            text = stringResource(R.string.product_review_isnt_possible_text),
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_SM,
                        )
                        // The login button appears only for logged-out users. isUserLogged is read
                        // during composition, so a change in login state shows up only when this
                        // item recomposes.
                        if (!viewModel.isUserLogged()) {
                            Spacer(modifier = Modifier.height(Spacing.XL))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {
                                ButtonPrimary(
                                    size = CTASize.Medium,
                                    text = stringResource(R.string.login_prompt_btn_login)
                                ) { viewModel.login() }
                            }
                        }
                    }
                }
            } else {
                // The rating bar starts from the form's rating, and each change goes to
                // updateRating.
                item {
                    UserRatingBarItem(
                        initialRating = uiState.form.rating,
                        onRatingUpdated = { viewModel.updateRating(it) }
                    )
                }
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = MaterialTheme.dsColorsV2.backgroundTertiary,
                                shape = RoundedCornerShape(Radius.XL_2)
                            )
                            .padding(Spacing.XL)
                    ) {
                        // Title field with a generic error message that shows while isTitleValid
                        // is false. Input is limited to alphanumeric characters.
                        BorderTextInput(
                            value = uiState.form.title,
                            hint = stringResource(id = R.string.product_review_title_label),
                            error = if (!uiState.formValidation.isTitleValid) stringResource(
                                id = R.string.user_error_generic
                            ) else null,
                            isError = !uiState.formValidation.isTitleValid,
                            allowedCharacters = AllowedCharacters.Alphanumeric,
                            onValueChange = { viewModel.updateTitle(it) },
                            imeAction = ImeAction.Next,
                        )
                        // The review text field below formats its error with the view model's min
                        // and max length constants. The same max is passed as maxLength and to the
                        // moderation text beneath.
                        Spacer(modifier = Modifier.height(Spacing.XL))
                        // The review text must be 3 to 200 characters.
                        BorderTextInput(
                            value = uiState.form.text,
                            hint = stringResource(id = R.string.product_review_review_label),
                            error = if (!uiState.formValidation.isTextValid) stringResource(
                                R.string.form_error,
                                PublishReviewViewModel.REVIEW_MIN_LENGTH,
                                PublishReviewViewModel.REVIEW_MAX_LENGTH
                            ) else null,
                            isError = !uiState.formValidation.isTextValid,
                            allowedCharacters = AllowedCharacters.All,
                            maxLength = PublishReviewViewModel.REVIEW_MAX_LENGTH,
                            minLines = 3,
                            onValueChange = { viewModel.updateText(it) },
                            imeAction = ImeAction.Next,
                        )

                        Spacer(Modifier.height(Spacing.XS))
                        // Receives the current text length and the max, so its count follows each
                        // keystroke. Its link opens the moderation policy through showWebView.
                        ModerationPolicyText(uiState.form.text.length, PublishReviewViewModel.REVIEW_MAX_LENGTH, { viewModel.showWebView() })
                    }
                }
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = MaterialTheme.dsColorsV2.backgroundTertiary,
                                shape = RoundedCornerShape(Radius.XL_2)
                            )
                            .padding(Spacing.XL)
                    ) {
                        // The photo card shows the current picture list. A tap opens the picture
                        // bottom sheet above, and each removal goes to removeImage.
                        TakePictureItem(
                            pictureList = takePictureState.pictureList,
                            getAvailablePhotos = takePictureViewModel.getAvailablePhotos(),
                            onClick = { takePictureViewModel.showBottomSheet() },
                            onClickRemovePicture = { takePictureViewModel.removeImage(it) },
                        )
                    }
                }
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = MaterialTheme.dsColorsV2.backgroundTertiary,
                                shape = RoundedCornerShape(Radius.XL_2)
                            )
                            .padding(Spacing.XL),
                        verticalArrangement = Arrangement.spacedBy(Spacing.XL)
                    ) {
                        // The usage date is shown with slash separators and passed enabled =
                        // false. The click modifier opens dateDialog, and the date itself is
                        // written through updateFirstUsageDate in the dialog's callback.
                        BorderTextInput(
                            modifier = Modifier.clickable { dateDialog.show() },
                            value = uiState.form.dateUsage.withSlashSeparator(),
                            hint = stringResource(id = R.string.product_review_date),
                            allowedCharacters = AllowedCharacters.Letters,
                            onValueChange = { viewModel.updateText(it) },
                            imeAction = ImeAction.Next,
                            enabled = false
                        )
                        // The pseudo must be 4 to 25 characters.
                        BorderTextInput(
                            value = uiState.form.pseudo,
                            hint = stringResource(id = R.string.product_review_pseudo_label),
                            error = if (!uiState.formValidation.isPseudoValid) stringResource(R.string.form_error, PublishReviewViewModel.PSEUDO_MIN_LENGTH, PublishReviewViewModel.PSEUDO_MAX_LENGTH) else null,
                            isError = !uiState.formValidation.isPseudoValid,
                            maxLength = PublishReviewViewModel.PSEUDO_MAX_LENGTH,
                            onValueChange = { viewModel.updatePseudo(it) }
                        )
                        // Email field, whose error text shows while isEmailValid is false. No
                        // character filter or max length is passed.
                        BorderTextInput(
                            value = uiState.form.email,
                            hint = stringResource(id = R.string.product_review_email_label),
                            error = if (!uiState.formValidation.isEmailValid)
                                stringResource(
                                    id = R.string.form_email_invalid
                                ) else null,
                            isError = !uiState.formValidation.isEmailValid,
                            onValueChange = { viewModel.updateEmail(it) }
                        )
                    }
                }
                // The terms switch mirrors form.cgu. Each toggle goes to updateCGUState, and its
                // error state follows isCGUValid.
                item {
                    InputGcu(
                        initialState = uiState.form.cgu,
                        isError = !uiState.formValidation.isCGUValid,
                        valueChanged = {
                            viewModel.updateCGUState(it)
                        },
                        onShowCgu = { viewModel.showGcu(it) },
                    )
                }
                item {

                    // enabled is taken from viewModel.isValid() during composition, so it is
                    // re-evaluated only when this item recomposes, for example after a uiState
                    // emission. A click submits through sendPicture with the current picture list,
                    // the same call the error view's retry makes.
                    ButtonPrimary(
                        modifier = Modifier.fillMaxWidth(),
                        size = CTASize.Large,
                        enabled = viewModel.isValid(),
                        text = stringResource(id = R.string.product_review_post_review)
                    ) {
                        viewModel.sendPicture(takePictureState.pictureList)
                    }
                }
                item {
                    Spacer(modifier = Modifier)
                }
            }
        }
    }
}

/**
 * Has no local state. The switch shows initialState and reports each toggle through valueChanged,
 * so it only changes position once the caller passes back an updated initialState.
 */
@Composable
private fun InputGcu(
    initialState: Boolean,
    isError: Boolean,
    valueChanged: (Boolean) -> Unit,
    onShowCgu: (String) -> Unit,
) {
    val context = LocalContext.current
    // Resolves the review_gcu.html asset into the string later handed to onShowCgu. It is
    // recomputed on every composition of this function.
    val url = context.openHtmlAssetFile("review_gcu.html")

    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Forwards the switch's new checked value unchanged to valueChanged.
            DSSwitch(isChecked = initialState) { valueChanged.invoke(it) }
            Text(
                text = stringResource(R.string.product_review_accept_cgu),
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.SemiBold
            )
            // The 16dp icon is clipped to a circle before clickable, so the touch feedback is
            // round. A tap passes the resolved asset string to onShowCgu.
            Icon(
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .clickable { onShowCgu(url) },
                painter = painterResource(R.drawable.information_circle),
                contentDescription = null,
                tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue600
            )
        }
    }
    // Emitted after the outer Row rather than inside it. It receives isError together with the
    // mandatory-field message for the terms switch.
    ErrorText(isError, stringResource(id = R.string.mandatory_field_cgu))
}
