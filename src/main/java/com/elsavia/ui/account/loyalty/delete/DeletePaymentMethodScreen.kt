package com.elsavia.ui.account.loyalty.delete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import elsavia.network.models.account.BLGPaymentMethod
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.BackGroundRiples
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import org.koin.compose.viewmodel.koinViewModel

/**
 * Confirmation screen for removing a saved payment method. The passed paymentMethod seeds the view
 * model. All wording then switches between card text and generic text based on the type held in
 * the view model's state. onBack serves both the top bar back action and the cancel button.
 */
@Composable
fun DeletePaymentMethodScreen(
    modifier: Modifier = Modifier,
    paymentMethod: BLGPaymentMethod,
    viewModel: DeletePaymentMethodViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // Keyed on Unit so initialize runs once when the screen enters composition, not on every
    // recomposition; a different paymentMethod argument passed while the screen stays composed
    // does not re-run it.
    LaunchedEffect(Unit) { viewModel.initialize(paymentMethod) }

    StatusBarEffect(true, true)

    // Lifecycle-aware collection pauses while the screen is below STARTED, then shows the latest
    // state when it resumes.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Read from uiState rather than the paymentMethod parameter, so the wording follows whatever
    // the view model holds, including its initial state before initialize has taken effect.
    // Example: a CreditCardPaymentMethod gives true and selects every card-specific string below;
    // any other subtype selects the generic or other strings.
    val isCard = uiState.paymentMethod is BLGPaymentMethod.CreditCardPaymentMethod

    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(
                    id = if (isCard) R.string.loyalty_club_delete_payment_card_title else R.string.loyalty_club_delete_payment_method_title,
                ),
                backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                titleColor = MaterialTheme.dsColorsV2.white,
                navigationIcon = {
                    Back(color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800) { onBack.invoke() }
                })
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.dsColorsV2.white)
                    .padding(paddingValues)
                    .padding(horizontal = Spacing.XL_5, vertical = Spacing.XL),
                contentAlignment = Alignment.TopStart,
            ) {
                // The toast exists only while toastData is non-null; onClose asks the view model
                // to clear it, which removes this branch on the next state emission.
                uiState.toastData?.let {
                    DSToast(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = Spacing.XL),
                        toastData = it,
                        onClose = { viewModel.closeToast() },
                    )
                }

                // Composed after the toast in the same Box, so where the two overlap this
                // illustration is drawn on top of the toast.
                BackGroundRiples(
                    modifier = Modifier.align(Alignment.TopCenter),
                    image = R.drawable.ic_generic_error,
                )

                // Pushed down by a fixed 260 dp rather than laid out relative to the illustration;
                // each child of the Box is positioned independently.
                Column(
                    modifier = Modifier.padding(top = 260.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(Spacing.XL_3),
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(Spacing.SM),
                    ) {
                        Text(
                            text = stringResource(id = R.string.loyalty_club_manage_payment_remove_payment_title),
                            fontSize = FontSize.DISPLAY_MD,
                            fontWeight = FontWeight.ExtraBold,
                            textAlign = TextAlign.Center,
                        )

                        // Rebuilt on each composition from string resources, and only the last
                        // fragment is bold. Card: part 1, a space, then bold part 2. Other: part
                        // 1, an empty line made of two newlines, part 2, a space, then bold part
                        // 3.
                        val description = buildAnnotatedString {
                            if (isCard) {
                                append(stringResource(id = R.string.loyalty_club_manage_payment_remove_description_1_card))
                                append(" ")
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append(stringResource(id = R.string.loyalty_club_manage_payment_remove_description_2_card))
                                }
                            } else {
                                append(stringResource(id = R.string.loyalty_club_manage_payment_remove_description_1_other))
                                append("\n")
                                append("\n")
                                append(stringResource(id = R.string.loyalty_club_manage_payment_remove_description_2_other))
                                append(" ")
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append(stringResource(id = R.string.loyalty_club_manage_payment_remove_description_3_other))
                                }
                            }
                        }

                        Text(
                            text = description,
                            fontSize = FontSize.TEXT_MD,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                // Anchored to the bottom of the Box independently of the text column above, so the
                // buttons stay at the bottom whatever the text length.
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Calls the same removePaymentCard for cards and other methods; only the label
                    // differs. The spinner shows only while apiState equals LOADING. Whether taps
                    // are ignored during loading is up to ButtonPrimary.
                    ButtonPrimary(
                        modifier = Modifier.fillMaxWidth(),
                        size = CTASize.LG,
                        onClick = { viewModel.removePaymentCard() },
                        text = stringResource(id = if (isCard) R.string.loyalty_club_manage_payment_delete_card else R.string.loyalty_club_manage_payment_delete_other),
                        backgroundColor = MaterialTheme.dsColorsV2.error.error600,
                        isLoading = uiState.apiState == ApiState.LOADING,
                    )

                    // Reuses onBack directly, so cancelling leaves the screen without notifying
                    // the view model.
                    ButtonOutline(
                        modifier = Modifier.fillMaxWidth(),
                        size = CTASize.LG,
                        onClick = onBack,
                        text = stringResource(id = R.string.loyalty_club_manage_payment_remove_btn_cancel),
                    )
                }
            }
        },
    )
}
