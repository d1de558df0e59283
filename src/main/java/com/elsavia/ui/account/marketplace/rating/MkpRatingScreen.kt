/*
 * Shows a marketplace seller-rating form for one purchase and sends every edit and the publish
 * action to MkpRatingViewModel. The public composable initializes the view model with the purchase
 * id and seller name, collects its UI state with lifecycle awareness, and shows either a loader or
 * the form depending on apiState. A fixed bottom button publishes the rating. It is enabled by the
 * view model's checkForm and shows a spinner while showLoader is set. The private overload lays
 * out a header, an overall seller rating, one input per assessment answer, and a comment field. In
 * both branches a toast from state appears above the content; closing it clears the toast and,
 * once formSent is true, navigates back.
 */
package com.elsavia.ui.account.marketplace.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.designsystem.AllowedCharacters
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.BorderTextInputLarge
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.combo1.form.review.RatingStars
import com.elsavia.core.ui.compose.designsystem.combo1.form.review.UserRatingBarItem
import com.elsavia.data.models.mkp.rating.BooleanAssessmentAnswer
import com.elsavia.data.models.mkp.rating.GradeAssessmentAnswer

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast

/**
 * viewModel defaults to a Koin-provided instance, so callers pass one only to replace it. onBack
 * is reached from the top bar's back action and from closing a toast after the form has been sent.
 */
@Composable
fun MkpRatingScreen(
    modifier: Modifier = Modifier,
    purchaseId: String,
    sellerName: String,
    viewModel: MkpRatingViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // Because the key is Unit, init runs once when this composable enters composition and not on
    // recomposition. A later change to purchaseId or sellerName at the same call site would not
    // reach the view model.
    LaunchedEffect(Unit) {
        viewModel.init(purchaseId = purchaseId, sellerName = sellerName)
    }

    // Collection pauses while the lifecycle is below STARTED, and the latest value is picked up
    // again on return.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.mkp_rating_title),
                backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                titleColor = MaterialTheme.dsColorsV2.white,
                navigationIcon = {
                    Back(MaterialTheme.dsColorsV2.deepBlue.deepBlue800) {
                        onBack()
                    }
                },
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.dsColorsV2.white)
                    .padding(horizontal = Spacing.XL, vertical = Spacing.XL_3),
            ) {
                // enabled calls checkForm during composition instead of reading a state field. The
                // button therefore reflects the form's validity only when this bar recomposes, for
                // example after uiState emits.
                ButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    size = CTASize.LG,
                    enabled = viewModel.checkForm(),
                    isLoading = state.showLoader,
                    text = stringResource(R.string.mkp_rating_publish_review),
                    onClick = { viewModel.publishRating() },
                )
            }
        },
        content = { contentPadding ->
            when (state.apiState) {
                // While loading, only an optional toast and a centered loader on a gray background
                // are drawn. Every other apiState falls through to the form branch below.
                ApiState.LOADING -> {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(contentPadding),
                    ) {
                        // Closing the toast reads formSent from the collected state at that
                        // moment. A toast shown after a successful publish therefore also leaves
                        // the screen, while any other toast only clears itself.
                        state.toastData?.let {
                            DSToast(
                                toastData = it,
                                onClose = {
                                    viewModel.resetToastData()
                                    if (state.formSent) {
                                        onBack()
                                    }
                                },
                            )
                        }

                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    color = MaterialTheme.dsColorsV2.gray.gray200,
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularLoader()
                        }
                    }
                }

                else -> {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(contentPadding),
                    ) {
                        // This is the same toast handling as in the loading branch, so a message
                        // stays visible when apiState changes between branches.
                        state.toastData?.let {
                            DSToast(
                                toastData = it,
                                onClose = {
                                    viewModel.resetToastData()
                                    if (state.formSent) {
                                        onBack()
                                    }
                                },
                            )
                        }
                        // Three positional arguments of types String, MkpRatingUiState and
                        // MkpRatingViewModel resolve to the private overload below, not to this
                        // public function.
                        MkpRatingScreen(
                            sellerName,
                            state,
                            viewModel
                        )
                    }
                }

            }
        },
    )
}

/**
 * Apart from its scroll position, this function keeps no state of its own. It renders everything
 * from state and forwards each user change to viewModel, which produces the next state.
 */
@Composable
private fun MkpRatingScreen(
    sellerName: String,
    state: MkpRatingUiState,
    viewModel: MkpRatingViewModel,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.dsColorsV2.white)
            .verticalScroll(rememberScrollState())
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
    ) {
        // The header joins the title string, a space and the seller name, drawing only the name in
        // the secondary text color. For a seller named Anna it reads as the title followed by "
        // Anna".
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.mkp_rating_title))
                append(" ")

                withStyle(SpanStyle(color = MaterialTheme.dsColorsV2.textSecondary)) {
                    append(sellerName)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_LG,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(R.string.mkp_rating_general_prompt),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_MD,
            textAlign = TextAlign.Center,
        )

        HorizontalDivider(
            modifier = Modifier.padding(vertical = Spacing.XL),
            color = MaterialTheme.dsColorsV2.purple.purple200,
        )

        // The bar shows state.ratingSeller, and each tap passes the new value to
        // updateRatingSeller, so the displayed rating changes only after the view model updates
        // state.
        UserRatingBarItem(state.ratingSeller) {
            viewModel.updateRatingSeller(it)
        }

        Spacer(modifier = Modifier.size(Spacing.XL))

        Column(
            modifier = Modifier
                .background(
                    color = MaterialTheme.dsColorsV2.backgroundTertiary,
                    shape = RoundedCornerShape(Radius.XL_2),
                )
                .padding(Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL)
        ) {
            // If assessmentsAnswer is null, no rows are drawn, but the tinted rounded box with its
            // padding still appears. Answers are shown in list order, and an answer of any type
            // other than the two handled here renders nothing.
            state.assessmentsAnswer?.forEach { answer ->
                when (answer) {
                    is BooleanAssessmentAnswer -> {
                        MkpBooleanItem(answer) {
                            viewModel.updateBooleanAnswer(answer, it)
                        }
                    }

                    is GradeAssessmentAnswer -> {
                        // Only grade answers get a separate label above their stars.
                        Text(
                            text = answer.assessment.label,
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = FontWeight.Medium,
                        )

                        // A grade without a value starts at 0 stars. The error flag is taken from
                        // the answer itself, and a changed star count goes to updateGradeAnswer
                        // together with that answer.
                        RatingStars(
                            initialRating = answer.value ?: 0,
                            isError = answer.isError,
                        ) {
                            viewModel.updateGradeAnswer(answer, it)
                        }
                    }
                }
            }
        }

        Column {
            // The 1000 limit here and the 1000 in the counter below are separate literals, so they
            // must be changed together.
            BorderTextInputLarge(
                text = state.comment,
                imeAction = ImeAction.Next,
                allowedCharacters = AllowedCharacters.All,
                hint = stringResource(R.string.mkp_rating_comment_prompt),
                onValueChanged = { viewModel.updateComment(it) },
                maxLength = 1000,
                minLines = 4,
            )

            Spacer(modifier = Modifier.size(Spacing.XS))

            // The counter formats the current comment length and the limit into
            // form_moderation_max_length. For example, a 250-character comment passes 250 and
            // 1000.
            Text(
                text = stringResource(
                    R.string.form_moderation_max_length,
                    state.comment.length,
                    1000
                ),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XS,
                textAlign = TextAlign.End,
            )
        }
    }
}
