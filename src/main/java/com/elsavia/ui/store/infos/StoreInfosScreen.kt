/*
 * Builds a scrollable store information page from data passed in by the caller: a photo pager, an
 * optional welcome card, a horizontal row of local event cards and a team carousel with pager dots
 * and an optional job button. StoreInfosScreen loads nothing itself; it reads additionalInfo and
 * localEvents and sends user actions to the view model, with event taps going to redirectEvent and
 * the job link to redirectWebView. Each card below the pager is left out when its data is null or
 * empty, and its leading spacer is emitted inside the same branch, so no gap is left for a missing
 * card. In the team carousel, one LazyListState drives both the highlighted dot, derived from the
 * scroll position, and dot taps, which scroll the row back to a member.
 */
package com.elsavia.ui.store.infos

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.elsavia.core.R
import com.elsavia.core.ui.compose.LottieLoader
import com.elsavia.core.ui.compose.PagerIndicator
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.ViewPagerWithIndicator
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.data.models.rest.store.socle.StoreAdditionalInfo
import com.elsavia.data.models.rest.store.socle.StoreLocalEvent
import com.elsavia.data.models.rest.store.socle.StoreTeamMember
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.abs

@Composable
fun StoreInfosScreen(
    modifier: Modifier = Modifier,
    additionalInfo: StoreAdditionalInfo?,
    localEvents: List<StoreLocalEvent>,
    viewModel: StoreInfosViewModel = koinViewModel(),
    onBack: () -> Unit
) {
    // Keyed on Unit, the tracking call runs once each time the screen enters composition and is
    // not repeated on recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackCSQScreen("Page magasin - le magasin", true)
    }
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(id = com.elsavia.core.R.string.store_details_store_title),
                titleColor = MaterialTheme.dsColorsV2.textPrimary,
                backgroundColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                actions = listOf {
                // The close action only calls onBack; leaving the screen is up to the caller.
                Close(tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800){
                    onBack()
                }
            })
        }
    ) { paddingValues ->
        StatusBarEffect(true, true)
        // Only the scaffold's top padding is applied. The background comes before verticalScroll,
        // so it fills the viewport. padding(Spacing.XL) comes after verticalScroll, so the inset
        // is part of the scrolled content and moves with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand)
                .verticalScroll(rememberScrollState())
                .padding(Spacing.XL),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // orEmpty turns a null additionalInfo or a null image list into an empty list, so the
            // pager always gets a non-null item count.
            val images = additionalInfo?.imagesMagasin.orEmpty()
            ViewPagerWithIndicator(
                itemCount = images.size,
                visibleIndicatorCount = 5,
                space = Spacing.XL,
                modifier = Modifier.fillMaxSize()
            ) { pos ->
                val item = images[pos]
                // The same placeholder drawable is shown while loading and on failure. Crop fills
                // the fixed 180dp height by cutting off the overflowing part of the photo.
                AsyncImage(
                    model = item.url,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp)
                        .clip(RoundedCornerShape(Radius.MD)),
                    placeholder = painterResource(id = R.drawable.ic_placeholder_home),
                    error = painterResource(id = R.drawable.ic_placeholder_home),
                    contentScale = ContentScale.Crop,
                )
            }
            // The card depends only on the description being non-null, so an empty string still
            // shows the card with its heading.
            additionalInfo?.csStrategyDescription?.let {
                Spacer(modifier = Modifier.size(Spacing.XL))
                WelcomeSection(it)
            }
            if (localEvents.isNotEmpty()) {
                Spacer(modifier = Modifier.size(Spacing.XL))
                // Here it is the tapped StoreLocalEvent, handed over unchanged from either the
                // card or its button.
                LocalEvents(localEvents) {
                    viewModel.redirectEvent(it)
                }
            }
            // takeIf drops an empty team list, so the team card is not shown with only its
            // heading.
            additionalInfo?.sectionEquipe?.takeIf { it.isNotEmpty() }?.let {
                Spacer(modifier = Modifier.size(Spacing.XL))
                TeamMembers(
                    teamMembers = it,
                    jobSectionUrl = additionalInfo?.jobSection?.url,
                    onClickJoinUs = { viewModel.redirectWebView(it) })
            }
        }
    }
}

/**
 * Draws a rounded tertiary card holding a bold heading from resources and the store description
 * below it. The Texts do not fill the width, so TextAlign.Center only centres lines within each
 * Text's own width, while the column keeps the block at the start.
 */
@Composable
private fun WelcomeSection(csStrategyDescription: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.dsColorsV2.backgroundTertiary, RoundedCornerShape(Radius.XL_4))
            .padding(Spacing.XL_3),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.store_details_welcome),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_LG,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.size(Spacing.XL))
        Text(
            text = csStrategyDescription,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws the events card with vertical padding only, so the LazyRow can span the card's full width.
 * The row's contentPadding and the heading's own horizontal padding supply the same XL_3 inset.
 * Items are addressed by index with no key, so each item follows its position in the list.
 */
@Composable
private fun LocalEvents(events: List<StoreLocalEvent>, onClick: (StoreLocalEvent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.dsColorsV2.backgroundTertiary, RoundedCornerShape(Radius.XL_4))
            .padding(vertical = Spacing.XL_3),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.store_details_local_events),
            modifier = Modifier.padding(horizontal = Spacing.XL_3),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_LG,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.size(Spacing.XL))
        LazyRow(
            contentPadding = PaddingValues(horizontal = Spacing.XL_3),
            horizontalArrangement = Arrangement.spacedBy(Spacing.XL)
        ) {
            items(events.size) { index ->
                LocalEvent(events[index], onClick)
            }
        }
    }
}

/**
 * Draws one fixed 250 by 480 dp event card. Tapping the whole card and tapping its button both
 * call onClick with the same event. The background is drawn before clip and clickable comes after
 * it, so the ripple stays inside the rounded corners.
 */
@Composable
private fun LocalEvent(event: StoreLocalEvent, onClick: (StoreLocalEvent) -> Unit) {
    Column(
        modifier = Modifier
            .width(250.dp)
            .height(480.dp)
            .background(
                MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                RoundedCornerShape(Radius.XL_2)
            )
            .clip(RoundedCornerShape(Radius.XL_2))
            .clickable {
                onClick.invoke(event)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        event.image?.let {
            // The flag starts false and is set to true only in onSuccess; the loader below is
            // shown while it is false.
            val loading = remember { mutableStateOf(false) }
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(it.url)
                    .crossfade(true)
                    .build(),
                contentDescription = it.alternateText,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                contentScale = ContentScale.FillBounds,
                placeholder = painterResource(id = R.drawable.ic_placeholder_home),
                error = painterResource(id = R.drawable.ic_placeholder_home),
                onSuccess = { loading.value = true }
            )
            // The loader is placed below the image in the column, not over it, so it adds 200dp of
            // height until the image succeeds.
            if (!loading.value) {
                LottieLoader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    assetName = "loading_grey.json"
                )
            }
        }
        Spacer(modifier = Modifier.size(Spacing.XL))
        event.date?.let {
            // The French formatter gives a lowercase day name, and replaceFirstChar capitalises
            // it, so "mardi" becomes "Mardi".
            val startDate = event.date?.format(DateTimeFormatter.ofPattern("EEEE dd MMMM", Locale.FRANCE))
                ?.replaceFirstChar { char -> char.uppercase() }.orEmpty()
            // endDate falls back to an empty string, but it is only used in the branch where
            // dateFin is non-null.
            val endDate = event.dateFin?.format(DateTimeFormatter.ofPattern("EEEE dd MMMM", Locale.FRANCE))
                ?.replaceFirstChar { char -> char.uppercase() }.orEmpty()
            Text(
                text = if (event.dateFin != null) {
                    stringResource(id = R.string.store_details_local_event_date_with_end, startDate, endDate)
                } else {
                    stringResource(id = R.string.store_details_local_event_date, startDate)
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.XL),
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_XXS,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )
            // The time sits inside the date block, so an event with a time but no date shows no
            // time.
            event.heure?.let { hour ->
                Text(
                    text = hour.replaceFirstChar { it.uppercase() },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.XL),
                    color = MaterialTheme.dsColorsV2.textSecondary,
                    fontSize = FontSize.TEXT_XXS,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold
                )
            }
            // This spacer is emitted only with the date block.
            Spacer(modifier = Modifier.size(Spacing.MD))
        }
        // weight(1f) makes the description take the card height left over inside the fixed 480dp.
        // This keeps the button and bottom spacer inside the card. Without a description there is
        // no weighted child, and the button follows the date directly.
        event.description?.let { description ->
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = Spacing.XL),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.size(Spacing.MD))
        }
        ButtonPrimary(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            size = CTASize.SM,
            text = stringResource(id = R.string.store_details_event_cta),
            textSize = FontSize.TEXT_SM,
            onClick = { onClick(event) })
        Spacer(modifier = Modifier.size(Spacing.XL))
    }
}

/**
 * Draws the team card: a heading, a snapping-free LazyRow of member cards, pager dots when there
 * are at least two members, and the job button when a URL is present. The same scrollState feeds
 * the LazyRow, the derived page index and the dot taps.
 */
@Composable
private fun TeamMembers(
    teamMembers: List<StoreTeamMember>,
    jobSectionUrl: String?,
    onClickJoinUs: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.dsColorsV2.backgroundTertiary, RoundedCornerShape(Radius.XL_4))
            .padding(vertical = Spacing.XL_3),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.store_details_team),
            modifier = Modifier.padding(horizontal = Spacing.XL_3),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_LG,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.size(Spacing.XL))
        val scrollState = rememberLazyListState()
        // Index of the team member highlighted by the pager indicator, derived from the scroll position
        val currentPage = remember {
            derivedStateOf {
                val visibleItems = scrollState.layoutInfo.visibleItemsInfo.firstOrNull()
                when {
                    // At the end of the row, several cards can be visible at once, so the last one
                    // might never become the first visible item. This case forces the last index
                    // instead.
                    !scrollState.canScrollForward -> {
                        teamMembers.lastIndex
                    }
                    visibleItems != null -> {
                        // The nearer card wins. With a card 840 px wide, an offset of -500 gives
                        // 500 ≥ 420, so the next index is chosen. An offset of -300 keeps the
                        // current index.
                        val currentOffset = abs(visibleItems.offset)
                        val itemIndex = if (currentOffset < visibleItems.size / 2) {
                            visibleItems.index
                        } else {
                            visibleItems.index + 1
                        }
                        // Moving to index + 1 from the last card would go past the list, so the
                        // result is capped at the last index.
                        itemIndex.coerceAtMost(teamMembers.size - 1)
                    }
                    else -> {
                        // Before the first layout, no items are visible, so the first dot is
                        // highlighted.
                        0
                    }
                }
            }
        }
        LazyRow(
            state = scrollState,
            contentPadding = PaddingValues(horizontal = Spacing.XL_3),
            horizontalArrangement = Arrangement.spacedBy(Spacing.XL)
        ) {
            items(teamMembers.size) { index ->
                TeamMember(teamMembers[index])
            }
        }
        // A single member gets no dots, because there would be nothing to page between.
        if (teamMembers.size > 1) {
            Spacer(modifier = Modifier.size(Spacing.XL))
            // The scope is tied to this composition, so a running scroll animation is cancelled
            // when the card leaves composition.
            val scope = rememberCoroutineScope()
            PagerIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                currentPage = currentPage.value,
                itemCount = teamMembers.size,
                maxVisibleIndicators = 3,
                indicatorSize = Spacing.MD,
                space = Spacing.MD,
                onClick = { pos ->
                    scope.launch { scrollState.animateScrollToItem(pos) }
                },
                activeColor = MaterialTheme.dsColorsV2.orange.orange800,
                inactiveColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue100
            )
        }
        // The button is shown only when a job URL is present, and that URL is passed to
        // onClickJoinUs as it stands.
        jobSectionUrl?.let {
            Spacer(modifier = Modifier.size(Spacing.XL))
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.XL_3),
                size = CTASize.MD,
                text = stringResource(id = R.string.store_details_job_button),
                textSize = FontSize.TEXT_SM,
                backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
                onClick = { onClickJoinUs(jobSectionUrl) })
        }
    }
}

/**
 * Draws one fixed 280 by 400 dp member card. The photo and the spacer after it appear only when an
 * image is present. Name, optional position and optional bio follow, with the bio ending in an
 * ellipsis when the text is cut off.
 */
@Composable
private fun TeamMember(teamMember: StoreTeamMember) {
    Column(
        modifier = Modifier
            .width(280.dp)
            .height(400.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        teamMember.image?.let {
            AsyncImage(
                model = it.url,
                contentDescription = it.alternateText,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .clip(RoundedCornerShape(Radius.MD)),
                placeholder = painterResource(id = R.drawable.ic_placeholder_home),
                error = painterResource(id = R.drawable.ic_placeholder_home),
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.size(Spacing.XL))
        }
        Text(
            text = teamMember.name,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_MD,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )
        teamMember.position?.let {
            Text(
                text = it,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XXS,
                textAlign = TextAlign.Center
            )
        }
        teamMember.bio?.let { bio ->
            Spacer(modifier = Modifier.size(Spacing.XL))
            Text(
                text = bio,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
