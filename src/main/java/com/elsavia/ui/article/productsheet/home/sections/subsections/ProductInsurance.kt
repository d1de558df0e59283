/*
 * Renders the product page's insurance section: a header, then at most one offer card, with
 * AppleCare+ winning over mobile insurance when both eligibility flags are true. Each specialised
 * card works out a title, a styled description and a price text from the product's plans and the
 * current selection. It then hands them to one shared card composable, which draws the border, the
 * text rows and the buttons. Selection state is held outside: cards only read the selected plan
 * passed in. Opening calls the parent's display callback with that selection, and removal logs a
 * navigation event and then sets the selection to null through the view model.
 */
package com.elsavia.ui.article.productsheet.home.sections.subsections

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.data.models.catalog.AppleCarePlusServices
import com.elsavia.data.models.catalog.AppleCarePlusServicesChoice
import com.elsavia.data.models.catalog.InsuranceServicePlan
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.graphql.type.AppleCarePlusServicePaymentMode
import com.elsavia.data.models.graphql.type.MobileInsurancePaymentMode
import com.elsavia.data.models.graphql.type.MobileInsurancePlanType
import com.elsavia.ui.article.productsheet.ProductSheetViewModel
import com.elsavia.ui.article.productsheet.home.sections.composables.ProductSectionButton
import com.elsavia.ui.article.productsheet.home.sections.composables.ProductSectionHeader

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Affiche la section assurance du PDP, pouvant contenir
 *  - AppleCare+
 *  - Assurance Mobile Infinity
 */
@Composable
fun ProductInsurance(
    product: Product,
    viewModel: ProductSheetViewModel,
    isEligibleAppleCarePlus: Boolean,
    isEligibleInsurance: Boolean,
    selectedInsurance: InsuranceServicePlan?,
    selectedAppleCarePlusPlan: AppleCarePlusServicesChoice?,
    onInsuranceServiceDisplay: (
        services: List<InsuranceServicePlan>,
        selectedPlan: InsuranceServicePlan?,
        isFromAssurance : Boolean
    ) -> Unit,
    onAppleCarePlusDisplay: (
        appleCarePlusServices: AppleCarePlusServices,
        selectedPlan: AppleCarePlusServicesChoice?,
        isFromAssurance : Boolean
        ) -> Unit)
{
    ProductSectionHeader(
        iconId = R.drawable.picto_insurance,
        textId = R.string.product_insurance_title,
    )
    // Same gap as after the AppleCare card, so the header sits at the same distance from whichever
    // card follows.
    Spacer(modifier = Modifier.size(Spacing.XL))

    // The two branches are exclusive: when isEligibleAppleCarePlus is true the insurance card is
    // never drawn, even if isEligibleInsurance is also true.
    if (isEligibleAppleCarePlus) {
        // The caller must ensure appleCarePlusServices is non-null whenever
        // isEligibleAppleCarePlus is true, because the non-null assertion throws otherwise.
        val appleCarePlusServices = product.appleCarePlusServices!!
        // Both callbacks pass false as isFromAssurance. onOpenPopin forwards whatever the card
        // gives it, which is the current selection or null.
        AppleCarePlusCard(
            services = appleCarePlusServices,
            selectedPlan = selectedAppleCarePlusPlan,
            onOpenPopin = { onAppleCarePlusDisplay(product.appleCarePlusServices!!, it, false) },
            onRemove = {
                val selected = when(it?.paymentMode) {
                    // Maps the removed plan's payment mode to the analytics label. A null plan or
                    // null mode falls through to the same label as CASH. The trash icon that
                    // triggers removal only appears when a plan is selected.
                    AppleCarePlusServicePaymentMode.CASH -> "protection_2_ans"
                    AppleCarePlusServicePaymentMode.MONTHLY -> "protection_mensuelle"
                    AppleCarePlusServicePaymentMode.YEARLY ->  "protection_annuelle"
                    else -> "protection_2_ans"
                }
                viewModel.trackNavigation("garantie_applecare", "suppression_garantie", label = selected)
                viewModel.updateSelectedAppleCarePlus(null)
            },
        )
        Spacer(modifier = Modifier.size(Spacing.XL))
    }

    else if (isEligibleInsurance) {
        // affiche l'offre avec AppleCare si elle existe, sinon la première offre
        val cheapestPlan = product.insuranceServices.firstOrNull { it.withAppleCareService == true }
            ?: product.insuranceServices.first()
        // isEligibleInsurance implies insuranceServices holds at least one plan, since first()
        // throws on an empty list. The popin always receives the full plan list, not only the plan
        // shown on the card.
        InsuranceServiceCard(
            cheapestPlan = cheapestPlan,
            selectedPlan = selectedInsurance,
            onOpenPopin = { onInsuranceServiceDisplay(product.insuranceServices, it, false) },
            onRemoveSelection = {
                viewModel.trackNavigation("infinity_mobile", "suppression_assurance", label = selectedInsurance?.analyticsTrackingId)
                viewModel.updateSelectedInsurance(null)
            },

        )
    }
}

/**
 * Builds the AppleCare+ card. It groups the choices by payment mode and keeps the lowest
 * VAT-inclusive price per mode. It then shows either the selected plan's price or a combined
 * "from" summary of every mode that has a price.
 */
@Composable
private fun AppleCarePlusCard(
    services : AppleCarePlusServices,
    selectedPlan: AppleCarePlusServicesChoice?,
    onOpenPopin: (selectedChoice: AppleCarePlusServicesChoice?) -> Unit,
    onRemove: (selectedChoice: AppleCarePlusServicesChoice?) -> Unit,
) {
    // Null choices, or choices without a mode, match none of the three filters and are ignored
    // from here on.
    val cashPlanChoices = services.choices.filter { it?.paymentMode == AppleCarePlusServicePaymentMode.CASH }
    val monthlyPlanChoices = services.choices.filter { it?.paymentMode == AppleCarePlusServicePaymentMode.MONTHLY }
    val yearlyPlanChoices = services.choices.filter { it?.paymentMode == AppleCarePlusServicePaymentMode.YEARLY }

    // On prend le prix de formule le moins cher
    val priceCash = cashPlanChoices.mapNotNull { it.price }.minByOrNull { it.withVAT.value }
    // le plan mensuel est le prix minimal des offres
    val priceMonthly = monthlyPlanChoices.mapNotNull { it.price }.minByOrNull { it.withVAT.value }
    // l'annuel est le prix minimal des offres
    val priceYearly = yearlyPlanChoices.mapNotNull { it.price }.minByOrNull { it.withVAT.value }

    // Decides whether the unselected card shows any price row at all; when false, servicePrice
    // becomes null and the shared card hides the price text.
    val hasAnyPrice : Boolean = priceCash != null || priceMonthly != null || priceYearly != null
    // True as soon as one mode offers two or more choices; this adds the "starting from" prefix,
    // because the shown figure is then a minimum rather than the only price.
    val hasSeveralChoices : Boolean = cashPlanChoices.size > 1 || monthlyPlanChoices.size > 1 || yearlyPlanChoices.size > 1

    val serviceTitle = services.title

    val serviceDescription = buildAnnotatedString {
        if (selectedPlan != null) {
            // Only CASH gets its own selected wording; MONTHLY, YEARLY or a null mode all use the
            // "other" text.
            if (selectedPlan?.paymentMode == AppleCarePlusServicePaymentMode.CASH)
                append(stringResource(R.string.product_apple_care_plus_selected_description_cash))
            else
                append(stringResource(R.string.product_apple_care_plus_selected_description_other))
        } else {
            append(stringResource(R.string.product_apple_care_plus_unselected_description))
        }
    }

    // When a plan is selected, its own price is shown, or an empty string if it has none. A
    // monthly or yearly suffix is added, while CASH gets no suffix.
    val servicePrice : String? = if (selectedPlan != null) {
        buildString {
            append(selectedPlan?.price?.withVAT?.format() ?: "")
            if (selectedPlan?.paymentMode == AppleCarePlusServicePaymentMode.MONTHLY)
                append(stringResource(R.string.product_apple_care_plus_monthly))
            else if (selectedPlan?.paymentMode == AppleCarePlusServicePaymentMode.YEARLY)
                append(stringResource(R.string.product_apple_care_plus_yearly))
        }
    } else {
        if (hasAnyPrice) {
            buildString {
                // Example: one cash choice and two monthly choices priced 5 and 7. Several choices
                // exist, so the text is: prefix, cash price, " or ", 5 with the monthly suffix.
                if (hasSeveralChoices) {
                    append(stringResource(R.string.product_apple_care_plus_prices_starting))
                    append(" ")
                }

                if (priceCash != null) {
                    append(priceCash.withVAT.format())
                }

                if (priceMonthly != null) {
                    // The separator is only written when an earlier price was written, so the text
                    // never starts with " or ".
                    if (priceCash != null) {
                        append(" ")
                        append(stringResource(R.string.or))
                        append(" ")
                    }

                    append(priceMonthly.withVAT.format())
                    append(stringResource(R.string.product_apple_care_plus_monthly))
                }

                if (priceYearly != null) {
                    // Yearly follows cash or monthly, so either one being present needs a
                    // separator before it.
                    if (priceCash != null || priceMonthly != null) {
                        append(" ")
                        append(stringResource(R.string.or))
                        append(" ")
                    }

                    append(priceYearly.withVAT.format())
                    append(stringResource(R.string.product_apple_care_plus_yearly))
                }
            }
        }
        else {
            null
        }
    }

    val buttonText = stringResource(R.string.product_apple_care_plus_cta)

    // The empty service slot draws nothing, but the shared card still adds its MD spacer before
    // the title row.
    GenericInsuranceServiceCard(
        isSelected = selectedPlan != null,
        service = {
        },
        title = serviceTitle,
        description = serviceDescription,
        price = servicePrice,
        buttonText = buttonText,
        onOpenPopin = { onOpenPopin(selectedPlan) },
        onRemoveSelection = { onRemove(selectedPlan) },
    )
}

/**
 * Builds the mobile insurance card. The selected plan, when present, replaces cheapestPlan for
 * choosing logos. Title, description and price switch between the selected and default wording.
 */
@Composable
private fun InsuranceServiceCard(
    cheapestPlan: InsuranceServicePlan,
    selectedPlan: InsuranceServicePlan? = null,
    onOpenPopin: (selectedPlan: InsuranceServicePlan?) -> Unit,
    onRemoveSelection: () -> Unit,
) {

    val plan = selectedPlan ?: cheapestPlan
    // SOLO and FAMILY plans get the loyalty logo and the bold four-part description; any other
    // type, including null, gets the generic picto and the standard text.
    val includeOfficialLogo = plan.type == MobileInsurancePlanType.SOLO
            || plan.type == MobileInsurancePlanType.FAMILY
    // Compared with == true, so a null flag counts as no AppleCare.
    val includeAppleCareLogo = plan.withAppleCareService == true
    val serviceTitle = if (selectedPlan != null) {
        stringResource(R.string.product_insurance_mobile_card_title_selected)
    } else {
        stringResource(R.string.product_insurance_mobile_card_title)
    }
    val serviceDescription = buildAnnotatedString {
        if (selectedPlan != null) {
            // Safe inside this branch because selectedPlan was checked non-null just above.
            append(selectedPlan!!.name)
            if (includeAppleCareLogo)
                // The AppleCare line goes on a new line under the plan name.
                append("\n${stringResource(R.string.product_insurance_mobile_desc_selected_apple_care)}")

        } else {
            if (includeOfficialLogo) {
                append(stringResource(R.string.product_insurance_mobile_description_1))

                append(" ")
                // Only the second and fourth fragments are SemiBold; the explicit spaces keep the
                // fragments from running together.
                withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append(stringResource(R.string.product_insurance_mobile_description_2))
                }
                append(" ")
                append(stringResource(R.string.product_insurance_mobile_description_3))
                append(" ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append(stringResource(R.string.product_insurance_mobile_description_apple_care))
                }
            } else {
                append(stringResource(R.string.product_insurance_mobile_desc_standard))
            }
        }
    }

    // The selected price always carries the monthly suffix, whatever its payment mode. The default
    // "from" price adds the suffix only when cheapestPlan is MONTHLY.
    val servicePrice : String = if (selectedPlan != null) {
        buildString {
            append(selectedPlan.price.format())
            append(stringResource(R.string.product_insurance_mobile_price_monthly))
        }
    } else {
        buildString {
            append(stringResource(R.string.product_insurance_mobile_from))
            append(" ")
            append(cheapestPlan.price.format())
            if (cheapestPlan.paymentMode == MobileInsurancePaymentMode.MONTHLY) {
                append(stringResource(R.string.product_insurance_mobile_price_monthly))
            }
        }
    }
    val buttonText = stringResource(R.string.product_insurance_mobile_button)

    GenericInsuranceServiceCard(
        isSelected = selectedPlan != null,
        service = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The AppleCare picto is only drawn under the loyalty logo; plans outside SOLO and
                // FAMILY show the generic picto even when withAppleCareService is true.
                if (includeOfficialLogo) {
                    Image(
                        painter = painterResource(R.drawable.loyalty_picto_infinity),
                        contentDescription = null,
                        modifier = Modifier
                            .width(62.dp)
                            .height(32.dp)
                    )

                    if (includeAppleCareLogo) {
                        Image(
                            painter = painterResource(R.drawable.picto_apple_care_services),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp)
                        )
                    }
                } else {
                    Image(
                        painter = painterResource(R.drawable.picto_insurance_mobile),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )
                }
            }
        },
        title = serviceTitle,
        description = serviceDescription,
        price = servicePrice,
        buttonText = buttonText,
        onOpenPopin = { onOpenPopin(selectedPlan) },
        onRemoveSelection = onRemoveSelection,
    )
}

/**
 * Shared card layout used by both offers. It draws the logo slot, a title with an optional price,
 * the description, and then one of two rows. Unselected cards get a full-width open button;
 * selected cards get a more-info button and a trash icon.
 */
@Composable
private fun GenericInsuranceServiceCard(
    isSelected: Boolean,
    service: @Composable () -> Unit,
    title: String,
    description : AnnotatedString,
    price: String?,
    buttonText: String,
    onOpenPopin: () -> Unit,
    onRemoveSelection: () -> Unit,
) {
    // The darker colour and thicker stroke mark the selected state; both are switched on the same
    // flag.
    val borderColor = if (isSelected) MaterialTheme.dsColorsV2.deepBlue.deepBlue500 else MaterialTheme.dsColorsV2.deepBlue.deepBlue100
    val borderWidth = if (isSelected) Stroke.LARGE else Stroke.SMALL

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(Radius.MD)
            )
            .padding(
                start = Spacing.XL,
                top = Spacing.XL_3,
                end = Spacing.XL,
                bottom = Spacing.XL,
            )
    ) {
        service()

        Spacer(modifier = Modifier.size(Spacing.MD))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weights are relative to the weighted children present. With a price, the width left
            // after the spacer splits 65/35 between title and price. Without one, the title alone
            // takes all of it.
            Text(
                modifier = Modifier.weight(0.65f),
                text = title,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.Bold,
            )
            if (price != null) {
                Spacer(modifier = Modifier.size(Spacing.MD))
                Text(
                    modifier = Modifier.weight(0.35f),
                    text = price,
                    color = MaterialTheme.dsColorsV2.textSecondary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.End
                )
            }
        }

        Spacer(modifier = Modifier.size(Spacing.MD))

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = description,
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
            fontSize = FontSize.TEXT_SM,
        )

        Spacer(modifier = Modifier.size(Spacing.MD))

        // Selected state: the button opens the popin with the current choice. The trash icon calls
        // onRemoveSelection, which is the only way the removal callbacks run.
        if (isSelected) { // on renvoie vers la popin en précisant le choix
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // décalage du bouton vers la droite
                Spacer(modifier = Modifier.size(Spacing.XL_5))
                // Weight 1f lets the button take all width left after the leading spacer, the gap
                // and the 36 dp icon.
                ProductSectionButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.product_insurance_mobile_more_info),
                    onClick = onOpenPopin,
                )

                Spacer(modifier = Modifier.size(Spacing.MD))

                // clip comes before clickable, so the touch ripple is confined to the circle.
                Image(
                    painter = painterResource(R.drawable.picto_trash),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .clickable { onRemoveSelection() },
                    colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
                )
            }
        } else {
            // Unselected state: only the caller's CTA text is used; the more-info text and trash
            // icon are not shown.
            ProductSectionButton(
                modifier = Modifier.fillMaxWidth(),
                text = buttonText,
                onClick = onOpenPopin,
            )
        }
    }
}
