/*
 * Renders an insurance offer as a Compose screen: it collects the view model's UI state and shows
 * either the single selected plan or a swipeable pager over every offered plan, with bottom
 * buttons to add the shown plan to the cart or to decline. Both the pager's page count and the
 * plan each page shows come from whether a selection exists, so the two must stay consistent. Each
 * page nests InsuranceItem, then InsuranceContent, then one SectionCard per section and one
 * SectionClause per clause. All user actions go out through callbacks; the screen itself holds
 * only pager, scroll and coroutine state.
 */
package com.elsavia.ui.article.productsheet.insurance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch

import com.elsavia.core.R
import com.elsavia.core.ui.compose.PagerIndicator
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.data.models.catalog.InsuranceServicePlan
import com.elsavia.data.models.catalog.InsuranceServicePlanClause
import com.elsavia.data.models.catalog.InsuranceServicePlanSection
import com.elsavia.data.models.graphql.type.MobileInsuranceClauseStatus
import com.elsavia.data.models.graphql.type.MobileInsurancePaymentMode
import com.elsavia.data.models.graphql.type.MobileInsurancePopinClauseImage

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Screen entry point; onDismissClick always receives the current isAddToCart flag, and
 * onSelectInsurance always receives true as its second argument from the add-to-cart button.
 */
@Composable
fun InsuranceScreen(
  viewModel: InsuranceViewModel,
  onDismissClick: (Boolean) -> Unit,
  onSelectInsurance: (InsuranceServicePlan, Boolean) -> Unit,
  onMoreInfoClick: (String) -> Unit,
  onInformationClick: (String?) -> Unit,
) {
  // Reads the latest state snapshot; each new emission recomposes the screen while the lifecycle
  // is at least started.
  val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

  // With a selection the pager shows exactly one page (page 0 renders the selection); otherwise
  // one page per plan, e.g. 3 plans and no selection gives 3 pages, and an empty list gives 0
  // pages.
  val count = if (uiState.selection != null) 1 else uiState.insurancesList.size
  val pagerState = rememberPagerState(pageCount = { count })

  // The top bar title is chosen in priority order: the add-to-cart variant wins, otherwise the
  // title depends on whether a plan is already selected.
  BLGScaffold(
    containerColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
    topBar = {
      DSTopBar.Main(
        title =
          stringResource(
            if (uiState.isAddToCart)
              R.string.popin_insurance_mobile_title_alternative
            else if (uiState.selection == null) R.string.popin_insurance_mobile_title
            else R.string.popin_insurance_mobile_title_selected
          ),
        actions =
          listOf(
            {
              // Closing and the "without insurance" button below call the same callback with the
              // same flag, so the caller cannot tell them apart.
              Close(
                tint = MaterialTheme.dsColorsV2.white,
                onClick = { onDismissClick(uiState.isAddToCart) },
              )
            }
          ),
      )
    },
    bottomBar = {
      Column(
        modifier =
          Modifier.fillMaxWidth()
            .navigationBarsPadding()
            .padding(
              start = Spacing.XL,
              top = Spacing.LG,
              end = Spacing.XL,
              bottom = Spacing.XL_4,
            ),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
      ) {
        // The plan is the selection if any, else read from insurancesList by the current page;
        // getOrNull means an empty list makes this button do nothing instead of throwing.
        ButtonPrimary(
          modifier = Modifier.fillMaxWidth(),
          size = CTASize.LG,
          text = stringResource(R.string.add_to_cart),
          onClick = {
            (uiState.selection ?: uiState.insurancesList.getOrNull(pagerState.currentPage))
              ?.let { onSelectInsurance(it, true) }
          },
        )

        // Declining never passes a plan; only the primary button above hands one to
        // onSelectInsurance.
        ButtonOutline(
          modifier = Modifier.fillMaxWidth(),
          size = CTASize.LG,
          text = stringResource(R.string.popin_insurance_mobile_without_insurance),
          onClick = { onDismissClick(uiState.isAddToCart) },
        )
      }
    },
  ) { innerPadding ->
    Column(
      modifier =
        Modifier.padding(
          top = innerPadding.calculateTopPadding(),
          bottom = innerPadding.calculateBottomPadding(),
        ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Side content padding lets neighbouring plan cards peek in at the edges.
      HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth().weight(1f),
        contentPadding = PaddingValues(horizontal = Spacing.XL_5),
      ) { index ->
        val insurance = uiState.let { it.selection ?: it.insurancesList[index] }

        // The conditions and information callbacks ignore the plan InsuranceItem passes back and
        // use the captured insurance, which is the same object; the information URL may be null
        // and is forwarded as is.
        InsuranceItem(
          plan = insurance,
          onConditions = { onMoreInfoClick(insurance.generalTermsAndConditions) },
          onInformation = { onInformationClick(insurance.informationLeafletUrl) },
        )
      }

      // The indicator and the jump to the recommended plan only make sense when several plans can
      // be browsed, so both are skipped once a plan is selected.
      if (uiState.selection == null) {
        // Remembered scope used to run pager scrolls from click handlers, which cannot suspend
        // themselves.
        val coroutineScope = rememberCoroutineScope()

        // Tapping a dot animates to that page, and the highlighted dot follows
        // pagerState.currentPage as the user swipes.
        PagerIndicator(
          modifier = Modifier.padding(Spacing.MD).align(Alignment.CenterHorizontally),
          currentPage = pagerState.currentPage,
          itemCount = count,
          space = Spacing.MD,
          indicatorSize = Spacing.MD,
          onClick = { pageIndex ->
            coroutineScope.launch { pagerState.animateScrollToPage(pageIndex) }
          },
        )

        // Brings the recommended plan into view once it is known
        LaunchedEffect(uiState.recommendedIndex) {
          // The effect reruns whenever recommendedIndex changes; null leaves the current page
          // alone, and scrollToPage jumps without animation so the recommended plan appears as the
          // first visible page.
          uiState.recommendedIndex?.let { recommendedIndex ->
            coroutineScope.launch { pagerState.scrollToPage(recommendedIndex) }
          }
        }
      }
    }
  }
}

/**
 * One pager page: a name/price pill, the plan body, then two links pinned toward the bottom that
 * report the plan through the given callbacks.
 */
@Composable
private fun InsuranceItem(
  plan: InsuranceServicePlan,
  onConditions: (InsuranceServicePlan) -> Unit,
  onInformation: (InsuranceServicePlan) -> Unit,
) {
  // The page scrolls vertically when its content is taller than the pager;
  // height(IntrinsicSize.Max) gives the scrolled content a finite height so the inner fillMaxSize
  // and the weighted Spacer have a bound to measure against.
  Box(
    modifier =
      Modifier.fillMaxSize()
        .verticalScroll(rememberScrollState())
        .height(IntrinsicSize.Max)
        .padding(horizontal = Spacing.XL, vertical = Spacing.XL_3),
    contentAlignment = Alignment.TopStart,
  ) {
    Column(
      modifier = Modifier.padding(top = 18.dp).fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Pill holding the plan name and price, centred horizontally above the body.
        Column(
          modifier =
            Modifier.align(Alignment.TopCenter)
              .background(
                color = MaterialTheme.dsColorsV2.backgroundPrimary,
                shape = RoundedCornerShape(Radius.FULL),
              )
              .padding(horizontal = Spacing.XL, vertical = Spacing.MD),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Text(
            text = plan.name,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.dsColorsV2.textPrimaryOnBrand,
          )

          Text(
            text = buildAnnotatedString {
              // The formatted price is shown alone unless the plan is billed monthly, in which
              // case the monthly suffix string is appended; every other payment mode gets no
              // suffix.
              append(plan.price.format())

              if (plan.paymentMode == MobileInsurancePaymentMode.MONTHLY) {
                append(stringResource(R.string.product_insurance_mobile_price_monthly))
              }
            },
            fontSize = FontSize.TEXT_XS,
            color = MaterialTheme.dsColorsV2.textPrimaryOnBrand,
          )
        }
      }

      Spacer(modifier = Modifier.size(Spacing.XL))

      InsuranceContent(plan)

      // Takes the leftover height so the two link rows sit at the bottom of the page when the body
      // is short.
      Spacer(modifier = Modifier.weight(1f))

      // Modifier order matters: the outer padding stays outside the touch target, clip rounds the
      // ripple, and the inner padding enlarges the clickable area around the icon and label.
      Row(
        modifier =
          Modifier.align(Alignment.End)
            .padding(top = Spacing.MD)
            .padding(horizontal = Spacing.XL)
            .clip(RoundedCornerShape(Radius.XL))
            .clickable { onConditions(plan) }
            .padding(vertical = Spacing.MD)
            .padding(horizontal = Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Image(
          painter = painterResource(R.drawable.information_circle),
          contentDescription = null,
          modifier = Modifier.padding(top = Spacing.XXS).size(Spacing.MD),
          colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.textPrimary),
        )
        Spacer(modifier = Modifier.size(Spacing.MD))
        Text(
          text = stringResource(R.string.popin_insurance_mobile_conditions_button),
          fontSize = FontSize.TEXT_XS,
          color = MaterialTheme.dsColorsV2.textPrimary,
        )
      }

      // Same link layout as the conditions row, but opens the information leaflet and uses a
      // smaller gap between icon and label.
      Row(
        modifier =
          Modifier.align(Alignment.End)
            .padding(bottom = Spacing.XS)
            .padding(horizontal = Spacing.XL)
            .clip(RoundedCornerShape(Radius.XL))
            .clickable { onInformation(plan) }
            .padding(vertical = Spacing.MD)
            .padding(horizontal = Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Image(
          painter = painterResource(R.drawable.information_circle),
          contentDescription = null,
          modifier = Modifier.padding(top = Spacing.XXS).size(Spacing.MD),
          colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.textPrimary),
        )
        Spacer(modifier = Modifier.size(Spacing.XS))
        Text(
          text = stringResource(R.string.popin_insurance_mobile_information_button),
          fontSize = FontSize.TEXT_XS,
          color = MaterialTheme.dsColorsV2.textPrimary,
        )
      }
    }
  }
}

/**
 * Plan body: optional commitment notice, then the section cards with an optional recommended badge
 * overlaid on them.
 */
@Composable
private fun InsuranceContent(plan: InsuranceServicePlan) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The commitment text is shown only when the plan has one, centred and in the error colour.
    plan.subscriptionCommitment?.let { subscriptionCommitment ->
      Text(
        text = subscriptionCommitment,
        modifier = Modifier.fillMaxWidth(),
        fontSize = FontSize.TEXT_XS,
        textAlign = TextAlign.Center,
        color = MaterialTheme.dsColorsV2.error.error500,
      )
    }

    Spacer(modifier = Modifier.size(Spacing.XL_3))

    // Box layering: the cards are pushed down by the top padding while the badge is aligned to the
    // Box's top centre, so the badge straddles the top edge of the first card.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
      Column(
        modifier = Modifier.padding(top = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XXS),
        horizontalAlignment = Alignment.Start,
      ) {
        // Sections render in list order; an empty list leaves only the padding and, if
        // recommended, the badge.
        plan.sections.forEach { section -> SectionCard(section) }
      }

      if (plan.isRecommended) {
        Text(
          text = stringResource(R.string.popin_insurance_mobile_recommended),
          modifier =
            Modifier.align(Alignment.TopCenter)
              .background(
                color = MaterialTheme.dsColorsV2.yellow.yellow500,
                shape = RoundedCornerShape(Radius.XS),
              )
              .padding(horizontal = Spacing.MD, vertical = Spacing.XS),
          color = MaterialTheme.dsColorsV2.textPrimary,
          fontSize = FontSize.TEXT_XS,
          fontWeight = FontWeight.Bold,
        )
      }
    }
  }
}

/**
 * Card with the section title followed by its clauses in list order.
 */
@Composable
private fun SectionCard(section: InsuranceServicePlanSection) {
  Column(
    modifier =
      Modifier.background(
          color = MaterialTheme.dsColorsV2.backgroundTertiary,
          shape = RoundedCornerShape(Radius.MD),
        )
        .fillMaxWidth()
        .padding(Spacing.XL),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = section.text,
      fontSize = FontSize.TEXT_XS,
      fontWeight = FontWeight.SemiBold,
      color = MaterialTheme.dsColorsV2.textPrimary,
    )

    Spacer(modifier = Modifier.size(Spacing.XL))

    section.clauses.forEach { clause -> SectionClause(clause) }
  }
}

/**
 * One clause row: optional status icon, optional brand picture, then the clause text with its
 * markers.
 */
@Composable
private fun SectionClause(clause: InsuranceServicePlanClause) {
  Row(
    modifier = Modifier.padding(horizontal = Spacing.XL),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // A null status shows no icon; CROSS shows the cross icon and any other status value shows the
    // check icon, each followed by the same gap.
    clause.status?.let { status ->
      when (status) {
        MobileInsuranceClauseStatus.CROSS -> {
          Image(
            painter = painterResource(R.drawable.ic_cross_circle),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
          )
          Spacer(modifier = Modifier.size(Spacing.MD))
        }
        else -> {
          Image(
            painter = painterResource(R.drawable.check_validation),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
          )
          Spacer(modifier = Modifier.size(Spacing.MD))
        }
      }
    }

    // One specific enum value selects its own picture; every other non-null image value falls back
    // to the second drawable, and the height is capped at 18dp.
    if (clause.image != null) {
      Image(
        painter =
          painterResource(
            if (clause.image == MobileInsurancePopinClauseImage.APPLE_CARE)
              R.drawable.picto_apple_care_services
            else R.drawable.picto_norton_360
          ),
        contentDescription = null,
        modifier = Modifier.heightIn(max = 18.dp),
      )
    }

    Spacer(modifier = Modifier.size(Spacing.XXS))

    Text(
      text = buildAnnotatedString {
        append(clause.text)

        // The superscript number is wrapped in parentheses and raised by a baseline shift, e.g.
        // text "Screen breakage" with number 1 renders "Screen breakage(1)" with "(1)" lifted.
        if (clause.superscriptNumber != null) {
          withStyle(SpanStyle(baselineShift = BaselineShift(0.3f))) {
            append("(${clause.superscriptNumber})")
          }
        }

        // Appends one asterisk per count, e.g. 2 gives "**" after any superscript; zero or a
        // negative count appends nothing because repeat runs no iterations.
        clause.asterisksCount?.let { asterisksCount ->
          repeat(asterisksCount) { append("*") }
        }
      },
      fontSize = FontSize.TEXT_XS,
      color = MaterialTheme.dsColorsV2.textPrimary,
    )
  }
}
