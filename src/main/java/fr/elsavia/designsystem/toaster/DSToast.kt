/*
 * Shows a toast as a card that slides in from the right at the top of the window, with an optional
 * icon, title, message and underlined link, plus a close cross. The first overload resolves text
 * from ToastData, then passes plain values to the second, which does all the work. A remembered
 * MutableTransitionState drives it: the target starts true so the card slides in, and every way of
 * dismissing sets the target to false so it slides out. Only after the slide-out ends does the
 * function call onClose and stop showing the popup. When a duration is given, a progress bar
 * filling the card's background counts down and starts the exit itself.
 */
package fr.elsavia.designsystem.toaster

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import fr.elsavia.designsystem.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Resolves the ToastData resources before delegating. For the title, titleId wins over the plain
 * title. For the message, the plain message wins over messageId. The link label only comes from
 * linkTextId.
 */
@Composable
fun DSToast(
    modifier: Modifier = Modifier,
    toastData: ToastData,
    onClose: () -> Unit
) {
    val title = toastData.titleId?.let { stringResource(it) } ?: toastData.title
    val message = toastData.message ?: toastData.messageId?.let { stringResource(it) }
    DSToast(
        modifier = modifier,
        type = toastData.type,
        withIcon = toastData.withIcon,
        duration = toastData.duration,
        title = title,
        message = message,
        linkText = toastData.linkTextId?.let { stringResource(it) },
        onLinkClicked = toastData.onLinkClicked,
        onClose = onClose
    )
}

/**
 * Caller must give onClose. It runs once the exit animation has finished, not when the cross is
 * tapped.
 */
@Composable
fun DSToast(
    modifier: Modifier = Modifier,
    type: ToastType = ToastType.Info,
    withIcon: Boolean = true,
    duration: ToastDuration? = ToastDuration.Long,
    title: String? = null,
    message: String? = null,
    linkText: String? = null,
    onLinkClicked: (() -> Unit)? = null,
    onClose: () -> Unit,
) {
    // Starting at false with target true makes AnimatedVisibility play the enter animation on
    // first composition. remember keeps the state across recompositions.
    val dismissState = remember { MutableTransitionState(false).apply { targetState = true } }

    // Both flags false means the exit animation has completed. The toast then reports closure and
    // emits nothing, so the popup leaves the composition.
    if (!dismissState.currentState && !dismissState.targetState) {
        onClose()
        return
    }
    // Ignores the anchor and content size and always places the popup at offset (0, 0), the
    // top-left of the window. Width comes from fillMaxWidth below.
    val popupPositionProvider = object : PopupPositionProvider {
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize
        ): IntOffset {
            return IntOffset(0, 0)
        }
    }
    // A dismiss request from the popup starts the slide-out instead of removing it at once, so it
    // ends through the same path as the cross.
    Popup(
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = { dismissState.targetState = false }
    ) {
        // An initial offset equal to the full width puts the card one width to the right. It then
        // moves in linearly over 300 ms.
        val slideIn = slideInHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearEasing
            ),
            initialOffsetX = { it }, // Entre depuis la droite
        )
        val slideOut = slideOutHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearEasing
            ),
            targetOffsetX = { it } // Sort vers la droite
        )
        // Visibility follows dismissState. The caller's modifier is applied here and again on the
        // Card.
        AnimatedVisibility(
            modifier = modifier.fillMaxWidth().padding(horizontal = Spacing.XL),
            visibleState = dismissState,
            enter = slideIn,
            exit = slideOut
        ) {
            Card(
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue700
                ),
                modifier = modifier.defaultMinSize(minHeight = 48.dp).fillMaxWidth(),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 3.dp,
                )
            ) {
                // A maximum intrinsic height lets the fillMaxSize progress indicator stretch to
                // exactly the height of the content Row. This makes it a background fill behind
                // the text rather than a thin line.
                Box(
                    Modifier
                        .height(IntrinsicSize.Max)
                ) {
                    // Without a duration there is no bar and no timeout. The toast stays until the
                    // cross or a dismiss request.
                    duration?.let {
                        // Starts at 0, so the first animation target is 0.
                        val progress = remember { mutableFloatStateOf(0f) }

                        // duration.value is used as milliseconds. Once the target changes to 1,
                        // the value rises linearly from 0 to 1 over that time.
                        val animatedProgress by animateFloatAsState(
                            targetValue = progress.floatValue,
                            animationSpec = tween(
                                durationMillis = duration.value,
                                easing = LinearEasing
                            ),
                            label = ""
                        )
                        // Set during composition after the first read. This changes the target to
                        // 1 and starts the countdown. Later recompositions write the same value,
                        // so the animation is not restarted.
                        progress.floatValue = 1f

                        LinearProgressIndicator(
                            progress = animatedProgress,
                            modifier = Modifier.fillMaxSize(),
                            color = MaterialTheme.dsColorsV2.gray.gray400.copy(alpha = 0.1f),
                            trackColor = MaterialTheme.dsColorsV2.transparent,
                            strokeCap = StrokeCap.Butt
                        )
                        // Read on each animated frame. For example, with a value of 4000 the
                        // progress passes 0.99 at about 3960 ms, so the slide-out begins just
                        // before the bar is full.
                        if (animatedProgress >= 0.99f)
                            dismissState.targetState = false
                    }
                    Row(
                        modifier = Modifier.padding(Spacing.XL),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (withIcon) {
                            // The when has no else branch, so each new ToastType needs its own
                            // icon here.
                            val painter = when (type) {
                                ToastType.Success -> painterResource(R.drawable.green_check)
                                ToastType.Error -> painterResource(R.drawable.alert_color)
                                ToastType.Info -> painterResource(R.drawable.info_color)
                            }
                            Image(painter = painter, contentDescription = null)
                        }
                        // Always present, so a gap remains before the text even when withIcon is
                        // false.
                        Spacer(Modifier.size(Spacing.MD))
                        Column( modifier = Modifier.weight(1f) ) {
                            // An empty title is skipped, but a non-null empty message below still
                            // gets a Text.
                            if (title != null && title.isNotEmpty()) {
                                Text(
                                    text = title,
                                    color = MaterialTheme.dsColorsV2.white,
                                    fontSize = FontSize.TEXT_XS,
                                    fontWeight = FontWeight.W600,
                                    lineHeight = FontSize.TEXT_LG
                                )
                            }
                            if (message != null) {
                                Text(
                                    text = message,
                                    color = MaterialTheme.dsColorsV2.white,
                                    fontSize = FontSize.TEXT_XXS
                                )
                            }
                            if (linkText != null) {
                                // Tapping runs onLinkClicked when it is set and does nothing
                                // otherwise. It does not dismiss the toast.
                                Text(
                                    modifier = Modifier.clickable { onLinkClicked?.invoke() },
                                    text = linkText,
                                    color = MaterialTheme.dsColorsV2.textSecondaryOnBrand,
                                    fontSize = FontSize.TEXT_XS,
                                    style =  TextStyle(textDecoration = TextDecoration.Underline)
                                )
                            }
                        }
                        // Tapping sets the target to false. onClose then runs only after the 300
                        // ms slide-out, through the check near the top.
                        Image(
                            painter = painterResource(id = R.drawable.ic_cross),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = Spacing.MD)
                                .size(16.dp)
                                .clickable { dismissState.targetState = false },
                            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.white)
                        )
                    }
                }
            }
        }
    }
}
