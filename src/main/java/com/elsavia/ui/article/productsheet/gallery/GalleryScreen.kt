/*
 * Shows a full-screen pager of product media, where images can be zoomed and panned and videos
 * play in a player. The view model is initialised only on request, and its UI state supplies the
 * media list and the starting page. One scale, offset and zoom flag are held at screen level and
 * shared by every image page. Pinch input comes from detectPinchGestures, which feeds centroid
 * movement and zoom change back into that shared state, while double taps toggle zoom and unzoomed
 * drags turn the page.
 */
package com.elsavia.ui.article.productsheet.gallery

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.ui.compose.CustomToolbar
import com.elsavia.core.ui.compose.MediaViewPagerWithIndicator
import com.elsavia.core.ui.compose.VideoPlayer
import com.elsavia.core.ui.compose.designsystem.DSScaffold
import com.elsavia.data.models.media.MediaItem
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import kotlin.math.abs

@Composable
fun GalleryScreen(
    modifier: Modifier = Modifier,
    medias: List<MediaItem>,
    index: Int,
    shouldInitViewModel: Boolean,
    viewModel: GalleryViewModel = koinViewModel(),
    onBack: () -> Unit
) {
    // Keyed on Unit, so this runs once when the screen enters composition, not each time medias or
    // index change.
    LaunchedEffect(Unit) {
        if (shouldInitViewModel) {
            viewModel.initialize(medias, index, false, false)
        }
    }
    // Collection follows the lifecycle, so updates stop while the screen is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // A null list becomes an empty list, so the pager gets zero pages and no page lambda indexes
    // into it.
    val mediaList = uiState.medias ?: emptyList()
    // Scale, offset and zoom flag are remembered outside the pager, so zoom done on one image
    // stays when another page is shown.
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    var isZoomed by remember { mutableStateOf(false) }
    val pagerState = rememberPagerState(pageCount = { mediaList.size })
    val scope = rememberCoroutineScope()
    DSScaffold(
        modifier = modifier,
        topBar = {
            CustomToolbar(
                title = "",
                titleSize = FontSize.MEDIUM_2,
                titleWeight = FontWeight.Normal,
                centerTitle = false,
                titleMaxLines = 1,
                backIcon = R.drawable.cross_grey,
                contentColor = MaterialTheme.dsColorsV2.textPrimary,
                backgroundColor = MaterialTheme.dsColorsV2.white,
                backAction = { onBack() }
            )
        }
    ) {
        Box(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
        ) {
            MediaViewPagerWithIndicator(
                medias = mediaList,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxSize(),
                initPage = uiState.index,
                isZoomed = isZoomed,
                pagerState = pagerState
            ) { page ->
                when (val media = mediaList[page]) {
                    is MediaItem.ImageItem -> {
                        // zoomChange is ignored here; pinch scaling is handled by
                        // detectPinchGestures further down this modifier chain.
                        val state = rememberTransformableState { zoomChange, pan, _ ->
                            if (isZoomed) {
                                // While zoomed, a drag moves the image instead of changing page.
                                offset += pan
                            } else {
                                // Not zoomed: a horizontal drag moves to the neighbouring page
                                val targetPage = when {
                                    // A leftward pan (negative x) targets the next page, for
                                    // example page 2 becomes page 3.
                                    pan.x < 0 && page != mediaList.size -> {
                                        page + 1
                                    }
                                    // A rightward pan targets the previous page, but never goes
                                    // below page 0.
                                    pan.x > 0 && page != 0 -> page - 1
                                    else -> page
                                }
                                if (targetPage != page) {
                                    // The scroll animation suspends, so it runs in the screen's
                                    // coroutine scope rather than inside the transform callback.
                                    scope.launch {
                                        pagerState.animateScrollToPage(targetPage)
                                    }
                                }
                            }
                        }

                        // Remembered per page, so the retry in onError can swap the URL and
                        // trigger a reload. A URL with no query string gets one added: "a.jpg"
                        // becomes "a.jpg?scl=1". A URL that already has a "?" is kept as it is.
                        var imageUrl by remember {
                            mutableStateOf(
                                if (media.url.contains("?")) {
                                    media.url
                                } else {
                                    "${media.url}?scl=1"
                                }
                            )
                        }
                        // Marks that the single fallback to the unchanged URL has already been
                        // used.
                        var isError by remember { mutableStateOf(false) }

                        AsyncImage(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(0.9f)
                                .clip(RoundedCornerShape(Spacing.XS))
                                .padding(Spacing.MD)
                                .transformable(state = state)
                                .pointerInput(Unit) {
                                    // A double tap toggles between unzoomed and twice the current
                                    // scale.
                                    detectTapGestures(
                                        onDoubleTap = { offsetDouble ->
                                            if (isZoomed) {
                                                // Resetting scale and offset together puts the image
                                                // back in its untransformed place.
                                                scale = 1f
                                                isZoomed = false
                                                offset = Offset.Zero
                                            } else {
                                                // Pinching sets isZoomed to scale != 1, so a double
                                                // tap on an unzoomed image starts from scale 1 and
                                                // lands on 2.
                                                isZoomed = true
                                                scale *= 2
                                                val offsetX = (offsetDouble.x - offsetDouble.x)
                                                val offsetY = (offsetDouble.y - offsetDouble.y)
                                                offset += Offset(offsetX, offsetY)
                                            }
                                        }
                                    )
                                }
                                .pointerInput(Unit) {
                                    // Runs in the Initial pass, so these events reach this handler
                                    // before handlers in the Main pass. Once the slop is passed,
                                    // it consumes them.
                                    detectPinchGestures(
                                        pass = PointerEventPass.Initial,
                                        onGesture = { centroid, pan, gestureZoom ->
                                            scale *= gestureZoom
                                            scale = scale.coerceIn(1f, 3f)
                                            val offsetChanged = offset != Offset.Unspecified
                                            val centroidChanged =
                                                centroid != Offset.Unspecified
                                            val panChanged = pan != Offset.Unspecified
                                            if (offsetChanged && centroidChanged && panChanged) {
                                                // pan here is the current centroid and centroid the
                                                // previous one, so the offset follows the fingers'
                                                // movement. For example, a move from (100,100) to
                                                // (110,95) adds (10,-5). The scale is clamped to
                                                // 1..3 first: 2.5 times a gestureZoom of 1.5 gives
                                                // 3.75, which becomes 3.
                                                val newOffset =
                                                    offset + (pan - centroid)
                                                offset = newOffset
                                            }
                                            isZoomed = (scale != 1f)
                                        },
                                        baseScale = 1f
                                    )
                                }
                                .graphicsLayer(
                                    scaleX = scale,
                                    scaleY = scale,
                                    translationX = offset.x,
                                    translationY = offset.y
                                ),
                            model = imageUrl,
                            onError = {
                                // Retry once with the original URL
                                if (!isError) {
                                    // Falls back to the media URL without the added query. The
                                    // isError flag below stops further retries.
                                    imageUrl = media.url
                                    isError = true
                                }
                            },
                            contentDescription = null,
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Fit
                        )
                    }

                    is MediaItem.VideoItem -> {
                        // Uses the same 90% height as image pages, so videos and images line up in
                        // the pager.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(0.9f),
                            contentAlignment = Alignment.Center
                        ) {
                            // Controls are shown so the user can play and pause inside the
                            // gallery.
                            VideoPlayer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(Spacing.XS))
                                    .padding(Spacing.MD),
                                url = media.url,
                                null,
                                shouldDisplayControls = true
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Detects pinch gestures and reports the previous centroid, the current centroid and the zoom change.
 */
private suspend fun PointerInputScope.detectPinchGestures(
    pass: PointerEventPass = PointerEventPass.Main,
    onGestureStart: (PointerInputChange) -> Unit = {},
    onGesture: (centroid: Offset, pan: Offset, gestureZoom: Float) -> Unit,
    baseScale: Float,
    onGestureEnd: (PointerInputChange) -> Unit = {},
) {
    // Each pass of this block handles one gesture, from the first down until cancellation or the
    // last pointer goes up.
    awaitEachGesture {
        // Holds the zoom since the gesture began, but only until the slop is passed. It is only
        // used to decide when the pinch counts as started.
        var zoom = baseScale
        var pastTouchSlop = false
        val touchSlop = viewConfiguration.touchSlop

        // requireUnconsumed is false, so a down that another handler already consumed still starts
        // tracking.
        val down = awaitFirstDown(requireUnconsumed = false, pass = pass)
        onGestureStart(down)
        // Tracks one pointer, so onGestureEnd receives a change from a finger that took part in
        // the gesture.
        var id = down.id
        var lastPinchUpChange = down

        do {
            val event = awaitPointerEvent(pass)
            // If any change was consumed by another handler, the gesture counts as cancelled and
            // the loop ends after this event.
            val canceled = event.changes.any { it.isConsumed }

            if (!canceled) {
                // If the tracked pointer is missing from this event, the first change is used and
                // becomes the new tracked pointer.
                val pointerInputChange = event.changes.firstOrNull { it.id == id } ?: event.changes.first()
                lastPinchUpChange = pointerInputChange
                id = pointerInputChange.id
                val zoomChange = event.calculateZoom()

                // The gesture starts once the zoom motion exceeds the touch slop
                if (!pastTouchSlop) {
                    zoom *= zoomChange

                    // Uses previous positions, so the size matches the frame the zoom factor was
                    // measured against.
                    val centroidSize = event.calculateCentroidSize(useCurrent = false)
                    // Turns the zoom factor into a distance. For example, zoom 1.1 and centroid
                    // size 200 give a motion of 20, which is then compared with touchSlop.
                    val zoomMotion = abs(1 - zoom) * centroidSize

                    if (zoomMotion > touchSlop) {
                        pastTouchSlop = true
                    }
                }

                // With baseScale 1, an event whose zoom change is exactly 1 (a pure move) is not
                // reported and not consumed.
                if (pastTouchSlop && zoomChange != baseScale) {
                    onGesture(
                        event.calculateCentroid(useCurrent = false),
                        event.calculateCentroid(useCurrent = true),
                        zoomChange
                    )
                    // Consuming every change keeps the same event from also being used as a pan or
                    // a page drag by handlers that run later.
                    event.changes.forEach {
                        it.consume()
                    }
                }
            }
        } while (!canceled && event.changes.any { it.pressed })
        // Called whether the gesture ended normally or was cancelled, using the last change seen
        // from the tracked pointer.
        onGestureEnd(lastPinchUpChange)
    }
}
