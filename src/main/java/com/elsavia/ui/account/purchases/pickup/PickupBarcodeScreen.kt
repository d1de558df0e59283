/*
 * Shows a pickup barcode on a black full-screen page, with the bitmap built by the view model at a
 * size taken from the screen width. On first composition the title and code go to the view model,
 * which is then asked to render the barcode. Its uiState then drives a loader, an error view with
 * retry, the barcode image and a purchase number label. Screen brightness is raised while the
 * screen is in composition and restored when it leaves.
 */
package com.elsavia.ui.account.purchases.pickup

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.CircularLoaderSize
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.CustomToolbar
import com.elsavia.core.ui.compose.designsystem.DSScaffold
import com.elsavia.core.utils.maximizeScreenBrightness
import com.elsavia.core.utils.restoreScreenBrightness
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun PickupBarcodeScreen(
    modifier: Modifier = Modifier,
    title: String?,
    code: String?,
    viewModel: PickupBarcodeViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // Reading value here makes the screen recompose on each new state, and collection pauses while
    // the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // The target width is the screen width minus Spacing.XL, rounded to whole pixels. The height
    // below is derived from it with integer division, so a 1050 px width gives 1050 * 9 / 21 = 450
    // px, and any remainder is dropped.
    val imageWidthPx = with(density) { (configuration.screenWidthDp.dp - Spacing.XL).roundToPx() }
    // Barcode image keeps a 21:9 ratio
    val imageHeightPx = imageWidthPx * 9 / 21

    // The key is Unit, so this runs once when the screen enters composition. Later changes to
    // title, code or screen size do not call initialize or regenerate the barcode. Inside the one
    // coroutine, initialize is always called before generateBarcode.
    LaunchedEffect(Unit) {
        viewModel.initialize(title, code)
        viewModel.generateBarcode(width = imageWidthPx, height = imageHeightPx)
    }

    val activity = LocalActivity.current
    // Brightness is raised once on entry, and onDispose restores it when the screen leaves
    // composition, including on back navigation.
    DisposableEffect(Unit) {
        activity.maximizeScreenBrightness()
        onDispose {
            activity.restoreScreenBrightness()
        }
    }

    DSScaffold(
        modifier = modifier,
        topBar = {
            CustomToolbar(
                title = "",
                titleSize = FontSize.MEDIUM_2,
                titleWeight = FontWeight.Bold,
                titleMaxLines = 1,
                backgroundColor = MaterialTheme.dsColorsV2.black,
                contentColor = MaterialTheme.dsColorsV2.white,
                backAction = { onBack() },
            )
        },
        containerColor = MaterialTheme.dsColorsV2.black,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier.padding(paddingValues),
                contentAlignment = Alignment.Center,
            ) {
                // The loader and the error view are drawn before the card in the same Box. The
                // zIndex of 1 keeps the full-size loader drawn above the card. States other than
                // LOADING and ERROR show only the card.
                when (uiState.apiState) {
                    ApiState.LOADING -> {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .zIndex(1f),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularLoader(size = CircularLoaderSize.LARGE)
                        }
                    }
                    ApiState.ERROR -> {
                        // Retry asks for the barcode again with the same pixel size that was
                        // computed for the first attempt.
                        ErrorView {
                            viewModel.generateBarcode(width = imageWidthPx, height = imageHeightPx)
                        }
                    }
                    else -> Unit
                }
                Column(
                    modifier = Modifier
                        .padding(Spacing.XL)
                        .clip(RoundedCornerShape(Radius.DP_8))
                        .background(MaterialTheme.dsColorsV2.white)
                        .padding(Spacing.XL),
                    verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The image fades in once a bitmap exists. AnimatedVisibility can keep showing
                    // this content while it animates out, after the bitmap is already null, so the
                    // null check inside is still needed.
                    AnimatedVisibility(
                        visible = uiState.bitmap != null,
                    ) {
                        uiState.bitmap?.let { bitmap ->
                            Image(
                                bitmap = bitmap.asImageBitmap(),
                                contentDescription = "",
                                contentScale = ContentScale.FillBounds,
                            )
                        }
                    }
                    // The label is the purchase_number string, then a space, then the code in
                    // bold, centred across the card width.
                    Text(
                        text = buildAnnotatedString {
                            append(stringResource(com.elsavia.core.R.string.purchase_number))
                            append(" ")
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(uiState.code)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
