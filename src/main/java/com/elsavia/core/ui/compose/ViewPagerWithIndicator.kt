package com.elsavia.core.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import kotlinx.coroutines.launch

/**
 * Composant(Pager) - Pager horizontal avec un Pagination indicator.
 * @param modifier Définit le [modifier] de la page entière.
 * @param itemCount Le nombre total de pages (vues) à passer.
 * @param displayIndicator Paramètre contrôlant la visibilité de l'indicateur de Pagination.
 * @param visibleIndicatorCount Nombre maximal des indicateurs affichés sous le pager.
 * @param initialIndex Définit une position de départ pour le pager au lieu de la position par défaut (position=0)
 * @param currentPageIndicatorHeight hauteur de l'indicateur pour la pageActives.
 * @param currentPageIndicatorWidth largeur de l'indicateur pour la pageActives.
 * @param indicatorSize hauteur et largeur des indicateurs de pageInactives.
 * @param space espacement entre les indicateurs.
 * @param contentPadding espacement entre le contenu et le bord du pager.
 * @param pageSpacing espacement entre les pages.
 * @param indicatorPadding espacement entre le pager et l'indicateur de Pagination.
 * @param pageContent @Composable invoked for each page.
 *
 * ```kotlin
 *
 * private val assets = listOf("image_asset1", "image_asset2", "image_asset3")
 *
 * ViewPagerWithIndicator(
 *     itemCount = assets.size
 * ) { assetIndex ->
 *      CImage(
 *          assets[assetIndex]
 *      )
 * }
 *
 * ```
 */
@Composable
fun ViewPagerWithIndicator(
    modifier: Modifier = Modifier,
    itemCount: Int,
    displayIndicator: Boolean = true,
    visibleIndicatorCount: Int = 5,
    initialIndex: Int? = null,
    currentPageIndicatorHeight: Dp = Spacing.MD,
    currentPageIndicatorWidth: Dp = Spacing.XL,
    indicatorSize: Dp = Spacing.MD,
    space: Dp = Spacing.XS,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSpacing: Dp = 0.dp,
    indicatorPadding: Dp = 0.dp,
    pageContent: @Composable PagerScope.(Int) -> Unit,
) {
    //State du pager
    val state: PagerState = rememberPagerState(pageCount = { itemCount })
    //positionne le pager sur la page initiale
    LaunchedEffect(initialIndex) {
        // This reruns only when initialIndex changes, so later swipes are not undone on
        // recomposition. It jumps without animation, and a null index leaves the pager on page 0.
        initialIndex?.let { state.scrollToPage(it) }
    }
    Column(modifier = modifier) {
        // With PageSize.Fill each page takes the full viewport width left after contentPadding.
        HorizontalPager(
            state = state,
            contentPadding = contentPadding,
            pageContent = { page -> pageContent(page) },
            pageSize = PageSize.Fill,
            pageSpacing = pageSpacing,
        )
        // With one page or none there is nothing to switch to, so the indicator and its spacer are
        // left out.
        if (displayIndicator && itemCount > 1) {
            // Size sets both width and height, but inside the Column only the height adds space
            // between pager and indicator.
            Spacer(modifier = Modifier.size(size = indicatorPadding))
            // scrollToPage suspends, so the indicator's clicks need a coroutine scope. This scope
            // exists only while the indicator is shown, and leaving that branch cancels any
            // pending scroll.
            val coroutineScope = rememberCoroutineScope()
            // Reading state.currentPage here recomposes the indicator each time the settled page
            // changes, keeping the highlighted dot in step with swipes.
            PagerIndicator(
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                currentPage = state.currentPage,
                itemCount = itemCount,
                maxVisibleIndicators = visibleIndicatorCount,
                currentPageIndicatorHeight = currentPageIndicatorHeight,
                currentPageIndicatorWidth = currentPageIndicatorWidth,
                indicatorSize = indicatorSize,
                space = space,
                activeColor = MaterialTheme.dsColorsV2.orange.orange800,
                inactiveColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                onClick = { index ->
                    coroutineScope.launch { state.scrollToPage(page = index) }
                },
            )
        }
    }
}
