/*
 * Builds a barcode scanner screen: a CameraX preview feeds frames to an ML Kit barcode analyzer,
 * and each accepted barcode goes to ScannerViewModel.handleResult. The view model's state drives
 * the camera binding: the controller is unbound when barcodeDetected changes and bound again when
 * resumeScan turns true. Over the preview sit a dimming overlay with a clear frame, a status line
 * chosen from the loading and error state, and either a help tooltip or a footer of recently
 * scanned products. Taps in the footer go back to the view model to open a product or the scan
 * history.
 */
package com.elsavia.ui.article.scanner

import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.DSTopBarActions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry composable; the view model comes from Koin unless one is passed in, and onBack is called
 * only by the top bar's close action.
 */
@Composable
fun ScannerScreen(
    modifier: Modifier = Modifier,
    viewModel: ScannerViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // Keyed on Unit, so init runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.init()
    }
    StatusBarEffect(false, false)
    // Reading .value here means any uiState change recomposes the whole screen; collection pauses
    // while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // Remembered so the same controller, and with it the same camera binding and analyzer,
    // survives recompositions; the AndroidView factory below attaches its analyzer to this
    // instance.
    val cameraController = remember {
        LifecycleCameraController(context)
    }
    // Runs on first composition and again whenever barcodeDetected changes value, whether to true
    // or false, and each run unbinds the camera so no frames reach the analyzer.
    LaunchedEffect(uiState.barcodeDetected) {
        cameraController.unbind()
    }
    // Only a change to true binds the camera to the screen's lifecycle owner; a change to false
    // does nothing and leaves whatever binding the other effect set.
    LaunchedEffect(uiState.resumeScan) {
        if (uiState.resumeScan) {
            cameraController.bindToLifecycle(lifecycleOwner)
        }
    }
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.scanner_title),
                backgroundColor = MaterialTheme.dsColorsV2.transparent,
                actions = listOf<@Composable DSTopBarActions.() -> Unit> {
                    Close { onBack() }
                },
            )
        },
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.white),
        ) {
            // The factory runs once when the view is created, so the scanner client, executor and
            // flag below are built a single time per AndroidView.
            AndroidView(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(0f),
                factory = { ctx ->
                    val previewView = PreviewView(ctx)
                    val options = viewModel.setUpScannerOptions()
                    val barcodeScanner = BarcodeScanning.getClient(options)
                    val mainThreadExecutor = ContextCompat.getMainExecutor(ctx)
                    // Ignores further results until the current barcode has been handled.
                    var keepAnalyzing = true

                    cameraController.setImageAnalysisAnalyzer(
                        mainThreadExecutor,
                        MlKitAnalyzer(
                            listOf(barcodeScanner),
                            CameraController.COORDINATE_SYSTEM_VIEW_REFERENCED,
                            mainThreadExecutor,
                        ) { r ->
                            val list = r?.getValue(barcodeScanner) ?: emptyList<Barcode>()
                            // A null result, or one with no entry for this scanner, yields an
                            // empty list and is ignored; otherwise only the first barcode of the
                            // frame is used. The analyzer and its result callback both run on the
                            // main executor, so keepAnalyzing is only read and written on the main
                            // thread.
                            if (list.firstOrNull() != null && keepAnalyzing) {
                                keepAnalyzing = false
                                viewModel.handleResult(list.first())
                                // viewModelScope uses the main dispatcher, so the flag is also
                                // reset on the main thread; the coroutine belongs to the view
                                // model's scope, not to this view.
                                viewModel.viewModelScope.launch {
                                    keepAnalyzing = true
                                }
                            }
                        },
                    )
                    previewView.controller = cameraController
                    previewView
                },
            )
            // The overlay and the status wording share z-index 1 above the preview at 0; the
            // bottom tooltip box (4) and the footer (3) draw above both.
            ScannerOverlay(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(1f),
            )
            WordingScannerState(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxSize()
                    .zIndex(1f),
                state = uiState,
            )
            // Null and an empty list both show the help tooltip; the else branch relies on this
            // check for the non-null assertion on scannedProducts.
            if (uiState.scannedProducts.isNullOrEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .zIndex(4f)
                        .align(Alignment.BottomCenter)
                        .padding(Spacing.XL_3),
                    contentAlignment = Alignment.Center,
                ) {
                    // The scaffold's bottom content padding keeps the tooltip above whatever space
                    // the scaffold reserves at the bottom.
                    ScannerToolTip(
                        modifier = Modifier
                            .padding(bottom = contentPadding.calculateBottomPadding())
                            .fillMaxWidth()
                            .zIndex(3f)
                            .align(Alignment.BottomCenter),
                    )
                }
            } else {
                ScannerFooter(
                    scanProductList = uiState.scannedProducts!!,
                    modifier = Modifier
                        .zIndex(3f)
                        .align(Alignment.BottomCenter)
                        .padding(bottom = contentPadding.calculateBottomPadding()),
                    viewModel = viewModel,
                )

            }
        }
    }
}

/**
 * Shows at most three product thumbnails, each opening its product by productId, plus a trailing
 * tile when more exist. With 5 products, listThree is 3, three thumbnails are drawn, and the extra
 * tile reads 2+ and opens the scan history; with 2 products only two thumbnails appear and there
 * is no tile.
 */
@Composable
private fun ScannerFooter(scanProductList: List<ScannedProductList>, modifier: Modifier, viewModel: ScannerViewModel) {
    Column(
        modifier = modifier
            .zIndex(3f)
            .padding(all = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.Start,
    ) {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
        ) {
            val size = scanProductList.size
            // Caps the item count at three, the same as minOf(size, 3); an empty list draws no
            // items.
            val listThree = if (size > 3) 3 else size
            items(listThree) { index ->
                Box(
                    modifier = Modifier
                        .clickable { viewModel.openProduct(scanProductList[index].productId) }
                        .size(80.dp)
                        .clip(RoundedCornerShape(Radius.DP_8))
                        .background(MaterialTheme.dsColorsV2.white),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Coil loads the product's icon value asynchronously into the tile.
                    AsyncImage(
                        modifier = Modifier
                            .padding(Spacing.XS)
                            .size(72.dp),
                        model = scanProductList[index].icon,
                        contentDescription = "product image",
                        alignment = Alignment.Center,
                    )
                }

            }
            // The overflow count shown is size - 3, which is at least 1 inside this branch.
            if (size > 3) {
                item {
                    Box(
                        modifier = Modifier
                            .size(80.dp)
                            .clip(RoundedCornerShape(Radius.DP_8))
                            .clickable { viewModel.goToScanHistory() }
                            .background(MaterialTheme.dsColorsV2.white),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "${size - 3}+",
                            color = MaterialTheme.dsColorsV2.black,
                            fontSize = FontSize.TEXT_XL,
                            fontWeight = FontWeight.W600,
                            lineHeight = FontSize.TEXT_XL,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Help card shown while no products have been scanned: a title and one line of guidance in white
 * on a 60% opaque dark background.
 */
@Composable
private fun ScannerToolTip(modifier: Modifier) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(Radius.XL_2))
            .background(color = Color(0xFF1B1D29).copy(alpha = 0.6f))
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.item_scanner_help_title),
            color = MaterialTheme.dsColorsV2.white,
            fontSize = FontSize.DISPLAY_XS,
            fontWeight = FontWeight.W800,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.scan_info_1),
            color = MaterialTheme.dsColorsV2.white,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Dims the whole preview with 50% black and cuts a rounded window where barcodes should be aimed.
 */
@Composable
private fun ScannerOverlay(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = Color.Black.copy(alpha = 0.5f),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this box all of the column's height, so the canvas below fills the full
        // overlay.
        Box(
            modifier = Modifier
                .weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // The window is 80% of the width and 25% of the height, centred: on a 1000 by
                    // 2000 px canvas it is 800 by 500 px, with its top left at (100, 750).
                    val frameSize = Size(size.width * 0.8f, size.height * 0.25f)
                    // Calculate the coordinates of the frame.
                    val left = (size.width - frameSize.width) / 2
                    val top = (size.height - frameSize.height) / 2

                    // BlendMode.Clear erases the pixels under the rectangle instead of painting
                    // them, so the colour passed is not what shows; the 16 dp corners are
                    // converted to pixels for the current density.
                    drawRoundRect(
                        color = Color.Transparent,
                        topLeft = Offset(left, top),
                        size = frameSize,
                        cornerRadius = CornerRadius(16.dp.toPx(), 16.dp.toPx()),
                        blendMode = BlendMode.Clear,
                    )
                }
            }
        }
    }
}

/**
 * Picks one status message for the centre of the screen, in priority order: loading first, then an
 * error, otherwise the prompt to scan.
 */
@Composable
private fun WordingScannerState(modifier: Modifier, state: ScannerUiState) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(top = Spacing.XL_11),
        contentAlignment = Alignment.TopStart,
    ) {
        // Loading wins even when an error message is also set.
        if (state.apiState == ApiState.LOADING) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = Spacing.XL_9)
                    .padding(horizontal = Spacing.XL),
                horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularLoader(color = MaterialTheme.dsColorsV2.white)
                Text(
                    text = stringResource(R.string.scanner_search_product),
                    color = MaterialTheme.dsColorsV2.white,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Center,
                )
            }
        } else if (state.errorMessage != null) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = Spacing.XL_9)
                    .padding(horizontal = Spacing.XL),
                horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.picto_failed_search),
                    contentDescription = "Error",
                    modifier = Modifier.size(Spacing.XL_3),
                    tint = MaterialTheme.dsColorsV2.white,
                )

                // errorMessage is a string resource id, smart-cast to non-null by the branch
                // condition.
                Text(
                    text = stringResource(state.errorMessage),
                    color = MaterialTheme.dsColorsV2.white,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Center,
                )
            }
        } else {
            // Default prompt, shown when nothing is loading and no error is set.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = Spacing.XL_9)
                    .padding(horizontal = Spacing.XL),
                text = stringResource(R.string.scanner_find_product),
                color = MaterialTheme.dsColorsV2.white,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center,
            )
        }
    }
}
