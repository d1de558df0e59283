/*
 * Renders a selectable card for picking up an order at one store, built from a store-availability
 * object holding store info and an optional pickup promise. StorePickUpCard derives one
 * compatibility flag from the promise readiness; that flag drives colours, clickability, the
 * opening-hours row and the expandable weekly schedule. StockIndicator turns the same readiness
 * into a coloured dot, a label and an optional detail line. DayRow draws one day of the schedule.
 * The only internal state is the expanded flag, toggled from the opening-hours row and read by the
 * chevron animation and the schedule panel.
 */
package com.elsavia.ui.article.productsheet.withdraw

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import elsavia.network.adapters.BLGLocalTime
import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.models.coordinates.BLGCoordinates
import elsavia.network.models.promises.store.BLGDayOfWeek
import elsavia.network.models.promises.store.BLGNextOpening
import elsavia.network.models.promises.store.BLGPromiseMetadata
import elsavia.network.models.promises.store.BLGPromiseStoreAvailability
import elsavia.network.models.promises.store.BLGPromiseStoreInfo
import elsavia.network.models.promises.store.BLGPromiseStorePickupMethod
import elsavia.network.models.promises.store.BLGPromiseStorePickupOption
import elsavia.network.models.promises.store.BLGPromiseStorePickupReadiness
import elsavia.network.models.promises.store.BLGStoreAddress
import elsavia.network.models.promises.store.BLGStoreOpeningDay
import elsavia.network.models.promises.store.BLGStoreOpeningSchedule
import elsavia.network.models.promises.store.BLGStoreOpeningSlot
import elsavia.network.models.promises.store.BLGStoreOpeningStatus

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.RadioOption
import com.elsavia.core.ui.compose.store.FavoriteStoreFlap
import com.elsavia.core.utils.toFormatHHMM
import com.elsavia.core.utils.toFormatHHh
import com.elsavia.core.utils.toFormattedPair

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Shows one store as a card and reports taps through onSelect; selection itself lives with the
 * caller, which passes isSelected back in.
 */
@Composable
fun StorePickUpCard(
    promiseStoreAvailability: BLGPromiseStoreAvailability,
    favoriteStoreId: String? = null,
    isSelected: Boolean = false,
    onSelect: () -> Unit,
) {
    val storeInfo = promiseStoreAvailability.storeInfo

    // Kept with remember rather than a saveable holder, so the schedule starts collapsed whenever
    // the card enters the composition again.
    var expanded by remember { mutableStateOf(false) }
    // Animates the chevron between 0 and 180 degrees each time expanded flips, so it points up
    // while the schedule is open.
    val chevronRotation by animateFloatAsState(targetValue = if (expanded) 180f else 0f)

    // False when the promise is null, its readiness is null, or readiness is UNKNOWN__; any other
    // readiness, including ON_REQUEST, counts as compatible.
    val isCompatible = promiseStoreAvailability.promise?.readiness?.let {
        it != BLGPromiseStorePickupReadiness.UNKNOWN__
    } ?: false

    // The status is computed by openingStatus on the schedule, and its subtype selects the pair of
    // texts below.
    val status = storeInfo.openingSchedule.openingStatus()
    // The first text is the short open/closed label, the second the detail about closing or next
    // opening time; ClosedUndetermined yields two empty strings, so the row then shows only the
    // chevron.
    val (closureText, openingText) = when (status) {
        is BLGStoreOpeningStatus.Open -> {
            // Open pairs the "open" label with a detail formatted from the closing time.
            stringResource(R.string.store_pickup_open) to
                    stringResource(R.string.store_pickup_open_text, status.closingTime.toFormatHHh())
        }

        is BLGStoreOpeningStatus.Closed -> {
            // Closed pairs the "closed" label with the next opening, phrased by its subtype: a
            // named day, today or tomorrow, each followed by the opening time.
            stringResource(R.string.store_pickup_close) to when (val nextOpening = status.nextOpening) {
                is BLGNextOpening.OnDay -> {
                    // Passes the name of the day value itself as the first format argument; Today
                    // and Tomorrow use localized words in that slot instead.
                    stringResource(
                        R.string.store_pickup_opening_text,
                        nextOpening.dayOfWeek.name,
                        nextOpening.openingTime.toFormatHHh()
                    )
                }

                is BLGNextOpening.Today -> stringResource(
                    R.string.store_pickup_opening_text,
                    stringResource(R.string.store_pickup_open_today),
                    nextOpening.openingTime.toFormatHHh()
                )

                is BLGNextOpening.Tomorrow -> stringResource(
                    R.string.store_pickup_opening_text,
                    stringResource(R.string.store_pickup_open_tomorrow),
                    nextOpening.openingTime.toFormatHHh()
                )
            }
        }

        is BLGStoreOpeningStatus.ClosedUndetermined -> "" to ""
    }

    // Checks run in order, so an incompatible store gets the disabled border even when isSelected
    // is true.
    val borderColor = when {
        !isCompatible -> MaterialTheme.dsColorsV2.borderDisabled
        isSelected -> MaterialTheme.dsColorsV2.deepBlue.deepBlue500
        else -> MaterialTheme.dsColorsV2.deepBlue.deepBlue100
    }

    // Same priority as the border: incompatible first, then selected, then the default background.
    val backgroundColor = when {
        !isCompatible -> MaterialTheme.dsColorsV2.gray.gray400
        isSelected -> MaterialTheme.dsColorsV2.purple.purple100
        else -> MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand
    }

    // Modifier order matters: clip comes first so the background is cut to the rounded shape, and
    // padding comes last so the background and the click area cover the padded edge too. The
    // border width follows isSelected alone, so a selected incompatible card keeps the thicker
    // stroke in the disabled colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.MD))
            .border(
                width = if (isSelected) Stroke.MEDIUM else Stroke.SMALL,
                color = borderColor,
                shape = RoundedCornerShape(Radius.MD)
            )
            .background(backgroundColor)
            .then(
                if (isCompatible) {
                    // Incompatible cards get no click handler at all, so onSelect can only fire
                    // for a store with a usable readiness.
                    Modifier.clickable { onSelect() }
                } else Modifier
            )
            .padding(Spacing.XL)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.XL)
        ) {
            // Mirrors isSelected and is disabled for incompatible stores; the card's own clickable
            // handles the tap, not this control.
            RadioOption(
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterVertically),
                selected = isSelected,
                "",
                enabled = isCompatible,
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.XS)
            ) {
                // The flap appears only when the two ids are equal; with the default null
                // favoriteStoreId it is not shown for a store that has an id.
                if (storeInfo.id == favoriteStoreId) {
                    FavoriteStoreFlap()
                }
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            // The name is bold and the optional distance follows in the normal
                            // weight.
                            append(storeInfo.name)
                        }
                        // Two decimals in the default locale, so the preview's 1.286933 becomes "
                        // - 1.29km", or " - 1,29km" under a French locale; a null distance leaves
                        // just the name.
                        storeInfo.distanceKm?.let { distanceInKm ->
                            append(" - ${String.format("%.2f", distanceInKm)}km")
                        }
                    },
                    color = if (isCompatible) {
                        // Incompatible stores switch their texts to the darker gray used for
                        // disabled content.
                        MaterialTheme.dsColorsV2.textPrimary
                    } else MaterialTheme.dsColorsV2.gray.gray800,
                    fontSize = FontSize.TEXT_SM,
                )

                Text(
                    text = storeInfo.address.displayableAddressString,
                    color = if (isCompatible) {
                        MaterialTheme.dsColorsV2.textPrimary
                    } else MaterialTheme.dsColorsV2.gray.gray800,
                    fontSize = FontSize.TEXT_XS,
                )

                // Receives the raw nullable readiness, so a card with no promise shows the
                // unavailable state.
                StockIndicator(
                    readiness = promiseStoreAvailability.promise?.readiness,
                    time = promiseStoreAvailability.promise?.availableFrom,
                )

                // The opening row and its chevron exist only for compatible stores, so an
                // incompatible card cannot be expanded.
                if (isCompatible) {
                    // Only this row toggles expansion; the rest of the card selects the store.
                    Row(
                        modifier = Modifier.clickable { expanded = !expanded },
                        horizontalArrangement = Arrangement.spacedBy(Spacing.XS),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = closureText,
                            color = if (status is BLGStoreOpeningStatus.Open) {
                                MaterialTheme.dsColorsV2.success.success700
                            } else MaterialTheme.dsColorsV2.error.error800,
                            fontSize = FontSize.TEXT_XS,
                            fontWeight = FontWeight.Bold
                        )

                        Text(
                            text = openingText,
                            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                            fontSize = FontSize.TEXT_XS
                        )

                        Icon(
                            modifier = Modifier.rotate(chevronRotation),
                            painter = painterResource(id = R.drawable.chevron_down),
                            contentDescription = "",
                            tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                        )
                    }
                }
            }
        }
        // The schedule panel sits under the same check, so an incompatible card never shows it
        // even if expanded is set.
        if (isCompatible) {
            // Indented from the start so the schedule lines up away from the radio control.
            AnimatedVisibility(
                visible = expanded,
                modifier = Modifier.padding(start = 36.dp)
            ) {
                Column(
                    modifier = Modifier.padding(Spacing.MD),
                    verticalArrangement = Arrangement.spacedBy(Spacing.SM)
                ) {
                    // One DayRow per entry in the order the schedule lists them; an empty list
                    // gives an empty panel.
                    storeInfo.openingSchedule.days.forEach { day ->
                        DayRow(day)
                    }
                }
            }
        }
    }
}

/**
 * Maps pickup readiness to a coloured dot, a bold label and, for three of the states, a second
 * line with timing details.
 */
@Composable
fun StockIndicator(readiness: BLGPromiseStorePickupReadiness?, time: BLGOffsetDateTime?) {
    // TODAY, IN_30_MINUTES and IN_1_HOUR share the green "in stock" label; ON_REQUEST is orange;
    // everything else, including null and UNKNOWN__, is red "unavailable".
    val (color, text) = when (readiness) {
        BLGPromiseStorePickupReadiness.TODAY,
        BLGPromiseStorePickupReadiness.IN_30_MINUTES,
        BLGPromiseStorePickupReadiness.IN_1_HOUR -> MaterialTheme.dsColorsV2.success.success700 to stringResource(
            R.string.store_pickup_readiness_in_stock
        )

        BLGPromiseStorePickupReadiness.ON_REQUEST -> MaterialTheme.dsColorsV2.orange.orange800 to stringResource(R.string.store_pickup_readiness_on_request)
        else -> MaterialTheme.dsColorsV2.error.error700 to stringResource(R.string.store_pickup_readiness_unavailable)
    }
    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(color)
            )
            // Separates the dot from the label.
            Spacer(modifier = Modifier.width(Spacing.MD))
            Text(text = text, color = MaterialTheme.dsColorsV2.textPrimary, fontWeight = FontWeight.Bold)
        }
        // TODAY shows the in-stock label without a detail line; only these three states add one.
        if (readiness == BLGPromiseStorePickupReadiness.IN_1_HOUR
            || readiness == BLGPromiseStorePickupReadiness.IN_30_MINUTES
            || readiness == BLGPromiseStorePickupReadiness.ON_REQUEST
        ) {
            // Builds the detail text for the state admitted by the check above.
            val readinessText = when (readiness) {
                BLGPromiseStorePickupReadiness.IN_1_HOUR -> stringResource(R.string.store_pickup_in_1_hour)
                BLGPromiseStorePickupReadiness.IN_30_MINUTES -> stringResource(R.string.store_pickup_in_30_minute)
                BLGPromiseStorePickupReadiness.ON_REQUEST -> {
                    // Uses the two parts returned by toFormattedPair on the availability instant
                    // as the two format arguments; a null time or instant gives an empty string,
                    // yet the Text below is still laid out.
                    time?.instant?.toFormattedPair()?.let { pair ->
                        stringResource(
                            R.string.store_pickup_readiness_on_request_text,
                            pair.first,
                            pair.second
                        )
                    } ?: ""
                }
                else -> ""
            }
            // Indented from the start so the detail sits under the label rather than under the
            // dot.
            Text(
                modifier = Modifier.padding(start = Spacing.XL),
                text = readinessText,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM
            )
        }
    }
}

/**
 * Draws one schedule day: the day label on the left, its hours on the right, and a note below when
 * the hours are exceptional.
 */
@Composable
fun DayRow(day: BLGStoreOpeningDay) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Uses the raw value of the day; both texts in the row go bold when isToday reports
            // the current day.
            Text(
                text = day.day.raw,
                color = Color.DarkGray,
                fontSize = FontSize.TEXT_SM,
                fontWeight = if (day.isToday()) FontWeight.Bold else FontWeight.Normal,
            )
            Text(
                text = if (day.isClosed) {
                    stringResource(R.string.store_pickup_close)
                } else {
                    // One line per slot, so the preview's Monday with two slots takes two lines;
                    // an open day with no slots shows an empty text.
                    day.slots.joinToString(separator = "\n") {
                        "${it.from.toFormatHHMM()} - ${it.to.toFormatHHMM()}"
                    }
                },
                color = if (day.isExceptional) MaterialTheme.dsColorsV2.purple.purple800
                else MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                fontSize = FontSize.TEXT_SM,
                fontWeight = if (day.isToday()) FontWeight.Bold else FontWeight.Normal,
            )
        }
        // Adds a right-aligned "specific hours" note under exceptional days only, such as
        // Wednesday and Sunday in the preview.
        if (day.isExceptional) {
            Text(
                text = stringResource(R.string.store_pickup_specific_hours),
                color = MaterialTheme.dsColorsV2.purple.purple800,
                fontSize = FontSize.TEXT_XS,
                modifier = Modifier.align(Alignment.End)
            )
        }
    }
}

/**
 * Shows two cards from the same data: the first selected with a favourite id that equals the store
 * id, the second with defaults. Readiness is UNKNOWN__, so both render as incompatible: gray
 * background, no click, no opening row, no schedule, and a red unavailable indicator.
 */
@Preview
@Composable
fun PreviewStorePickUpCard() {
    // Data mirrors the model shapes: an in-store promise with empty metadata codes, and a week
    // where Saturday is closed and Wednesday and Sunday are exceptional.
    val promiseStoreAvailability = BLGPromiseStoreAvailability(
        promise = BLGPromiseStorePickupOption(
            availableFrom = BLGOffsetDateTime(
                raw = ""
            ),
            metadata = BLGPromiseMetadata(
                deliveryMethodCode = "",
                modeCode = "",
                shippingMethodCode = ""
            ),
            method = BLGPromiseStorePickupMethod.IN_STORE,
            readiness = BLGPromiseStorePickupReadiness.UNKNOWN__
        ),
        storeInfo = BLGPromiseStoreInfo(
            address = BLGStoreAddress(
                city = "Exempleville",
                placeName = "Centre Exemple, niveau 2",
                postalCode = "00000",
                street = "1 Rue de l'Exemple"
            ),
            coordinates = BLGCoordinates(
                latitude = 48.8731,
                longitude = 2.3303
            ),
            distanceKm = 1.286933,
            id = "F956",
            name = "Magasin Exemple",
            openingSchedule = BLGStoreOpeningSchedule(
                days = listOf(
                    BLGStoreOpeningDay(
                        day = BLGDayOfWeek.MONDAY,
                        isClosed = false,
                        isExceptional = false,
                        slots = listOf(
                            BLGStoreOpeningSlot(
                                from = BLGLocalTime("08:00:00"),
                                to = BLGLocalTime("12:30:00")
                            ),
                            BLGStoreOpeningSlot(
                                from = BLGLocalTime("14:00:00"),
                                to = BLGLocalTime("20:30:00")
                            )
                        )
                    ),
                    BLGStoreOpeningDay(
                        day = BLGDayOfWeek.TUESDAY,
                        isClosed = false,
                        isExceptional = false,
                        slots = listOf(
                            BLGStoreOpeningSlot(
                                from = BLGLocalTime("10:00:00"),
                                to = BLGLocalTime("20:30:00")
                            )
                        )
                    ),
                    BLGStoreOpeningDay(
                        day = BLGDayOfWeek.WEDNESDAY,
                        isClosed = false,
                        isExceptional = true,
                        slots = listOf(
                            BLGStoreOpeningSlot(
                                from = BLGLocalTime("08:00:00"),
                                to = BLGLocalTime("12:30:00")
                            ),
                            BLGStoreOpeningSlot(
                                from = BLGLocalTime("14:00:00"),
                                to = BLGLocalTime("20:30:00")
                            )
                        )
                    ),
                    BLGStoreOpeningDay(
                        day = BLGDayOfWeek.THURSDAY,
                        isClosed = false,
                        isExceptional = false,
                        slots = listOf(
                            BLGStoreOpeningSlot(
                                from = BLGLocalTime("10:00:00"),
                                to = BLGLocalTime("20:30:00")
                            )
                        )
                    ),
                    BLGStoreOpeningDay(
                        day = BLGDayOfWeek.FRIDAY,
                        isClosed = false,
                        isExceptional = false,
                        slots = listOf(
                            BLGStoreOpeningSlot(
                                from = BLGLocalTime("08:00:00"),
                                to = BLGLocalTime("12:30:00")
                            ),
                            BLGStoreOpeningSlot(
                                from = BLGLocalTime("14:00:00"),
                                to = BLGLocalTime("20:30:00")
                            )
                        )
                    ),
                    BLGStoreOpeningDay(
                        day = BLGDayOfWeek.SATURDAY,
                        isClosed = true,
                        isExceptional = false,
                        slots = emptyList()
                    ),
                    BLGStoreOpeningDay(
                        day = BLGDayOfWeek.SUNDAY,
                        isClosed = false,
                        isExceptional = true,
                        slots = listOf(
                            BLGStoreOpeningSlot(
                                from = BLGLocalTime("08:00:00"),
                                to = BLGLocalTime("12:30:00")
                            )
                        )
                    ),
                )
            )
        )
    )

    // Padding is applied before background here, so the backdrop colour covers only the inner area
    // around the cards.
    Column(
        modifier = Modifier
            .padding(Spacing.XL)
            .background(
                MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand
            )
    ) {
        // favoriteStoreId matches the store id, so this card shows the favourite flap.
        StorePickUpCard(
            promiseStoreAvailability = promiseStoreAvailability,
            isSelected = true,
            onSelect = {},
            favoriteStoreId = "F956",
        )
        // Keeps the two cards apart.
        Spacer(Modifier.size(Spacing.XL))

        // Relies on the defaults: not selected and no favourite id.
        StorePickUpCard(
            promiseStoreAvailability = promiseStoreAvailability,
            onSelect = {},
        )
    }
}
