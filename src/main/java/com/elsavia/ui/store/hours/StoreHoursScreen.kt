/*
 * Renders a store's opening-hours screen: a status line, the weekly schedule, a collapsible list
 * of special opening days and an image of busy hours. The entry composable starts view-model
 * loading once, collects its UI state and draws the sections only after that state holds a store.
 * The special-hours block and the busy-hours image appear only when their data is non-null. Weekly
 * rows come from a displayable form of OpeningHours that is remembered per input, and today's row
 * is drawn in bold. The busy-hours image URL is chosen for today's weekday inside an effect, and a
 * shimmer fills its place until a URL is set.
 */
package com.elsavia.ui.store.hours

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.models.Closed
import com.elsavia.core.models.Open
import com.elsavia.core.models.StoreData
import com.elsavia.core.models.TempClosed
import com.elsavia.core.ui.compose.ShimmerView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.data.models.rest.store.socle.OpeningHours
import com.elsavia.data.models.rest.store.socle.SpecialOpeningHours
import com.elsavia.data.models.rest.store.socle.StoreAdditionalInfo
import com.elsavia.data.models.rest.store.socle.StoreFrequentationHours
import com.elsavia.data.models.store.socle.toDayPlusShortDate
import com.elsavia.data.models.store.socle.toStoreLabel
import com.elsavia.ui.store.details.StoreDetailsViewModel
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import java.util.Locale
import org.koin.compose.viewmodel.koinViewModel
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle

/**
 * Screen entry point that wires the view model, a top bar whose only action calls onBack, and a
 * scrolling column of hour sections built from the collected state and the passed additionalInfo.
 */
@Composable
fun StoreHoursScreen(
    modifier: Modifier = Modifier,
    storeId: String?,
    additionalInfo: StoreAdditionalInfo?,
    viewModel: StoreDetailsViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // Keyed on Unit, so this runs once when the screen enters composition and not on later
    // recompositions, even if storeId changes.
    LaunchedEffect(Unit) {
        // Loading is started only for a non-null storeId; with a null id nothing is loaded here,
        // but the tracking call below still runs.
        storeId?.let { viewModel.init(it, false, false) }
        viewModel.trackCSQScreen("Page magasin - Horaires d'ouverture", true)
    }
    // Collecting with the lifecycle pauses updates while the screen is below the started state;
    // each new uiState value recomposes the body.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(id = R.string.store_details_hours_title),
                titleColor = MaterialTheme.dsColorsV2.textPrimary,
                backgroundColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                actions = listOf {
                    Close(
                        tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        onClick = onBack,
                    )
                },
            )
        },
    ) { paddingValues ->
        StatusBarEffect(true, true)
        // Read on every recomposition, so the sections appear as soon as the view model publishes
        // a store.
        val store = state.store
        // Rush-hour data comes from the caller's additionalInfo, not from the view model, so the
        // graph depends on what the caller passed in.
        val rushHours = additionalInfo?.horairesAffluenceInfos
        // The background is applied before verticalScroll so it fills the viewport, while the last
        // padding sits inside the scrolled content and scrolls with it.
        Column(
            Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand)
                .verticalScroll(rememberScrollState())
                .padding(Spacing.XL),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // While store is null the column stays empty, with no placeholder or loading
            // indicator.
            store?.run {
                StoreStatus(store)

                Spacer(Modifier.size(Spacing.XL))

                StoreOpeningHours(store.store.openingHours)

                Spacer(Modifier.size(Spacing.XL_4))

                // With no special hours, both the section and its trailing spacer are skipped, so
                // no empty gap is left.
                store.store.specialOpeningHours?.let {
                    StoreSpecialOpeningHours(it)
                    Spacer(Modifier.size(Spacing.XL_4))
                }

                // Shown only when additionalInfo and its horairesAffluenceInfos are both non-null.
                rushHours?.let {
                    RushHoursGraph(rushHours)
                }
            }
        }
    }
}

/**
 * Centred one-line status: a coloured dot followed by a label chosen from the store's status.
 */
@Composable
private fun StoreStatus(data: StoreData) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dot uses isOpen() while the label uses the concrete status type, so dot colour and
        // text come from two separate checks.
        Box(
            Modifier
                .size(8.dp)
                .background(if (data.status.isOpen()) MaterialTheme.dsColorsV2.success.success600 else MaterialTheme.dsColorsV2.error.error500, CircleShape)
        )

        Spacer(Modifier.size(Spacing.MD))

        Text(
            text = when (val status = data.status) {
                is Open -> {
                    // A null closingTime becomes an empty string, so the open label is still
                    // shown, just without a time.
                    stringResource(R.string.store_open_today, data.closingTime?.toStoreLabel() ?: "")
                }
                is Closed -> stringResource(R.string.store_closed)
                is TempClosed -> stringResource(R.string.store_reopen, status.until.toDayPlusShortDate())
            },
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
            lineHeight = FontSize.TEXT_LG,
        )
    }
}

/**
 * Weekly schedule table with one row per entry of the displayable hours, alternating backgrounds
 * and the today row in bold.
 */
@Composable
private fun StoreOpeningHours(
    hours: OpeningHours,
) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Keyed on hours, so the conversion runs again only when a different OpeningHours is
        // passed and not on every recomposition.
        val storeHours = remember(hours) { hours.toDisplayableOpeningHours() }

        storeHours.openingHoursByDay.forEachIndexed { index, day ->
            val isToday = index == storeHours.todayIndex
            // Odd indices get the tinted background, so rows 1, 3 and 5 (Tuesday, Thursday,
            // Saturday) are shaded.
            val background = if (index % 2 == 1) {
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.dsColorsV2.backgroundTertiary)
            } else {
                Modifier.fillMaxWidth()
            }

            Row(
                modifier = background.padding(Spacing.MD),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Labels assume index 0 is Monday; index 6, or any index past it, falls through to
                // Sunday.
                val dayLabel = when (index) {
                    0 -> stringResource(id = R.string.purchase_details_hours_monday)
                    1 -> stringResource(id = R.string.purchase_details_hours_tuesday)
                    2 -> stringResource(id = R.string.purchase_details_hours_wednesday)
                    3 -> stringResource(id = R.string.purchase_details_hours_thursday)
                    4 -> stringResource(id = R.string.purchase_details_hours_friday)
                    5 -> stringResource(id = R.string.purchase_details_hours_saturday)
                    else -> stringResource(id = R.string.purchase_details_hours_sunday)
                }

                Text(
                    text = dayLabel,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = if (isToday) FontWeight.Bold else FontWeight.Normal,
                )

                // An empty hours string for a day shows the closed label instead of a blank cell.
                val displayedHours = day.ifEmpty { stringResource(id = R.string.purchase_details_hours_closed) }

                Text(
                    text = displayedHours,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = if (isToday) FontWeight.Bold else FontWeight.Normal,
                )
            }

            // A spacer is added between rows but not after the last one; for seven days that makes
            // six spacers.
            if (index < storeHours.openingHoursByDay.size - 1) {
                Spacer(Modifier.size(Spacing.MD))
            }
        }
    }
}

/**
 * Collapsible section: a clickable header toggles a local flag that shows or hides the filtered
 * special days.
 */
@Composable
private fun StoreSpecialOpeningHours(
    hours: List<SpecialOpeningHours>,
) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Plain remember, so the expanded state starts collapsed and resets whenever this
        // composable leaves composition.
        var displayed by remember { mutableStateOf(false) }

        // clip comes before clickable so the press ripple follows the rounded corners.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(Radius.DP_2))
                .clickable {
                    displayed = !displayed
                }
                .padding(vertical = Spacing.DP_4),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = R.string.store_details_special_opening_hours),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.Medium,
            )

            Spacer(Modifier.size(Spacing.MD))

            // The chevron is turned 90 degrees when collapsed and -90 degrees when expanded to
            // show the toggle direction.
            Image(
                painter = painterResource(id = R.drawable.picto_chevron),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .rotate(if (displayed) -90f else 90f),
                colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
            )
        }

        // Animates the list in and out; when hidden, its content is removed from composition.
        AnimatedVisibility(
            visible = displayed,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Spacer(Modifier.size(Spacing.MD))

                // Only days that are open with at least one period, at most three of them
                hours
                    .filterNot { it.closed || it.periods.isEmpty() }
                    .take(3)
                    .forEach {
                        SpecialOpeningHour(it)
                    }
            }
        }
    }
}

/**
 * One special day: a capitalised weekday and date on the left at 60 percent of the width, and its
 * periods right-aligned in the remaining 40 percent.
 */
@Composable
private fun SpecialOpeningHour(hours: SpecialOpeningHours) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(Spacing.MD),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weekday name follows the device locale and only its first character is upper-cased,
        // so a lower-case name such as "lundi" becomes "Lundi"; an empty name is left as is.
        val day = hours.startDate.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()).let {
            if (it.isNotEmpty()) it.substring(0, 1).uppercase() + it.substring(1) else it
        }
        // The date always uses the French locale with a two-digit day, short month name and
        // four-digit year, even when the weekday above uses another locale.
        val date = hours.startDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.FRANCE))
        Text(
            text = "$day $date",
            modifier = Modifier.weight(0.6F),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
        )

        // Periods are joined as openTime-closeTime with " | " only between entries, so two periods
        // give "A-B | C-D" and one period has no separator.
        Text(
            text = buildString {
                hours.periods.forEachIndexed { index, period ->
                    append("${period.openTime}-${period.closeTime}")
                    if (index < hours.periods.size - 1) {
                        append(" | ")
                    }
                }
            },
            modifier = Modifier.weight(0.4F),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            textAlign = TextAlign.End,
        )
    }
}

/**
 * Rush-hours block: a header with a clock icon, then the graph image for today once its URL is
 * known.
 */
@Composable
private fun RushHoursGraph(
    hours: StoreFrequentationHours,
) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.picto_clock),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue400),
            )

            Spacer(Modifier.size(Spacing.MD))

            Text(
                text = stringResource(id = R.string.store_details_rush_hours),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_LG,
                fontWeight = FontWeight.Bold,
            )
        }

        Spacer(Modifier.size(Spacing.XL))

        // Monday-based index of the current day
        val todayIndex = LocalDateTime.now().dayOfWeek.value - 1
        // Starts as null so the shimmer is shown until the effect below sets a URL.
        var selectedGraphUrl by remember { mutableStateOf<String?>(null) }

        // Keyed only on hours, so it runs again when hours changes but not when todayIndex
        // changes; for a Wednesday, dayOfWeek.value is 3 and the index passed is 2.
        LaunchedEffect(hours) {
            selectedGraphUrl = hours.getUrlFromIndex(todayIndex)
        }

        // If getUrlFromIndex returns null, the shimmer stays; the image's minimum height matches
        // the 200 dp placeholder so the block keeps its height when the image replaces it.
        selectedGraphUrl?.let {
            AsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 200.dp),
                model = it,
                contentDescription = stringResource(R.string.store_details_rush_hours),
                contentScale = ContentScale.FillWidth,
            )
        } ?: run {
            ShimmerView(modifier = Modifier
                .fillMaxWidth()
                .height(200.dp))
        }
    }
}
