/*
 * Renders the home-delivery and store-pickup promise lines of a product as Compose rows. Each Item
 * composable shows nothing when the email promise reports available. Otherwise it draws a small
 * status dot next to the matching Text composable. The Text composables turn PromiseData into an
 * AnnotatedString in which a gray unavailability message takes priority over the bold delivery or
 * delay message. They then hand that string to TextWithEndIcon, with a flag that decides whether
 * the information icon appears.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.data.models.catalog.PromiseData
import com.elsavia.data.models.graphql.type.AdvantagePromiseType
import com.elsavia.data.models.graphql.type.HomeDeliveryMethod

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun PromiseHomeItem(
    rowModifier: Modifier,
    promiseData: PromiseData?,
    isMarketPlace: Boolean,
    onIconClick: () -> Unit,
) {
    // The row is hidden only when promiseEmail.isAvailable is exactly true. A null promiseData, a
    // null promiseEmail or false all still render the row.
    if (promiseData?.promiseEmail?.isAvailable != true) {
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.spacedBy(space = Spacing.SM),
            verticalAlignment = Alignment.Top
        ) {
            // With null promiseData no dot is drawn, and the row holds only PromiseHomeText, which
            // then builds an empty string.
            promiseData?.let { data ->
                Icon(
                    painter = painterResource(id = R.drawable.circle),
                    contentDescription = "status",
                    modifier = Modifier
                        .align(alignment = Alignment.Top)
                        .padding(top = Spacing.SM)
                        .size(8.dp),
                    tint =
                        if (data.promiseHome.unavailabilityMessage == null)
                            MaterialTheme.dsColorsV2.success.success500
                        else
                            MaterialTheme.dsColorsV2.error.error500
                )
            }
            PromiseHomeText(promiseData, isMarketPlace, onIconClick)
        }
    }
}

@Composable
fun PromiseHomeText(
    promiseData: PromiseData?,
    isMarketPlace: Boolean,
    onIconClick: () -> Unit,
) {
    // advantage is read once here because both `when` blocks below select on its advantageType.
    val advantage = promiseData?.advantage
    // The builder lambda runs inline in the composable, which is why stringResource, colorResource
    // and the theme colors can be called inside it.
    val annotatedPromiseString = AnnotatedString.Builder().apply {
        promiseData?.let {
            val unavailabilityMessage = promiseData.promiseHome.unavailabilityMessage
            val message = promiseData.promiseHome.deliveryMessage

            // When an unavailability message exists, only that gray text is appended. The delivery
            // message, its arguments and the advantage suffix are all skipped.
            unavailabilityMessage?.let {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = com.elsavia.data.R.color.background_gray),
                        fontSize = FontSize.TEXT_SM
                    )
                ) {
                    append(stringResource(unavailabilityMessage))
                }
            } ?: run {
                // If both the unavailability message and the delivery message are null, nothing is
                // appended and the text stays empty.
                message?.let {
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontSize = FontSize.TEXT_SM
                        )
                    ) {
                        append(stringResource(id = message))

                        // deliveryArgument2 is considered only when deliveryArgument1 is non-null.
                        // For example, arguments "a" and "b" give the message, then " a", then "
                        // <and> b".
                        promiseData.promiseHome.deliveryArgument1?.let {
                            append(" ${promiseData.promiseHome.deliveryArgument1}")
                            promiseData.promiseHome.deliveryArgument2?.let {
                                append(
                                    " ${stringResource(id = R.string.promise_and)} ${promiseData.promiseHome.deliveryArgument2}"
                                )
                            }
                        }

                        // Membership of promiseData.method in this set picks the starred string
                        // variant for the two club advantages. Any other method, including null,
                        // gets the without_stars variant.
                        val homeMethodsFreeClubPlus = setOf(
                            HomeDeliveryMethod.APPT_BLG_WITHOUT_SETUP,
                            HomeDeliveryMethod.APPT_BLG_WITH_SETUP,
                            HomeDeliveryMethod.APPT_BLG_WITHOUT_SETUP_2H_SLOT,
                            HomeDeliveryMethod.APPT_BLG_WITH_SETUP_2H_SLOT,
                            HomeDeliveryMethod.APPT_BLG_WITH_SETUP_NEED_CALLBACK,
                            HomeDeliveryMethod.APPT_BLG_WITHOUT_SETUP_NEED_CALLBACK
                        )

                        // This is computed for every advantage type but read only by the `else`
                        // branch below. It is the empty string for every type except the two club
                        // types.
                        val homeFreeClubMessage: String =
                            when (advantage?.advantageType) {
                                AdvantagePromiseType.FREE_CLUB_PLUS -> {
                                    " - " + stringResource(
                                        id =
                                        if (promiseData.method in homeMethodsFreeClubPlus)
                                            R.string.promise_home_free_club_plus
                                        else
                                            R.string.promise_home_free_club_plus_without_stars
                                    )
                                }
                                AdvantagePromiseType.FREE_CLUB_INFINITY -> {
                                    " - " + stringResource(
                                        id =
                                        if (promiseData.method in homeMethodsFreeClubPlus)
                                            R.string.promise_home_free_club_infinity
                                        else
                                            R.string.promise_home_free_club_infinity_without_stars
                                    )
                                }
                                else -> {
                                    ""
                                }
                            }

                        // The suffix is appended inside the bold TEXT_SM span, so it inherits
                        // those styles and adds the orange color on top.
                        when (advantage?.advantageType) {
                            // For FREE, the " - " separator is appended outside the orange span
                            // and keeps the bold style only. In the club messages, " - " is part
                            // of homeFreeClubMessage, so it is orange too.
                            AdvantagePromiseType.FREE -> {
                                append(" - ")
                                withStyle(
                                    style = SpanStyle(
                                        color = MaterialTheme.dsColorsV2.orange.orange900
                                    )
                                ) {
                                    append(stringResource(id = R.string.promise_home_free))
                                }
                            }
                            // A null advantage appends nothing. Other non-club types reach the
                            // `else` branch, which appends the empty homeFreeClubMessage and so
                            // adds no visible text.
                            null -> append("")
                            else -> {
                                withStyle(
                                    style = SpanStyle(
                                        color = MaterialTheme.dsColorsV2.orange.orange900
                                    )
                                ) {
                                    append(homeFreeClubMessage)
                                }
                            }
                        }
                    }
                }
            }
        } ?: run {
            // A null promiseData yields an empty AnnotatedString, which is still passed to
            // TextWithEndIcon.
            append("")
        }
    }.toAnnotatedString()

    // The icon is shown only when the item is not marketplace, promiseData is non-null, the date
    // is estimated, and deliveryMessage is set. For example, isEstimatedDate = true, a message
    // present and isMarketPlace = false give true. The unavailability message is not checked, so
    // the icon can appear next to gray unavailability text.
    TextWithEndIcon(
        annotatedPromiseString,
        !(isMarketPlace || promiseData == null || !promiseData.isEstimatedDate || promiseData.promiseHome.deliveryMessage == null),
        R.drawable.information_circle,
        onIconClick = onIconClick,
    )
}

@Composable
fun PromiseStoreItem(
    rowModifier: Modifier,
    promiseData: PromiseData?,
    isMarketPlace: Boolean,
    onIconClick: () -> Unit,
) {
    // Same visibility rule as PromiseHomeItem: only an email promise that is explicitly available
    // hides the row.
    if (promiseData?.promiseEmail?.isAvailable != true) {
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.spacedBy(space = Spacing.SM),
            verticalAlignment = Alignment.Top
        ) {
            // promiseStore is nullable, so a missing store counts as having no unavailability
            // message and the dot uses the success color.
            promiseData?.let { data ->
                Icon(
                    painter = painterResource(id = R.drawable.circle),
                    contentDescription = "status",
                    modifier = Modifier
                        .align(alignment = Alignment.Top)
                        .padding(top = Spacing.SM)
                        .size(8.dp),
                    tint = if (data.promiseStore?.unavailabilityMessage == null)
                        MaterialTheme.dsColorsV2.success.success500
                    else
                        MaterialTheme.dsColorsV2.error.error500
                )
            }
            PromiseStoreText(promiseData, isMarketPlace, onIconClick)
        }
    }
}

@Composable
fun PromiseStoreText(
    promiseData: PromiseData?,
    isMarketPlace: Boolean,
    onIconClick: () -> Unit,
) {
    val annotatedPromiseString = AnnotatedString.Builder().apply {
        promiseData?.let {
            // When promiseStore is null, all three values below are null and no text is appended.
            val unavailabilityMessage = promiseData.promiseStore?.unavailabilityMessage
            val message = promiseData.promiseStore?.delayMessage
            val messageArgument = promiseData.promiseStore?.delayArgument
            unavailabilityMessage?.let {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = com.elsavia.data.R.color.background_gray),
                        fontSize = FontSize.TEXT_SM,
                    )
                ) {
                    append(stringResource(id = unavailabilityMessage))
                }
            } ?: run {
                message?.let {
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontSize = FontSize.TEXT_SM,
                        )
                    ) {
                        // The bold part is the withdrawal label, a space, and then the delay
                        // message. The message is formatted with messageArgument when one exists,
                        // and used unformatted otherwise.
                        append(stringResource(id = R.string.promise_store_withdrawal))
                        append(" ")
                        append(
                            if (messageArgument != null) stringResource(
                                id = message,
                                messageArgument
                            ) else stringResource(
                                id = message
                            )
                        )
                    }
                    // The store location follows in regular weight at the same size. A null
                    // storeName is passed as an empty string into the location format.
                    withStyle(style = SpanStyle(fontSize = FontSize.TEXT_SM)) {
                        append(" ")
                        append(
                            stringResource(
                                id = R.string.promise_store_location,
                                promiseData.promiseStore?.storeName.orEmpty()
                            )
                        )
                    }
                }
            }
        } ?: run {
            append("")
        }
    }.toAnnotatedString()

    // Same icon condition as the home text, except it tests the store's delayMessage. A null
    // promiseStore makes that check null, which hides the icon.
    TextWithEndIcon(
        annotatedPromiseString,
        !(isMarketPlace || promiseData == null || !promiseData.isEstimatedDate || promiseData.promiseStore?.delayMessage == null),
        R.drawable.information_circle,
        onIconClick = onIconClick,
    )
}
