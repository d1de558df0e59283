/*
 * Shows the user's contact consents and a partner-brands section, all driven by the view model's
 * uiState. ConsentsScreen starts a load once, collects the state with lifecycle awareness, and
 * picks a layout from it. While the state is Loading it shows SkeletonLoader. On Data it renders
 * ConsentsContent, a save button, the partner section and an optional toast. Each consent edit is
 * forwarded to the view model as it happens, and saving calls updateConsents. Closing a success
 * toast passes shouldBack = true to closeToast, and a later Data state with shouldBack set makes
 * the screen call onBack.
 */
package com.elsavia.ui.account.consents

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.ui.compose.CustomToolbar
import com.elsavia.core.ui.compose.ShimmerView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSScaffold
import com.elsavia.core.ui.compose.designsystem.SkeletonChip
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.core.ui.compose.designsystem.SkeletonSize
import com.elsavia.core.ui.compose.designsystem.SkeletonSquare
import com.elsavia.core.ui.compose.designsystem.SkeletonWidth
import com.elsavia.core.ui.compose.designsystem.SkeletonWording
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastType
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ConsentsScreen(modifier: Modifier = Modifier, viewModel: ConsentsViewModel = koinViewModel(), onBack: () -> Unit) {

    // Requests light status-bar icons to sit over the dark deepBlue800 toolbar, and dark
    // navigation-bar icons.
    StatusBarEffect(darkStatusBarIcons = false, darkNavigationBarIcons = true)

    // Keyed on Unit, so load runs once when the screen enters composition, not on each
    // recomposition. It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) { viewModel.load() }
    // The state is collected only while the lifecycle is at least STARTED. Reading value here
    // makes the whole screen recompose on every new state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    // The inset is zeroed because the toolbar applies statusBarsPadding itself, so the status bar
    // is not padded twice.
    DSScaffold(
        modifier = modifier,
        topBar = {
          CustomToolbar(
              modifier = Modifier.statusBarsPadding(),
              title = stringResource(R.string.open_agreement),
              titleSize = FontSize.TEXT_MD,
              centerTitle = true,
              toolbarPadding = PaddingValues(horizontal = Spacing.XL),
              contentColor = MaterialTheme.dsColorsV2.white,
              backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
              backIcon = R.drawable.ic_arrow_back_black_24dp,
              backAction = { onBack() }
          )
        },
        contentWindowInsets = WindowInsets(0.dp)
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
                .padding(padding)
        ) {
            Box(modifier = Modifier.background(MaterialTheme.dsColorsV2.backgroundTertiary)) {
                // Loading fills the box with the skeleton. Data builds the form, partner section
                // and toast from the same snapshot.
                when (uiState) {
                    is ConsentsUiSate.Loading -> Box(modifier = Modifier.fillMaxSize()) { SkeletonLoader() }
                    is ConsentsUiSate.Data -> {
                        val dataUiState = uiState as ConsentsUiSate.Data
                        // The effect key is a constant, so onBack fires once while shouldBack
                        // stays true, not on every recomposition. If the flag turns false and
                        // later true again, the effect re-enters composition and fires again.
                        if (dataUiState.shouldBack) LaunchedEffect(null) { onBack() }

                        // The padding is applied before verticalScroll, so it stays fixed around
                        // the scrolling area rather than scrolling with the content.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(Spacing.XL_3)
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                        ) {
                            // Grouping of consents is turned off here. Both callbacks only forward
                            // the toggled value to the view model, and this composable keeps no
                            // consent state of its own.
                            ConsentsContent(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = Spacing.XS),
                                consentEmail = dataUiState.consentEmail,
                                consentMail = dataUiState.consentMail,
                                consentSMS = dataUiState.consentSMS,
                                consentSurvey = dataUiState.consentSurvey,
                                consentOpposite = dataUiState.consentOpposite,
                                enableConsentsRegrouping = false,
                                onUpdateAllContactConsents = { checkedValue -> viewModel.onUpdateAllContactConsents(checkedValue) },
                                onUpdateConsent = { consentData, checkedValue ->
                                    viewModel.updateConsent(consentData = consentData, newValue = checkedValue)
                                }
                            )

                            // Saving delegates to the view model. Its outcome is expected back
                            // through uiState, for example as toastData.
                            ButtonOutline(
                                modifier = Modifier.padding(top = Spacing.MD).align(alignment = Alignment.CenterHorizontally),
                                text = stringResource(R.string.save),
                                onClick = { viewModel.updateConsents() }
                            )

                            HorizontalDivider(
                                modifier = Modifier.padding(vertical = Spacing.XL_4),
                                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue200
                            )

                            // The view model is passed down because the partner section's
                            // call-to-action opens a dialog through it.
                            PrividexSection(list = dataUiState.brandsList, viewModel)

                        }

                        // The toast is drawn after the Column in the same Box, so it overlays the
                        // content at the top-end corner. On close, shouldBack is true only for a
                        // Success toast, so after any other toast type the user stays on the
                        // screen.
                        dataUiState.toastData?.let { toastData ->
                            DSToast(
                                modifier = Modifier
                                    .align(alignment = Alignment.TopEnd)
                                    .padding(top = Spacing.XL),
                                toastData = toastData,
                                onClose = { viewModel.closeToast(shouldBack = toastData.type == ToastType.Success) },
                            )
                        }
                    }
                }

            }
        }
    }
}

/**
 * Renders the partner heading and description, a grid of brand logos three per row, a
 * see-more/see-less link and a button that opens the partner consent dialog. The first six brands
 * are always visible, and the rest appear in an animated block once the link is toggled.
 */
@Composable
private fun PrividexSection(list: List<ConsentsUiSate.Brand>, model: ConsentsViewModel) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.XL)) {
        Text(
            text = stringResource(R.string.manage_our_partners),
            fontSize = FontSize.TEXT_MD,
            fontWeight = FontWeight.W700,
            lineHeight = FontSize.DISPLAY_XS,
            color = MaterialTheme.dsColorsV2.textPrimary
        )

        Spacer(modifier = Modifier.size(size = Spacing.XS))

        Text(
            text = stringResource(R.string.prividex_description),
            fontSize = FontSize.TEXT_SM,
            lineHeight = FontSize.TEXT_XL,
            fontWeight = FontWeight.W400,
            color = MaterialTheme.dsColorsV2.textPrimary,
        )

        Spacer(modifier = Modifier.size(size = Spacing.XL))

        // Because this is remember rather than rememberSaveable, the grid returns to collapsed
        // after a configuration change or after leaving composition.
        val expanded = remember { mutableStateOf(false) }
        // take tolerates short lists, so a list of four gives four first items and no extra ones.
        val firstItems = list.take(6)
        // Extra items are chosen by equality against the first six, not by position. For ten
        // brands where the eighth equals the second, moreItems holds three brands, not four.
        val moreItems = list.filter { firstItem -> firstItem !in firstItems }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Spacing.MD)
        ) {
            // Stepping by 3 yields one index per row. Six items give rows at 0 and 3, and four
            // items also give rows at 0 and 3. getOrNull returns null past the end, so a row
            // starting at 3 of four items shows one logo and two empty cells.
            for (chunkIndex in firstItems.indices step 3) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                    verticalAlignment = Alignment.Top
                ) {
                    BrandItem(firstItems.getOrNull(chunkIndex))
                    BrandItem(firstItems.getOrNull(chunkIndex + 1))
                    BrandItem(firstItems.getOrNull(chunkIndex + 2))
                }
            }
        }

        // The animated block exists only when there are extra brands. The link below is drawn
        // either way and always flips expanded.
        if (moreItems.isNotEmpty()) {
            AnimatedVisibility(visible = expanded.value) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.MD),
                    verticalArrangement = Arrangement.spacedBy(Spacing.MD)
                ) {
                    // Same chunking as the first grid. Eight brands give moreItems of two, which
                    // form one row at index 0 with one empty cell.
                    for (chunkIndex in moreItems.indices step 3) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp),
                            horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                            verticalAlignment = Alignment.Top
                        ) {
                            BrandItem(moreItems.getOrNull(chunkIndex))
                            BrandItem(moreItems.getOrNull(chunkIndex + 1))
                            BrandItem(moreItems.getOrNull(chunkIndex + 2))
                        }
                    }
                }
            }
        }

        Spacer(modifier = Modifier.size(size = Spacing.XL))

        // clickable comes before padding, so the touch target includes the padding around the link
        // text. The label swaps between see-more and see-less with expanded.
        Text(
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .clickable { expanded.value = !expanded.value }
                .padding(horizontal = Spacing.MD, vertical = Spacing.XXS)
                .clip(RoundedCornerShape(Radius.DP_4)),
            fontWeight = FontWeight.Bold,
            text = stringResource(id = if (expanded.value) R.string.prividex_see_less else R.string.prividex_see_more),
            fontSize = FontSize.SMALL_2,
            textDecoration = TextDecoration.Underline,
            color = MaterialTheme.dsColorsV2.textPrimary
        )

        Spacer(modifier = Modifier.size(size = Spacing.XL_3))

        // displayPrividexConsentDialog takes a FragmentActivity. When there is no host activity or
        // it is another type, the safe cast gives null and the button click does nothing.
        val activity = LocalActivity.current as? FragmentActivity

        ButtonPrimary(
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            text = stringResource(R.string.prividex_cta),
            onClick = {
                activity?.let { activity ->
                    model.displayPrividexConsentDialog(activity = activity)
                }
            }
        )

        Spacer(modifier = Modifier.size(size = Spacing.XL_3))
    }
}

/**
 * Each cell takes a third of the row through weight .33f, so a row of three shares the width
 * equally. A null brand becomes a Spacer with the same weight, which keeps a partial row's logos
 * the same width and left-aligned. fillMaxHeight makes the image fill the row's 40dp.
 * ContentScale.Inside only scales a logo down, never up. The border is drawn at the cell's outer
 * edge before the padding, so the logo sits inset inside the rounded frame, and the brand name
 * serves as the accessibility description.
 */
@Composable
private fun RowScope.BrandItem(brand: ConsentsUiSate.Brand?) {
    brand?.let {
        Image(
            painter = painterResource(brand.logo),
            contentDescription = brand.name,
            contentScale = ContentScale.Inside,
            modifier = Modifier
                .fillMaxHeight()
                .weight(weight = .33f)
                .border(
                    width = Stroke.EXTRA_SMALL,
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue200,
                    shape = RoundedCornerShape(Radius.DP_8)
                )
                .padding(horizontal = Spacing.MD, vertical = Spacing.XS)
        )
    } ?: Spacer(modifier = Modifier
        .fillMaxHeight()
        .weight(weight = .33f))
}

/**
 * Draws a fixed placeholder that does not depend on any data. It has a heading bar, text lines,
 * three label-and-chip rows, two icon-and-text blocks, a button-sized rectangle, then a second
 * heading with lines and two rows of three squares. It scrolls because its height can exceed the
 * screen.
 */
@Composable
private fun SkeletonLoader() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(Spacing.XL),
    ) {
        ShimmerView(modifier = Modifier.width(177.dp).height(20.dp))
        Spacer(modifier = Modifier.size(Spacing.XL))
        SkeletonWording(width = SkeletonWidth.MEDIUM)
        Spacer(modifier = Modifier.size(Spacing.XL))
        SkeletonWording(width = SkeletonWidth.MEDIUM)
        Spacer(modifier = Modifier.size(Spacing.XL))
        SkeletonWording(width = SkeletonWidth.MEDIUM)
        Spacer(modifier = Modifier.size(Spacing.XL_3))

        // Three rows of a short line beside a chip, spaced apart to the row edges.
        repeat(3) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SkeletonWording(width = SkeletonWidth.SMALL)
                SkeletonChip()
            }
            Spacer(modifier = Modifier.size(Spacing.XXS))
        }

        // Two rows of a small square beside three stacked long lines.
        repeat(2) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                SkeletonSquare(skeletonSize = SkeletonSize.SMALL)
                Spacer(modifier = Modifier.size(Spacing.MD))
                Column {
                    SkeletonWording(width = SkeletonWidth.LARGE)
                    Spacer(modifier = Modifier.size(Spacing.XXS))
                    SkeletonWording(width = SkeletonWidth.LARGE)
                    Spacer(modifier = Modifier.size(Spacing.XXS))
                    SkeletonWording(width = SkeletonWidth.LARGE)
                }
            }
            Spacer(modifier = Modifier.size(Spacing.XL))
        }
        SkeletonRectangle(height = SkeletonHeight.SMALL)

        Spacer(modifier = Modifier.size(Spacing.XL_5))
        // Second heading bar, matching the first at 177 by 20dp.
        ShimmerView(modifier = Modifier.width(177.dp).height(20.dp))
        Spacer(modifier = Modifier.size(Spacing.XL))
        SkeletonWording(width = SkeletonWidth.LARGE)
        Spacer(modifier = Modifier.size(Spacing.XL))
        SkeletonWording(width = SkeletonWidth.LARGE)
        Spacer(modifier = Modifier.size(Spacing.XL))
        SkeletonWording(width = SkeletonWidth.LARGE)
        Spacer(modifier = Modifier.size(Spacing.XL_3))

        // Two rows of three large squares, the same count as the collapsed six-brand grid.
        repeat(2) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SkeletonSquare(skeletonSize = SkeletonSize.LARGE)
                SkeletonSquare(skeletonSize = SkeletonSize.LARGE)
                SkeletonSquare(skeletonSize = SkeletonSize.LARGE)
            }
            Spacer(modifier = Modifier.size(Spacing.MD))
        }

    }
}
