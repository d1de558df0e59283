/*
 * Renders the delivery-promise section of a product sheet with Jetpack Compose. ProductPromises
 * draws nothing unless both the product and the promise data are present. It then shows either a
 * single email promise, or an optional store promise followed by a home promise, each drawn by
 * PromiseItem, and ends with a club banner (RowExpress) for the two subscription advantages.
 * PromiseItem works out availability, body text and an optional club or cost suffix from the same
 * PromiseData; for home delivery, the club wording comes from getClubAdvantageText, which picks a
 * star or without-stars string depending on whether the delivery method is an appointment method.
 * Taps are only forwarded through the callbacks, and the only remembered state is one interaction
 * source.
 */
package com.elsavia.ui.article.productsheet.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.PromiseData
import com.elsavia.data.models.graphql.type.AdvantagePromiseType
import com.elsavia.data.models.graphql.type.HomeDeliveryMethod
import com.elsavia.ui.article.productsheet.home.sections.composables.ProductSectionHeader
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Clickable club banner: a picture, the composed offer text, then a bag icon. The text is the bold
 * title, a space, the orange bold join text, then a suffix that depends on the advantage.
 * FREE_WITH_CLUB_PLUS_SUBSCRIPTION appends the first-year cost, a space and the renew text.
 * FREE_WITH_CLUB_PLUS_RENEW_SUBSCRIPTION appends the renew cost. Any other value appends nothing.
 */
@Composable
fun RowExpress(
    advantage: AdvantagePromiseType,
    onClick: () -> Unit,
    title: String
) {
    // The click sits on the outer column, so the picture, the text and the trailing icon all form
    // one tap target that calls onClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick.invoke() }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Spacing.XL),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The height is fixed at 32dp and the scale is FillHeight, so the drawn width follows
            // the picture's aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.loyalty_picto_club_plus),
                contentDescription = stringResource(R.string.club_image_description),
                modifier = Modifier.height(32.dp),
                contentScale = ContentScale.FillHeight
            )

            Spacer(modifier = Modifier.size(Spacing.MD))

            // Weight 1f gives the text all the width left between the picture and the trailing
            // icon, so long text wraps instead of pushing the icon out of the row.
            Column(
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(horizontal = Spacing.MD)
            ) {
                // buildAnnotatedString and withStyle are inline, which is why the composable
                // stringResource calls inside the builder are allowed here.
                val optionsTexts = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(title)
                    }

                    append(" ")

                    withStyle(
                        SpanStyle(
                            color = MaterialTheme.dsColorsV2.orange.orange800,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(stringResource(id = R.string.complete_account_club_join_club_plus))
                    }
                    // Only these two advantage values add a price suffix; every other value ends
                    // the text after the join wording.
                    if (advantage == AdvantagePromiseType.FREE_WITH_CLUB_PLUS_SUBSCRIPTION) {
                        append(stringResource(id = R.string.complete_account_club_join_cost_first_year))
                        append(" ")
                        append(stringResource(id = R.string.discover_club_plus_text_renew_2))
                    } else if (advantage == AdvantagePromiseType.FREE_WITH_CLUB_PLUS_RENEW_SUBSCRIPTION) {
                        append(stringResource(id = R.string.complete_account_club_renew_cost))
                    }
                }

                ClubOption(
                    text = optionsTexts
                )
            }

            // The icon is decorative (null description). Padding is applied after the border, so
            // the bag glyph is inset inside the 32dp circular ring rather than touching it.
            Icon(
                painter = painterResource(id = R.drawable.picto_shopping_bag),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .border(Stroke.MEDIUM, MaterialTheme.dsColorsV2.deepBlue.deepBlue800, CircleShape)
                    .padding(Spacing.MD),
                tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
            )
        }
    }
}

/**
 * Shows the prebuilt annotated text in a full-width, start-aligned row using the primary text
 * colour and the small font size.
 */
@Composable
private fun ClubOption(
    text: AnnotatedString
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.XS)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM
        )
    }
}

/**
 * Returns club wording only for FREE_CLUB_PLUS and FREE_CLUB_INFINITY, and an empty string for
 * every other type, including null. A null method is not in the set, so it takes the without-stars
 * variant. For example, FREE_CLUB_PLUS with APPT_BLG_WITH_SETUP yields
 * promise_home_free_club_plus, while FREE_CLUB_PLUS with a null method yields
 * promise_home_free_club_plus_without_stars.
 */
@Composable
fun getClubAdvantageText(type: AdvantagePromiseType?, method: HomeDeliveryMethod?): String {
    // These six appointment methods are the same ones that ProductPromises lists when choosing the
    // banner title, so a change to one list needs the same change to the other.
    val appointmentMethods = setOf(
        HomeDeliveryMethod.APPT_BLG_WITHOUT_SETUP,
        HomeDeliveryMethod.APPT_BLG_WITH_SETUP,
        HomeDeliveryMethod.APPT_BLG_WITHOUT_SETUP_2H_SLOT,
        HomeDeliveryMethod.APPT_BLG_WITH_SETUP_2H_SLOT,
        HomeDeliveryMethod.APPT_BLG_WITH_SETUP_NEED_CALLBACK,
        HomeDeliveryMethod.APPT_BLG_WITHOUT_SETUP_NEED_CALLBACK
    )

    return when (type) {
        AdvantagePromiseType.FREE_CLUB_PLUS -> {
            if (method in appointmentMethods)
                stringResource(R.string.promise_home_free_club_plus)
            else
                stringResource(R.string.promise_home_free_club_plus_without_stars)
        }

        AdvantagePromiseType.FREE_CLUB_INFINITY -> {
            if (method in appointmentMethods)
                stringResource(R.string.promise_home_free_club_infinity)
            else
                stringResource(R.string.promise_home_free_club_infinity_without_stars)
        }

        else -> ""
    }
}

@Composable
fun ProductPromises(
    modifier: Modifier,
    product: ProductBase?,
    promiseData: PromiseData?,
    onMoreInfoClick: (isStore: Boolean, isEmail: Boolean) -> Unit = {_,_ ->},
    onClubPlusClick: () -> Unit,
    onEstimationExplanationClick: () -> Unit
) {
    // If either argument is null, nothing is drawn at all, not even the section header.
    if (promiseData == null || product == null) return

    // The marketplace flag hides the store promise here and suppresses the home delivery cost
    // inside PromiseItem.
    val isMarketPlace = product.leadOffer.isMarketPlace

    // The clip comes before the background, so the white fill is drawn with rounded corners.
    Column(
        modifier = modifier.clip(RoundedCornerShape(Spacing.MD))
            .background(MaterialTheme.dsColorsV2.white)
    ) {
        ProductSectionHeader(R.drawable.ic_promise_delivery, R.string.product_promises_title)

        // An available email promise replaces the store and home promises entirely; only one of
        // the two branches ever renders.
        if (promiseData.promiseEmail.isAvailable) {
            // EMAIL
            PromiseItem(
                promiseData = promiseData,
                promiseItemType = PromiseItemType.EMAIL,
                isMarketPlace = isMarketPlace,
                onMoreInfoClick = onMoreInfoClick
            )
        } else {
            // STORE
            if (promiseData.promiseStore != null && !isMarketPlace) {
                // The store line needs a store promise and a non-marketplace product.
                // isMarketPlace is passed as false because that condition has already been
                // checked.
                PromiseItem(
                    promiseData = promiseData,
                    promiseItemType = PromiseItemType.STORE,
                    isMarketPlace = false,
                    onMoreInfoClick = onMoreInfoClick,
                    onEstimationExplanationClick = onEstimationExplanationClick
                )
            }

            // HOME
            PromiseItem(
                promiseData = promiseData,
                promiseItemType = PromiseItemType.HOME,
                isMarketPlace = isMarketPlace,
                onMoreInfoClick = onMoreInfoClick,
                onEstimationExplanationClick = onEstimationExplanationClick
            )
        }

        // A null advantage object gives a null type, which matches none of the values below, so no
        // banner is shown.
        val advantage = promiseData.advantage?.advantageType
        // Five values pass this outer check, but only the two subscription values produce a
        // banner. FREE_CLUB_PLUS, FREE_CLUB_INFINITY and FREE are shown instead as the suffix of
        // the home line in PromiseItem.
        if (advantage == AdvantagePromiseType.FREE_CLUB_PLUS ||
            advantage == AdvantagePromiseType.FREE_CLUB_INFINITY ||
            advantage == AdvantagePromiseType.FREE ||
            advantage == AdvantagePromiseType.FREE_WITH_CLUB_PLUS_SUBSCRIPTION ||
            advantage == AdvantagePromiseType.FREE_WITH_CLUB_PLUS_RENEW_SUBSCRIPTION
        ) {
            if (advantage == AdvantagePromiseType.FREE_WITH_CLUB_PLUS_SUBSCRIPTION ||
                advantage == AdvantagePromiseType.FREE_WITH_CLUB_PLUS_RENEW_SUBSCRIPTION) {
                // Appointment methods get the advantage title, and every other method, including
                // null, gets the without-stars express title.
                val name = when (promiseData.method) {
                    HomeDeliveryMethod.APPT_BLG_WITHOUT_SETUP,
                    HomeDeliveryMethod.APPT_BLG_WITH_SETUP,
                    HomeDeliveryMethod.APPT_BLG_WITHOUT_SETUP_2H_SLOT,
                    HomeDeliveryMethod.APPT_BLG_WITH_SETUP_2H_SLOT,
                    HomeDeliveryMethod.APPT_BLG_WITH_SETUP_NEED_CALLBACK,
                    HomeDeliveryMethod.APPT_BLG_WITHOUT_SETUP_NEED_CALLBACK -> {
                        stringResource(R.string.loyaty_club_advantage_title)
                    }

                    else -> {
                        stringResource(R.string.loyaty_club_express_title_without_stars)
                    }
                }

                // advantage already matched a non-null value above; let only narrows its type for
                // the RowExpress parameter.
                advantage?.let { RowExpress(
                    advantage = it,
                    onClick = onClubPlusClick,
                    title = name
                ) }
            }
        }
    }
}

/**
 * One tappable promise entry: a coloured status dot, a title plus body text with an optional
 * suffix, an optional estimation link, and a chevron, followed by a divider. A tap anywhere on the
 * entry calls onMoreInfoClick with flags derived from the item type.
 */
@Composable
fun PromiseItem(
    promiseData: PromiseData,
    promiseItemType: PromiseItemType,
    isMarketPlace: Boolean,
    onMoreInfoClick: (isStore: Boolean, isEmail: Boolean) -> Unit,
    onEstimationExplanationClick: () -> Unit = {}
) {
    // These flags tell the caller which entry was tapped: STORE gives (true, false), EMAIL gives
    // (false, true) and HOME gives (false, false).
    val isStore = promiseItemType == PromiseItemType.STORE
    val isEmail = promiseItemType == PromiseItemType.EMAIL

    Column(
        modifier = Modifier.fillMaxWidth().clickable { onMoreInfoClick(isStore, isEmail) },
    ) {
        // Store and home count as available when they carry no unavailability message. The store
        // line is only rendered when promiseStore is non-null, so the null-safe check does not
        // decide that case.
        val available = when (promiseItemType) {
            PromiseItemType.STORE -> promiseData.promiseStore?.unavailabilityMessage == null
            PromiseItemType.HOME -> promiseData.promiseHome.unavailabilityMessage == null
            else -> promiseData.promiseEmail.isAvailable
        }

        // The store and home texts are built by PromiseData from the current Context, each with
        // its own resource id. Email uses a fixed string.
        val text = when (promiseItemType) {
            PromiseItemType.STORE -> promiseData.getPromiseStoreText(LocalContext.current, R.string.promise_store_location)
            PromiseItemType.HOME -> promiseData.getPromiseHomeText(LocalContext.current, R.string.promise_and)
            else -> stringResource(R.string.promise_available)
        }

        // The suffix is computed for every item type, but it is only appended on the HOME line.
        // Any advantage other than the three listed gives null, and the home cost is then shown
        // instead.
        val advantage = promiseData.advantage?.advantageType
        val clubText = when (advantage) {
            AdvantagePromiseType.FREE_CLUB_PLUS -> getClubAdvantageText(advantage, promiseData.method)
            AdvantagePromiseType.FREE_CLUB_INFINITY -> getClubAdvantageText(advantage, promiseData.method)
            AdvantagePromiseType.FREE -> stringResource(R.string.promise_home_free)
            else -> null
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.XL),
            horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
            verticalAlignment = Alignment.CenterVertically
        ) {

            val icon = painterResource(R.drawable.circle)

            // Top alignment with a small top padding keeps the 8dp dot level with the title line
            // rather than centred on the two-line text. Green means available and red means
            // unavailable.
            Icon(
                painter = icon,
                contentDescription = "status",
                modifier = Modifier.align(Alignment.Top).padding(top = Spacing.SM).size(8.dp),
                tint = if (available)
                    MaterialTheme.dsColorsV2.success.success500
                else
                    MaterialTheme.dsColorsV2.error.error500
            )

            Column(modifier = Modifier.weight(weight = 1f)) {
                // The semibold title goes on the first line, and the body text goes on the second
                // line in the secondary colour.
                val promiseText = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontWeight = FontWeight.SemiBold
                        )
                    ) {
                        append(
                            stringResource(
                                when (promiseItemType) {
                                    PromiseItemType.STORE -> R.string.promise_store_title
                                    PromiseItemType.HOME -> R.string.promise_home_title
                                    else -> R.string.promise_email
                                }
                            )
                        )
                    }

                    append("\n")

                    withStyle(SpanStyle(color = MaterialTheme.dsColorsV2.textSecondary)) {
                        append(text)
                    }

                    // A non-blank club text replaces the cost. For example, advantage FREE appends
                    // " - " plus the free-delivery text, and no cost is shown.
                    if (promiseItemType == PromiseItemType.HOME) {
                        if (!clubText.isNullOrBlank()) {
                            withStyle(
                                SpanStyle(
                                    color = MaterialTheme.dsColorsV2.orange.orange900,
                                    fontWeight = FontWeight.SemiBold
                                )
                            ) {
                                append(" - ")
                                append(clubText)
                            }
                        } else {
                            val cost = promiseData.promiseHome.cost

                            // The cost needs a non-empty value and a non-marketplace product. A
                            // cost present on a marketplace product is therefore dropped.
                            if (!cost.isNullOrEmpty() && !isMarketPlace) {
                                withStyle(
                                    SpanStyle(
                                        color = MaterialTheme.dsColorsV2.textSecondary,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                ) {
                                    append(" ")
                                    // This string comes from the data module's resources, not the
                                    // core R imported above, and takes the cost as its format
                                    // argument.
                                    append(stringResource(com.elsavia.data.R.string.promise_home_cost, cost))
                                }
                            }
                        }
                    }
                }

                Text(
                    text = promiseText,
                    fontSize = FontSize.TEXT_SM,
                )

                // Email entries never show the estimation link; store and home entries show it
                // only when the date is flagged as estimated.
                if (promiseItemType != PromiseItemType.EMAIL) {
                    if (promiseData.isEstimatedDate) {
                        Spacer(modifier = Modifier.height(Spacing.SM))

                        // The interaction source is remembered so it survives recomposition.
                        // indication = null removes the ripple, so the link reacts to taps without
                        // visual feedback.
                        val interactionSource = remember { MutableInteractionSource() }
                        Text(
                            text = stringResource(com.elsavia.data.R.string.promise_estimation_date_label),
                            modifier = Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                onEstimationExplanationClick()
                            },
                            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
                            fontSize = FontSize.TEXT_XXS,
                            textDecoration = TextDecoration.Underline,
                        )
                    }
                }
            }

            // The trailing chevron only decorates the entry; the tap itself is handled by the
            // entry's clickable column.
            Icon(
                painter = painterResource(id = R.drawable.picto_chevron),
                contentDescription = "arrow",
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
            )
        }

        // A divider follows every entry, including the last one, to separate consecutive promises.
        HorizontalDivider(
            color = MaterialTheme.dsColorsV2.backgroundTertiary
        )
    }
}
