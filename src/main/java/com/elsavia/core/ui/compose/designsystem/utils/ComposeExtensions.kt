/*
 * Collects Jetpack Compose and Android helpers used across the design system: custom border
 * drawing modifiers, focus and keyboard handling, navigation slide transitions, visibility
 * tracking for list items and layout nodes, text line measuring, HTML formatting and Koin view
 * model lookup. Most functions stand alone and share no state. The only chain of calls is
 * formatHtml, which passes text through uTubeFixHTML, which in turn calls uTubeMatches. Modifiers
 * built with composed keep their own remembered state for each element they are applied to, so two
 * elements using the same modifier never share flags.
 */
package com.elsavia.core.ui.compose.designsystem.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.text.Html
import android.text.Spanned
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import com.elsavia.data.utils.dipToPx
import fr.elsavia.designsystem.size.FontSize
import java.util.regex.Pattern
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * Draws a rounded outline that is open on one side. When removeTop is false, only the top branch
 * runs, whatever removeBottom is, giving a top edge, two top corners and full-height sides with
 * the bottom left open. When only removeTop is true, the mirror shape is drawn with the top left
 * open. When both are true, nothing is drawn.
 */
fun Modifier.borderRoundedPartial(
    strokeWidth: Dp,
    color: Color,
    cornerRadius: Dp,
    removeTop: Boolean = false,
    removeBottom: Boolean = false
): Modifier = composed {
    val density = LocalDensity.current
    val strokeWidthPx = with(density) { strokeWidth.toPx() }
    // The draw lambda is remembered on its inputs so a new closure is built only when one of them
    // changes. The corner radius is converted inside the draw scope, so it uses that scope's
    // density.
    val onDraw: DrawScope.() -> Unit = remember(cornerRadius, removeTop, color, strokeWidthPx, removeBottom) {
        {
            val width = size.width
            val height = size.height
            val radius = cornerRadius.toPx()

            if (!removeTop) {
                // Draw top line
                drawLine(
                    color = color,
                    start = Offset(radius, 0f),
                    end = Offset(width - radius, 0f),
                    strokeWidth = strokeWidthPx
                )

                // Draw top corners
                drawArc(
                    color = color,
                    startAngle = 180f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset.Zero,
                    size = Size(radius * 2, radius * 2),
                    style = Stroke(width = strokeWidthPx)
                )
                drawArc(
                    color = color,
                    startAngle = 270f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(width - radius * 2, 0f),
                    size = Size(radius * 2, radius * 2),
                    style = Stroke(width = strokeWidthPx)
                )

                // Draw side lines (from the radius down)
                drawLine(
                    color = color,
                    start = Offset(0f, radius),
                    end = Offset(0f, height),
                    strokeWidth = strokeWidthPx
                )
                drawLine(
                    color = color,
                    start = Offset(width, radius),
                    end = Offset(width, height),
                    strokeWidth = strokeWidthPx
                )
            } else if (!removeBottom) {
                // Draw bottom line
                drawLine(
                    color = color,
                    start = Offset(radius, height),
                    end = Offset(width - radius, height),
                    strokeWidth = strokeWidthPx
                )

                // Draw bottom corners
                drawArc(
                    color = color,
                    startAngle = 90f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(0f, height - radius * 2),
                    size = Size(radius * 2, radius * 2),
                    style = Stroke(width = strokeWidthPx)
                )
                drawArc(
                    color = color,
                    startAngle = 0f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(width - radius * 2, height - radius * 2),
                    size = Size(radius * 2, radius * 2),
                    style = Stroke(width = strokeWidthPx)
                )

                // Draw side lines (down to the radius)
                drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(0f, height - radius),
                    strokeWidth = strokeWidthPx
                )
                drawLine(
                    color = color,
                    start = Offset(width, 0f),
                    end = Offset(width, height - radius),
                    strokeWidth = strokeWidthPx
                )
            }
        }
    }
    Modifier.drawBehind(onDraw)
}

fun ComposeView.setCompositionStrategy() {
    // Dispose of the Composition when the view's LifecycleOwner
    // is destroyed
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
}

/**
 * Walks the chain of ContextWrapper base contexts until it reaches an Activity. It returns null
 * for a null receiver or when the chain ends in a context that is neither an Activity nor a
 * wrapper.
 */
fun Context?.extractActivity(): Activity? {
    var context: Context? = this
    while (true) {
        when (context) {
            is Activity -> return context
            is ContextWrapper -> context = context.baseContext
            else -> return null
        }
    }
}

/**
 * Clears focus when the soft keyboard is closed while this element holds focus, but only if the
 * keyboard was open at some point since focus was gained. Without that flag, a field that gains
 * focus while the keyboard is still hidden would lose focus at once on the effect's first run.
 */
@OptIn(ExperimentalLayoutApi::class)
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {
    var isFocused by remember { mutableStateOf(false) }
    var keyboardAppearedSinceLastFocused by remember { mutableStateOf(false) }

    // IME visibility is read only while focused, so unfocused elements do not recompose on
    // keyboard changes and start no effect.
    if (isFocused) {
        val imeIsVisible = WindowInsets.isImeVisible
        val focusManager = LocalFocusManager.current
        // Keyed on visibility, the effect restarts on every keyboard show or hide. Hiding it after
        // it has appeared is the only case that clears focus.
        LaunchedEffect(imeIsVisible) {
            if (imeIsVisible) {
                keyboardAppearedSinceLastFocused = true
            } else if (keyboardAppearedSinceLastFocused) {
                focusManager.clearFocus()
            }
        }
    }

    this.onFocusEvent {
        if (isFocused != it.isFocused) {
            isFocused = it.isFocused
            if (isFocused) {
                // Gaining focus resets the flag, so a keyboard seen during an earlier focus
                // session cannot trigger a clear.
                keyboardAppearedSinceLastFocused = false
            }
        }
    }
}

/**
 * Slides the navigation destination in toward the given direction over a linear-time tween of
 * animationDuration milliseconds, 400 by default.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.slideIntoAnimation(direction: SlideDirection, animationDuration : Int = 400) : EnterTransition{
    return slideIntoContainer(
        animationSpec =tween(animationDuration),
        towards = direction)
}

fun AnimatedContentTransitionScope<NavBackStackEntry>.slideOutOfAnimation(direction: SlideDirection, animationDuration : Int = 400) : ExitTransition{
    return slideOutOfContainer(
        animationSpec =tween(animationDuration),
        towards = direction)
}
@Suppress("unused")
fun Modifier.conditional(condition: Boolean, ifTrue: Modifier.() -> Modifier, ifFalse: Modifier.() -> Modifier = { this }): Modifier {
    return if (condition) {
        then(ifTrue(Modifier))
    } else {
        then(ifFalse(Modifier))
    }
}

@Composable
fun isItemVisible(index : Int, listState : LazyListState): Boolean {
    // derivedStateOf recomputes the fully visible indexes only when the list layout info it reads
    // changes. Recomposition follows only when the resulting list differs. It is remembered
    // without keys, so it keeps the listState seen at first composition.
    val visibleItemIndexes : List<Int> = remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val visibleItemsInfo = layoutInfo.visibleItemsInfo

            if (visibleItemsInfo.isEmpty()) {
                emptyList()
            } else {
                val fullyVisibleItemsInfo = visibleItemsInfo.toMutableList()

                val lastItem = fullyVisibleItemsInfo.last()

                // Example: with a start offset of 0 and an end offset of 1000, a last item at
                // offset 900 with size 200 ends at 1100, so it is dropped as cut off.
                val viewportHeight = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset

                if (lastItem.offset + lastItem.size > viewportHeight) {
                    fullyVisibleItemsInfo.removeAt(fullyVisibleItemsInfo.lastIndex)
                }

                // Only the first and last entries are checked for clipping, and after the last is
                // removed the list may be empty, which is why firstOrNull is used.
                val firstItemIfLeft = fullyVisibleItemsInfo.firstOrNull()
                if (firstItemIfLeft != null && firstItemIfLeft.offset < layoutInfo.viewportStartOffset) {
                    fullyVisibleItemsInfo.removeAt(0)
                }

                fullyVisibleItemsInfo.map { it.index }
            }
        }
    }.value
    return visibleItemIndexes.contains(index)
}

// Skips the first launch and runs block only when key changes afterwards
@Composable
@Suppress("UNUSED")
fun UpdateEffect(
    key: Any,
    block: suspend CoroutineScope.() -> Unit
) {
    // Despite its name, this flag becomes true after the first launch has been skipped. Every
    // later launch then runs block.
    var isFirst by remember { mutableStateOf(false) }
    val effect: suspend CoroutineScope.() -> Unit = remember(block) {
        {
            if (isFirst) {
                block()
            } else {
                isFirst = true
            }
        }
    }
    // The effect restarts when either key or block changes. A new block instance therefore also
    // runs once the first launch has passed.
    LaunchedEffect(key, effect)
}

/**
 * Turns YouTube iframes into thumbnail links, then replaces the two-character text backslash-n,
 * not a real newline, with <br/> before parsing. Flag 0 selects the legacy HTML parsing mode.
 */
fun String.formatHtml(): Spanned {
    val htmlWithoutImagesLink = uTubeFixHTML(this)
    return Html.fromHtml(htmlWithoutImagesLink.replace("\\n", "<br/>"), 0)
}

// Replaces YouTube iframes with a thumbnail linking to the video
fun uTubeFixHTML(htmlText: String): String {
    var ret: String = htmlText
    // The (?s) flag lets the lazy match span line breaks, so each iframe from its opening tag to
    // the first closing tag is found.
    val Re = "(?s)<iframe.*?</iframe>"
    val lst: List<String> = uTubeMatches(Re, htmlText)
    if (lst.isNotEmpty()) {
        for (s in lst) {
            val lIds =
                uTubeMatches("((?<=(v|V)/)|(?<=be/)|(?<=(\\?|\\&)v=)|(?<=embed/))([\\w-]++)", s)
            // An iframe with no recognised id is left untouched. Only the first id found in each
            // iframe is used.
            if (lIds.isNotEmpty()) {
                val html =
                    "<p style=\"text-align: center\"><a href=\"https://www.youtube.com/watch?v=" + lIds[0]
                val html2 = "https://img.youtube.com/vi/${lIds[0]}/0.jpg"
                // String.replace swaps every identical copy of this iframe. A repeated entry later
                // in the list then finds nothing left to replace.
                ret = ret.replace(
                    s, "$html\"><img src=\"$html2\" alt=\"\" width=\"${"300"}\" /></a></p>" +
                            "<p style=\"text-align: center\">Tap sur l'image pour lancer la vidéo</p>"
                )
            }
        }
    }
    return ret
}

/**
 * Compiles the pattern on each call, case-insensitively, and returns every full match in order, or
 * an empty list when nothing matches.
 */
fun uTubeMatches(regex: String, text: String): List<String> {
    val pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
    val matcher = pattern.matcher(text)
    val matches: MutableList<String> = ArrayList()
    while (matcher.find()) {
        matches.add(matcher.group())
    }
    return matches
}

/**
 * The line is drawn before drawContent, so the content paints over it. It always sits at x = 0,
 * the left edge, even in right-to-left layouts.
 */
fun Modifier.drawVerticalBorderStart(strokeWidth: Dp, color: Color): Modifier = this.drawWithCache {
    onDrawWithContent {
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(0f, size.height),
            strokeWidth = strokeWidth.toPx()
        )
        drawContent()
    }
}

/**
 * Returns the largest line count among the texts when each is laid out at a width of the screen
 * width divided by parentViewRatioInScreen. Example: 360 dp divided by 3 gives 120 dp, converted
 * to pixels. The style sets only the font size, and the result is at least 1, even for an empty
 * list.
 */
fun getMaxLineCount(
    localDensity: Density,
    fontFamilyResolver: FontFamily.Resolver,
    configuration: Configuration,
    context: Context,
    textList: List<String>,
    parentViewRatioInScreen : Float = 3f,
    fontSize: TextUnit = FontSize.SMALL_2
): Int {

    var nbLine = 1
    val paragraphWidth = (configuration.screenWidthDp / parentViewRatioInScreen).dipToPx(context)

    textList.forEach {
        val paragraph = Paragraph(
            text = it,
            style = TextStyle(fontSize = fontSize),
            constraints = Constraints(
                maxWidth = paragraphWidth
            ),
            density = localDensity,
            fontFamilyResolver = fontFamilyResolver,
        )
        nbLine = max(nbLine, paragraph.lineCount)
    }

    return nbLine
}

@Composable
fun getMaxLineCountByParentPx(
    localDensity: Density,
    fontFamilyResolver: FontFamily.Resolver,
    textList: List<String>,
    parentWidthPx : Int,
    fontSize: TextUnit = FontSize.SMALL_2
): Int {
    // The list must not be empty, because first() throws otherwise. Each text is laid out with the
    // ambient text style with its size replaced, at the given pixel width.
    var nbLine = Paragraph(
        text = textList.first(),
        style = LocalTextStyle.current.copy(fontSize = fontSize),
        constraints = Constraints(
            maxWidth = parentWidthPx
        ),
        density = localDensity,
        fontFamilyResolver = fontFamilyResolver,
    ).lineCount

    for (i in 1 until textList.size) {
        nbLine = max(Paragraph(
            text = textList[i],
            style = LocalTextStyle.current.copy(fontSize = fontSize),
            constraints = Constraints(
                maxWidth = parentWidthPx
            ),
            density = localDensity,
            fontFamilyResolver = fontFamilyResolver,
        ).lineCount, nbLine)
    }
    return nbLine
}

/**
 * Reports visibility changes against the parent's bounds in root coordinates. threshold is a
 * percentage of this node's height. Example: a height of 200 with a threshold of 50 gives 100 px,
 * and the node counts as visible only when more than 100 px of it fall between the parent's top
 * and bottom.
 */
fun Modifier.isVisible(threshold: Int, onVisibilityChange: (Boolean) -> Unit): Modifier = this.composed {
    var visible by remember { mutableStateOf(false) }
    val onPositioned: (LayoutCoordinates) -> Unit = remember(threshold, onVisibilityChange) {
        { layoutCoordinates ->
            val bounds = layoutCoordinates.size.height
            // Integer arithmetic, so the fraction rounds down to whole pixels.
            val scopedThreshold = threshold * bounds / 100

            val pointInWindow: Float = layoutCoordinates.positionInRoot().y
            val pointAtBottomInWindow = pointInWindow + bounds

            val parentBounds = layoutCoordinates.parentLayoutCoordinates?.boundsInRoot()
            // Without parent coordinates no check is made and the last state is kept.
            parentBounds?.let {

                val partialAreaVisibleFromBottom = (parentBounds.bottom - pointInWindow) > scopedThreshold
                        && parentBounds.top < pointAtBottomInWindow - scopedThreshold

                // The callback fires only on transitions, so repeated layout passes in the same
                // state stay silent.
                if (partialAreaVisibleFromBottom) {
                    if (!visible) {
                        visible = true
                        onVisibilityChange(true)
                    }
                } else {
                    if (visible) {
                        visible = false
                        onVisibilityChange(false)
                    }
                }
            }
        }
    }
    Modifier.onGloballyPositioned(onPositioned)
}

/**
 * While updates are not allowed, a clickable layer sends taps to onRequestUnlock. Otherwise the
 * chain is left unchanged.
 */
fun Modifier.mfaLocked(
    allowUpdate: Boolean,
    onRequestUnlock: () -> Unit
): Modifier = this.then(
    if (!allowUpdate) {
        Modifier.clickable { onRequestUnlock() }
    } else {
        Modifier
    }
)


fun Modifier.dismissKeyboardOnTap(
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?
): Modifier = pointerInput(Unit) {
    detectTapGestures(
        onTap = { _ ->
            focusManager.clearFocus(force = true)
            keyboardController?.hide()
        }
    )
}

@OptIn(KoinInternalApi::class)
@Composable
inline fun <reified T : ViewModel> koinFragmentActivityViewModel(
    qualifier: Qualifier? = null,
    key: String? = null,
    scope: Scope = currentKoinScope(),
    noinline parameters: ParametersDefinition? = null
): T {
    // The current activity must be a FragmentActivity, or the cast fails. Resolving against its
    // ViewModelStore makes every caller in that activity share one instance for each class and
    // key.
    val currentActivity = (LocalActivity.current as FragmentActivity)

    val extras = defaultExtras(currentActivity)
    return resolveViewModel(
        vmClass = T::class,
        viewModelStore = currentActivity.viewModelStore,
        key = key,
        extras = extras,
        qualifier = qualifier,
        scope = scope,
        parameters = parameters
    )
}
@Composable
fun PaddingValues.imeAwareBottomPadding(): Dp {
    val density = LocalDensity.current
    val imeBottomPx = WindowInsets.ime.getBottom(density)
    val imeBottomDp = with(density) { imeBottomPx.toDp() }

    // Si le clavier est visible, on prend sa hauteur ; sinon on reprend le padding existant
    return if (imeBottomDp > 0.dp) {
        imeBottomDp
    } else {
        this.calculateBottomPadding()
    }
}

/**
 * Example: a scale of 1.3 adds about 36.7 dp, from 100 × 0.29 / 0.79. A scale of 1.5 adds about 62
 * dp, and a scale of 2.0 adds 30 + 100 = 130 dp.
 */
fun scaledHeightForFontSize(height: Dp, fontScale: Float): Dp {
    return when {
        fontScale <= 1.01f ->
            // rien : même hauteur
            height

        fontScale <= 1.5f ->
            // 1.01 → 1.5 : progression linéaire
            height + (100 * ((fontScale - 1.01f) / 0.78999996f)).dp

        else ->
            // >1.5 : +30 dp puis pente de 200 dp par unité d'échelle
            (height + 30.dp) + ((fontScale - 1.5f) * 200).dp
    }
}
