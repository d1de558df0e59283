/*
 * Renders the account-deletion screen: a scaffold with a toolbar, whose body chooses between the
 * deletion content, a centered loader and an error view from the view model's ApiState. The
 * content then branches on whether the deletion request was sent. If not, it shows the question,
 * the consequences, the information and a call-to-action. If so, it shows the confirmation text
 * and list. Data flows one way: uiState collected from the view model decides what is drawn, and
 * the button and the retry both call sendDeleteAccountEmail, so the screen redraws from whatever
 * uiState the view model emits next. The private helpers share text size and color, so both
 * branches look alike.
 */
package com.elsavia.ui.account.delete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.CustomToolbar
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.CTAPrimary
import com.elsavia.core.ui.compose.designsystem.DSScaffold

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Entry point; the view model defaults to one resolved by Koin, and onBack is only called from the
 * toolbar's back action.
 */
@Composable
fun DeleteAccountScreen(
    modifier: Modifier = Modifier,
    viewModel: DeleteAccountViewModel = koinViewModel(),
    onBack: () -> Unit
) {
    // Keyed on Unit, so the screen view is tracked when the screen first enters composition, not
    // again on the recompositions that each uiState change causes.
    LaunchedEffect(Unit) {
        viewModel.trackScreenView()
    }
    // Collection pauses while the lifecycle is below STARTED, and each new value recomposes the
    // body below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    DSScaffold(
        modifier = modifier,
        topBar = {
            CustomToolbar(
                title = stringResource(id = R.string.delete_account_entry),
                titleSize = FontSize.TEXT_LG,
                titleWeight = FontWeight.Bold,
                titleMaxLines = 1,
                backAction = {
                    onBack.invoke()
                }
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Only IDLE shows the content and LOADING the loader; every other ApiState value falls
            // through to the error view.
            when (uiState.apiState) {
                ApiState.IDLE -> {
                    DeleteAccountContent(
                        viewModel = viewModel,
                        state = uiState
                    )
                }

                ApiState.LOADING -> {
                    // Fills the whole body so the loader sits centered in the space the content
                    // would take.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .zIndex(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularLoader()
                    }
                }

                else -> {
                    // Tracks the screen again with the flag set to true when the error view is
                    // displayed, unlike the argument-less call made on entry; retry repeats the
                    // same request as the call-to-action.
                    ErrorView(
                        onErrorViewDisplay = {
                            viewModel.trackScreenView(true)
                        },
                        onRetry = {
                            viewModel.sendDeleteAccountEmail()
                        }
                    )
                }

            }
        }

    }
}

/**
 * Needs the view model only to wire the button; from state it reads just isDeletionRequestSended,
 * on a white background with XL padding.
 */
@Composable
fun DeleteAccountContent(
    viewModel: DeleteAccountViewModel,
    state: DeleteAccountUiState
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.dsColorsV2.white)
            .padding(all = Spacing.XL)
    ) {
        // Items are spaced XL_3 apart, below an extra XL_4 of top padding.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = Spacing.XL_4),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL_3)
        ) {
            // True gives three confirmation items, false gives four question items; the button
            // exists only in the false branch, so once the flag is set this content offers no way
            // to send the request again.
            if (state.isDeletionRequestSended) {
                item {
                    DeleteAccountQuestionTitle(
                        title = stringResource(id = R.string.delete_account_validated_text_1),
                        subtitle = stringResource(id = R.string.delete_account_validated_text_2),
                        subtitleFontWeight = FontWeight.Normal
                    )
                }
                item {
                    // Fixed at 300 dp with SM gaps between three bullets; the FAQ string is shared
                    // with the question's list.
                    DeleteAccountList(
                        height = 300,
                        resOfBulletPoints = listOf(
                            stringResource(id = R.string.delete_account_list_faq),
                            stringResource(id = R.string.delete_account_validated_list_3),
                            stringResource(id = R.string.delete_account_validated_list_4)
                        ),
                        arrangement = Arrangement.spacedBy(Spacing.SM)
                    )
                }
                item {
                    DeleteAccountValidatedInfo(
                        first = stringResource(id = R.string.delete_account_validated_info_1),
                        second = stringResource(id = R.string.delete_account_validated_info_2),
                        third = stringResource(id = R.string.delete_account_validated_info_3),
                    )
                }
            } else {

                item {
                    DeleteAccountQuestionTitle(
                        title = stringResource(id = R.string.delete_account_question),
                        subtitle = stringResource(id = R.string.delete_account_consequences),
                        subtitleFontWeight = FontWeight.Bold
                    )
                }
                item {
                    // No height is passed, so the column wraps its six bullets, spaced MD apart.
                    DeleteAccountList(
                        resOfBulletPoints = listOf(
                            stringResource(id = R.string.delete_account_list_1),
                            stringResource(id = R.string.delete_account_list_2),
                            stringResource(id = R.string.delete_account_list_3),
                            stringResource(id = R.string.delete_account_list_4),
                            stringResource(id = R.string.delete_account_list_5),
                            stringResource(id = R.string.delete_account_list_faq),
                        ),
                        arrangement = Arrangement.spacedBy(space = Spacing.MD)
                    )
                }
                item {
                    DeleteAccountInfo(
                        firstParagraph = stringResource(id = R.string.delete_account_info_1),
                        secondParagraph = stringResource(id = R.string.delete_account_info_2),
                        thirdParagraph = stringResource(id = R.string.delete_account_info_3),
                    )
                }
                item {
                    // Sits in the same item as the button, so the gap above the button is XL_6
                    // plus the list's XL_3 spacing.
                    Spacer(modifier = Modifier.height(height = Spacing.XL_6))
                    Row(
                        modifier = Modifier.fillParentMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        CTAPrimary(
                            size = CTASize.XXSmall,
                            text = stringResource(id = R.string.delete_account_cta)
                        ) {
                            // Starts the deletion request; what shows next depends on the ApiState
                            // and flag the view model then emits.
                            viewModel.sendDeleteAccountEmail()
                        }
                    }
                }
            }

        }
    }
}

// Title over its subtitle; the subtitle's weight sets the question apart from the confirmation.
@Composable
private fun DeleteAccountQuestionTitle(title: String, subtitle: String, subtitleFontWeight: FontWeight) {
    // The title and subtitle are spaced MD apart, like the information paragraphs.
    Column(verticalArrangement = Arrangement.spacedBy(Spacing.MD)) {
        Text(text = title, fontSize = FontSize.TEXT_LG, fontWeight = FontWeight.Bold, color = MaterialTheme.dsColorsV2.textPrimary)
        Text(text = subtitle, fontSize = FontSize.TEXT_SM, fontWeight = subtitleFontWeight, color = MaterialTheme.dsColorsV2.textPrimary)
    }
}

// Bulleted list; a given height (in dp) fixes the list's height.
@Composable
private fun DeleteAccountList(height: Int? = null, resOfBulletPoints: List<String>, arrangement: Arrangement.Vertical) {
    // With null the modifier adds no height, so the column sizes to its bullets; for example, 300
    // becomes 300.dp.
    Column(modifier = if (height != null) Modifier.height(height.dp) else Modifier, verticalArrangement = arrangement) {
        // Each string becomes one Text in list order, prefixed with a bullet character and a
        // space.
        resOfBulletPoints.forEach { Text(text = "\u2022 $it", fontSize = FontSize.TEXT_SM, color = MaterialTheme.dsColorsV2.textPrimary) }
    }
}

// Three paragraphs of information under the list.
@Composable
private fun DeleteAccountInfo(firstParagraph: String, secondParagraph: String, thirdParagraph: String) {
    Column(verticalArrangement = Arrangement.spacedBy(Spacing.MD)) {
        // The paragraphs keep the order of the parameters and share one size and color.
        listOf(firstParagraph, secondParagraph, thirdParagraph).forEach {
            Text(text = it, fontSize = FontSize.TEXT_SM, color = MaterialTheme.dsColorsV2.textPrimary)
        }
    }
}

// The confirmation's three paragraphs, laid out as the question's information.
@Composable
private fun DeleteAccountValidatedInfo(first: String, second: String, third: String) {
    // Delegates so that both branches render their paragraphs through one layout.
    DeleteAccountInfo(firstParagraph = first, secondParagraph = second, thirdParagraph = third)
}
