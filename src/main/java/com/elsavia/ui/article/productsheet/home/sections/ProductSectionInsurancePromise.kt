/*
 * Stacks up to three parts of the product sheet in one rounded column: insurance offers, a
 * buy-back estimate and the delivery promises. The insurance part is shown only when Apple Care
 * Plus or the other insurance plan list is eligible. Apple Care Plus eligibility depends on the
 * profile's billing address being from France. The buy-back part depends on the view model's
 * canBuyBack. The promises part is always drawn last, and every user action is forwarded through
 * the callbacks or through view model calls.
 */
package com.elsavia.ui.article.productsheet.home.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.elsavia.data.models.catalog.AppleCarePlusServices
import com.elsavia.data.models.catalog.AppleCarePlusServicesChoice
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.catalog.InsuranceServicePlan
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.user.rcu.isFromFrance
import com.elsavia.ui.article.productsheet.ProductSheetUiState
import com.elsavia.ui.article.productsheet.ProductSheetViewModel
import com.elsavia.ui.article.productsheet.common.ProductPromises
import com.elsavia.ui.article.productsheet.home.sections.subsections.ProductBuyBack
import com.elsavia.ui.article.productsheet.home.sections.subsections.ProductInsurance

import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Displays available insurances, buy back and promise.
 */
@Composable
fun ProductSectionInsurancePromise(
    modifier: Modifier = Modifier,
    state: ProductSheetUiState,
    product: Product,
    viewModel: ProductSheetViewModel,
    onInsuranceServiceDisplay: (
        List<InsuranceServicePlan>,
        InsuranceServicePlan?,
        Boolean,
    ) -> Unit,
    onAppleCarePlusDisplay: (
        AppleCarePlusServices,
        AppleCarePlusServicesChoice?,
        Boolean,
    ) -> Unit,
    onBuyBackClicked: (Boolean) -> Unit,
    onPromiseMoreInfoClick: (Boolean, Boolean, ElsaviaProduct) -> Unit,
    onEstimationExplanationClick: () -> Unit,
    onClubPlusClick: () -> Unit,
) {
    // The horizontal and vertical paddings are applied separately, so the top padding is larger
    // than the bottom.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                shape = RoundedCornerShape(Radius.XL_4)
            )
            .padding(
                horizontal = Spacing.XL,
            )
            .padding(
                top = Spacing.XL_4,
                bottom = Spacing.XL,
            )
    ) {
        val cpAddress = state.profile?.billingAddress()
        val isFromFrance = cpAddress.isFromFrance()
        // Apple Care Plus needs both offered services on the product and a billing address that
        // isFromFrance accepts.
        val showAppleCarePlus = product.appleCarePlusServices != null && isFromFrance
        // The other insurance needs the feature flag from the UI state and at least one insurance
        // service plan on the product.
        val showInfinityMobile =
            state.isInfinityMobileEnabled && product.insuranceServices.isNotEmpty()

        if (showAppleCarePlus || showInfinityMobile) {
            // The two eligibility flags tell ProductInsurance which offers to show when only one
            // of them holds. The spacer below is added only together with this block.
            ProductInsurance(
                product = product,
                viewModel = viewModel,
                isEligibleAppleCarePlus = showAppleCarePlus,
                isEligibleInsurance = showInfinityMobile,
                selectedInsurance = state.selectedInsurance,
                selectedAppleCarePlusPlan = state.selectedAppleCarePlusPlan,
                onInsuranceServiceDisplay = onInsuranceServiceDisplay,
                onAppleCarePlusDisplay = onAppleCarePlusDisplay,
            )

            Spacer(modifier = Modifier.size(Spacing.XL))
        }

        // Buy back requires product to be a ElsaviaProduct; the cast throws otherwise.
        if (viewModel.canBuyBack()) {
            // Cancelling from the card first records a tracking event, then makes the view model
            // show the buy-back confirmation dialog.
            ProductBuyBack(
                product = product as ElsaviaProduct,
                estimation = state.buyBackEstimation,
                onBuyBackClicked = onBuyBackClicked,
                onShowConfirmDialog = {
                    viewModel.trackNavigation(
                        "card-estimation-rachat",
                        "annuler"
                    )
                    viewModel.changeBuyBackConfirmationDialogVisibility(true)
                },
            )

            Spacer(modifier = Modifier.size(Spacing.XL_3))
        }

        // This part is always drawn. Its more-info callback adds this screen's product as the
        // third argument before forwarding the two flags.
        ProductPromises(
            modifier = Modifier,
            product = product as ProductBase,
            promiseData = state.leadPromiseData,
            onMoreInfoClick = { notAvailableTxt: Boolean, linkTxt: Boolean ->
                onPromiseMoreInfoClick(
                    notAvailableTxt,
                    linkTxt,
                    product
                )
            },
            onClubPlusClick = onClubPlusClick,
            onEstimationExplanationClick = onEstimationExplanationClick
        )
    }
}
