/*
 * Draws the design system's pill-shaped call-to-action buttons. Each public composable fixes the
 * colors, outline flag and border width of one button style and forwards the rest to the private
 * CallToActionButton. CallToActionButton derives height, text size, icon size and horizontal
 * padding from CTASize and picks enabled or disabled colors. It then lays out a single Row holding
 * either a loader, or a start icon, one or two text lines, an end icon and an optional count
 * badge. Disabled or loading buttons keep their click handler attached, but the handler only calls
 * back when the button is enabled and not loading.
 */
package com.elsavia.core.ui.compose.designsystem

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elsavia.core.ui.compose.AutoResizableText
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.CircularLoaderSize

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Light primary style with no border and gray disabled colors. It is the only wrapper that
 * forwards iconStartColor and badge, so the count badge can only appear through this function.
 * Because iconColor takes precedence over iconStartColor, iconStartColor only tints the start icon
 * when iconColor is null.
 */
@Composable
fun ButtonPrimary(
    modifier: Modifier = Modifier,
    size: CTASize = CTASize.XLarge,
    enabled: Boolean = true,
    @DrawableRes iconStart: Int? = null,
    @DrawableRes iconEnd: Int? = null,
    iconColor: Color? = null,
    iconStartColor: Color? = null,
    iconSize: Dp? = null,
    text: String? = null,
    textSize: TextUnit? = null,
    textColor: Color = MaterialTheme.dsColorsV2.buttonPrimaryLightForeground,
    autoResizeText: Boolean = false,
    additionalText: String? = null,
    backgroundColor: Color = MaterialTheme.dsColorsV2.buttonPrimaryLightBackground,
    isLoading: Boolean = false,
    badge: Int? = null,
    onClick: () -> Unit
) = CallToActionButton(
    modifier = modifier,
    clickAction = onClick,
    size = size,
    isEnabled = enabled,
    iconStart = iconStart,
    iconEnd = iconEnd,
    iconColor = iconColor,
    iconStartColor = iconStartColor,
    iconSize = iconSize,
    text = text,
    textSize = textSize,
    textColor = textColor,
    disabledBackgroundColor = MaterialTheme.dsColorsV2.gray.gray300,
    disabledTextColor = MaterialTheme.dsColorsV2.gray.gray800,
    borderWidth = 0.dp,
    autoResizeText = autoResizeText,
    additionalText = additionalText,
    backgroundColor = backgroundColor,
    showLoader = isLoading,
    badge = badge
)

/**
 * Filled style with no border. The text color is fixed to the dark foreground token, so callers
 * can change the background but not the label color.
 */
@Composable
fun ButtonSecondary(
    modifier: Modifier = Modifier,
    size: CTASize = CTASize.XLarge,
    enabled: Boolean = true,
    @DrawableRes iconStart: Int? = null,
    @DrawableRes iconEnd: Int? = null,
    iconColor: Color? = null,
    iconSize: Dp? = null,
    text: String? = null,
    textSize: TextUnit? = null,
    autoResizeText: Boolean = false,
    additionalText: String? = null,
    backgroundColor: Color = MaterialTheme.dsColorsV2.buttonPrimaryDarkBackground,
    isLoading: Boolean = false,
    onClick: () -> Unit
) = CallToActionButton(
    modifier = modifier,
    clickAction = onClick,
    size = size,
    isEnabled = enabled,
    iconStart = iconStart,
    iconEnd = iconEnd,
    iconColor = iconColor,
    iconSize = iconSize,
    text = text,
    textSize = textSize,
    disabledBackgroundColor = MaterialTheme.dsColorsV2.gray.gray300,
    textColor = MaterialTheme.dsColorsV2.buttonPrimaryDarkForeground,
    disabledTextColor = MaterialTheme.dsColorsV2.gray.gray800,
    borderWidth = 0.dp,
    autoResizeText = autoResizeText,
    additionalText = additionalText,
    backgroundColor = backgroundColor,
    showLoader = isLoading,
)

/**
 * Outlined style with a fixed 1dp deepBlue800 stroke. disabledStrokeColor is left at the
 * transparent default, so the border disappears while disabled and only the gray disabled
 * background remains.
 */
@Composable
fun ButtonPrimaryOutlined(
    modifier: Modifier = Modifier,
    size: CTASize = CTASize.XLarge,
    enabled: Boolean = true,
    @DrawableRes iconStart: Int? = null,
    @DrawableRes iconEnd: Int? = null,
    iconColor: Color? = null,
    iconSize: Dp? = null,
    text: String? = null,
    textSize: TextUnit? = null,
    autoResizeText: Boolean = false,
    additionalText: String? = null,
    backgroundColor: Color = MaterialTheme.dsColorsV2.buttonPrimaryDarkBackground,
    isLoading: Boolean = false,
    onClick: () -> Unit
) = CallToActionButton(
    modifier = modifier,
    clickAction = onClick,
    size = size,
    isEnabled = enabled,
    isOutline = true,
    iconStart = iconStart,
    iconEnd = iconEnd,
    iconColor = iconColor,
    iconSize = iconSize,
    text = text,
    textSize = textSize,
    strokeColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
    disabledBackgroundColor = MaterialTheme.dsColorsV2.gray.gray300,
    textColor = MaterialTheme.dsColorsV2.textPrimary,
    disabledTextColor = MaterialTheme.dsColorsV2.gray.gray800,
    borderWidth = 1.dp,
    autoResizeText = autoResizeText,
    additionalText = additionalText,
    backgroundColor = backgroundColor,
    showLoader = isLoading,
)

/**
 * Outlined style whose stroke color and border width are set by the caller. Passing a borderWidth
 * of 0.dp gives no visible outline even though isOutline is true.
 */
@Composable
fun ButtonSecondaryOutlined(
    modifier: Modifier = Modifier,
    size: CTASize = CTASize.XLarge,
    enabled: Boolean = true,
    @DrawableRes iconStart: Int? = null,
    @DrawableRes iconEnd: Int? = null,
    iconColor: Color? = null,
    iconSize: Dp? = null,
    text: String? = null,
    textSize: TextUnit? = null,
    autoResizeText: Boolean = false,
    additionalText: String? = null,
    strokeColor: Color = MaterialTheme.dsColorsV2.purple.purple500,
    backgroundColor: Color = MaterialTheme.dsColorsV2.buttonPrimaryDarkBackground,
    isLoading: Boolean = false,
    borderWidth: Dp = 1.dp,
    onClick: () -> Unit
) = CallToActionButton(
    modifier = modifier,
    clickAction = onClick,
    size = size,
    isEnabled = enabled,
    isOutline = true,
    iconStart = iconStart,
    iconEnd = iconEnd,
    iconColor = iconColor,
    iconSize = iconSize,
    text = text,
    textSize = textSize,
    disabledBackgroundColor = MaterialTheme.dsColorsV2.gray.gray300,
    textColor = MaterialTheme.dsColorsV2.buttonPrimaryDarkForeground,
    disabledTextColor = MaterialTheme.dsColorsV2.gray.gray800,
    strokeColor = strokeColor,
    borderWidth = borderWidth,
    autoResizeText = autoResizeText,
    additionalText = additionalText,
    backgroundColor = backgroundColor,
    showLoader = isLoading,
)

/**
 * Filled tertiary style, and the only wrapper that forwards a content description for the start
 * icon. The end icon's description is always an empty string inside CallToActionButton.
 */
@Composable
fun ButtonTertiary(
    modifier: Modifier = Modifier,
    size: CTASize = CTASize.XLarge,
    enabled: Boolean = true,
    @DrawableRes iconStart: Int? = null,
    @DrawableRes iconEnd: Int? = null,
    iconColor: Color? = null,
    iconStartContentDescription: String? = "",
    iconSize: Dp? = null,
    text: String? = null,
    textSize: TextUnit? = null,
    autoResizeText: Boolean = false,
    additionalText: String? = null,
    backgroundColor: Color = MaterialTheme.dsColorsV2.backgroundTertiary,
    isLoading: Boolean = false,
    onClick: () -> Unit
) = CallToActionButton(
    modifier = modifier,
    clickAction = onClick,
    size = size,
    isEnabled = enabled,
    iconStart = iconStart,
    iconEnd = iconEnd,
    iconColor = iconColor,
    iconStartContentDescription = iconStartContentDescription,
    iconSize = iconSize,
    text = text,
    textSize = textSize,
    disabledBackgroundColor = MaterialTheme.dsColorsV2.gray.gray300,
    textColor = MaterialTheme.dsColorsV2.buttonPrimaryDarkForeground,
    disabledTextColor = MaterialTheme.dsColorsV2.gray.gray800,
    borderWidth = 0.dp,
    autoResizeText = autoResizeText,
    additionalText = additionalText,
    backgroundColor = backgroundColor,
    showLoader = isLoading,
)

/** Outline CTA */
@Composable
fun ButtonOutline(
    modifier: Modifier = Modifier,
    size: CTASize = CTASize.XLarge,
    enabled: Boolean = true,
    @DrawableRes iconStart: Int? = null,
    @DrawableRes iconEnd: Int? = null,
    iconColor: Color? = null,
    iconSize: Dp? = null,
    text: String? = null,
    textSize: TextUnit? = null,
    autoResizeText: Boolean = false,
    additionalText: String? = null,
    isLoading: Boolean = false,
    onClick: () -> Unit
) = CallToActionButton(
    modifier = modifier,
    clickAction = onClick,
    size = size,
    isEnabled = enabled,
    isOutline = true,
    iconStart = iconStart,
    iconEnd = iconEnd,
    iconColor = iconColor,
    iconSize = iconSize,
    text = text,
    textSize = textSize,
    backgroundColor = MaterialTheme.dsColorsV2.transparent,
    strokeColor = MaterialTheme.dsColorsV2.buttonPrimaryLightBorder,
    textColor = MaterialTheme.dsColorsV2.textPrimary,
    disabledBackgroundColor = MaterialTheme.dsColorsV2.transparent,
    disabledStrokeColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
    disabledTextColor = MaterialTheme.dsColorsV2.textSecondary,
    borderWidth = 2.dp,
    autoResizeText = autoResizeText,
    additionalText = additionalText,
    showLoader = isLoading,
)

/**
 * Filled style that defaults to Medium rather than XLarge. It passes no disabled colors, so a
 * disabled button falls back to CallToActionButton's defaults: a deepBlue500 background with white
 * text and white icons.
 */
@Composable
fun CTAPrimary(
    modifier: Modifier = Modifier,
    size: CTASize = CTASize.Medium,
    enabled: Boolean = true,
    @DrawableRes iconStart: Int? = null,
    @DrawableRes iconEnd: Int? = null,
    iconColor: Color? = null,
    iconSize: Dp? = null,
    text: String? = null,
    textSize: TextUnit? = null,
    autoResizeText: Boolean = false,
    additionalText: String? = null,
    backgroundColor: Color = MaterialTheme.dsColorsV2.orange.orange800,
    isLoading: Boolean = false,
    onClick: () -> Unit
) = CallToActionButton(
    modifier = modifier,
    clickAction = onClick,
    size = size,
    isEnabled = enabled,
    iconStart = iconStart,
    iconEnd = iconEnd,
    iconColor = iconColor,
    iconSize = iconSize,
    text = text,
    textSize = textSize,
    borderWidth = 0.dp,
    autoResizeText = autoResizeText,
    additionalText = additionalText,
    backgroundColor = backgroundColor,
    showLoader = isLoading,
)

/**
 * Outlined style with a 1dp stroke and caller-chosen text, stroke and background colors. No
 * disabled colors are passed, so when disabled the stroke turns transparent, the background
 * becomes deepBlue500 and the text turns white.
 */
@Composable
fun CTASecondary(
    modifier: Modifier = Modifier,
    size: CTASize = CTASize.Medium,
    enabled: Boolean = true,
    @DrawableRes iconStart: Int? = null,
    @DrawableRes iconEnd: Int? = null,
    iconColor: Color? = null,
    iconSize: Dp? = null,
    text: String? = null,
    textSize: TextUnit? = null,
    autoResizeText: Boolean = false,
    additionalText: String? = null,
    strokeColor: Color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
    textColor: Color = MaterialTheme.dsColorsV2.textPrimary,
    backgroundColor: Color = MaterialTheme.dsColorsV2.transparent,
    isLoading: Boolean = false,
    onClick: () -> Unit
) = CallToActionButton(
    modifier = modifier,
    clickAction = onClick,
    size = size,
    isOutline = true,
    isEnabled = enabled,
    iconStart = iconStart,
    iconEnd = iconEnd,
    iconColor = iconColor,
    iconSize = iconSize,
    text = text,
    textSize = textSize,
    textColor = textColor,
    strokeColor = strokeColor,
    borderWidth = 1.dp,
    autoResizeText = autoResizeText,
    additionalText = additionalText,
    backgroundColor = backgroundColor,
    showLoader = isLoading,
)

/**
 * Shared renderer behind every public button. A null value for textSize or iconSize means the
 * value is taken from size. isOutline decides whether strokeColor is drawn at all. showLoader
 * replaces all content with a spinner and blocks clicks.
 */
@SuppressLint("ResourceType")
@Composable
private fun CallToActionButton(
    modifier: Modifier = Modifier,
    size: CTASize = CTASize.Medium,
    isOutline: Boolean = false,
    isEnabled: Boolean = true,
    @DrawableRes iconStart: Int? = null,
    @DrawableRes iconEnd: Int? = null,
    iconColor: Color? = null,
    iconStartColor: Color? = null,
    iconStartContentDescription: String? = "",
    iconSize: Dp? = null,
    text: String? = null,
    textSize: TextUnit? = null,
    autoResizeText: Boolean = false,
    additionalText: String? = null,
    backgroundColor: Color = MaterialTheme.dsColorsV2.orange.orange800,
    disabledBackgroundColor: Color = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
    strokeColor: Color = MaterialTheme.dsColorsV2.transparent,
    disabledStrokeColor: Color = MaterialTheme.dsColorsV2.transparent,
    textColor: Color = MaterialTheme.dsColorsV2.white,
    disabledTextColor: Color = MaterialTheme.dsColorsV2.white,
    showLoader: Boolean = false,
    clickAction: () -> Unit,
    borderWidth: Dp = 1.dp,
    badge: Int? = null
) {
    // The radius is far larger than any height chosen below (the largest is 60dp). Compose clamps
    // each corner to half the smaller side, so both ends come out fully round; a 40dp-high button,
    // for example, gets 20dp corners.
    val shape = RoundedCornerShape(1000.dp)

    // An explicit textSize always wins. Otherwise the token sizes SM to XL map to FontSize tokens
    // and the older named sizes map to literal sp values; for example, Small with a null textSize
    // gives 15.sp. The when has no else branch, so every new CTASize value must be added here for
    // the code to compile.
    fun getTextSize(): TextUnit {
        return textSize ?: when (size) {
            CTASize.SM -> FontSize.TEXT_SM
            CTASize.MD -> FontSize.TEXT_SM
            CTASize.LG -> FontSize.TEXT_MD
            CTASize.XL -> FontSize.TEXT_LG

            CTASize.Large -> 17.sp
            CTASize.Medium -> 17.sp
            CTASize.Small -> 15.sp
            CTASize.ExtraSmall -> 15.sp
            CTASize.HeaderCard -> 13.sp
            CTASize.XXSmall -> 12.sp
            CTASize.XLarge -> FontSize.TEXT_MD
        }
    }

    // Same override rule as the text size: a non-null iconSize is used as is. Otherwise, for
    // example, Medium gives 22dp and HeaderCard gives 10dp. Adding a CTASize value also requires a
    // branch here.
    fun getIcSize(): Dp {
        return iconSize
            ?: when (size) {
                CTASize.SM -> 20.dp
                CTASize.MD -> 20.dp
                CTASize.LG -> 20.dp
                CTASize.XL -> 24.dp

                CTASize.Large -> 24.dp
                CTASize.Medium -> 22.dp
                CTASize.Small -> 16.dp
                CTASize.ExtraSmall -> 16.dp
                CTASize.HeaderCard -> 10.dp
                CTASize.XXSmall -> 10.dp
                CTASize.XLarge -> 24.dp
            }
    }

    // Height cannot be overridden by the caller. It serves as the minimum height, as the minimum
    // width of icon-only buttons, and as the loader's size. XLarge (52dp) and XL (60dp) differ, so
    // the two naming families are not interchangeable.
    fun getHeight(): Dp {
        return when (size) {
            CTASize.SM -> 36.dp
            CTASize.MD -> 44.dp
            CTASize.LG -> 52.dp
            CTASize.XL -> 60.dp

            CTASize.Large -> 48.dp
            CTASize.Medium -> 40.dp
            CTASize.Small -> 32.dp
            CTASize.ExtraSmall -> 32.dp
            CTASize.HeaderCard -> 30.dp
            CTASize.XXSmall -> 24.dp
            CTASize.XLarge -> 52.dp
        }
    }


    // Only the four token sizes use Spacing values; every other size falls to the else branch and
    // gets 24dp. This padding is skipped entirely for icon-only buttons.
    fun getHorizontalPadding(): Dp {
        return when (size) {
            CTASize.SM -> Spacing.LG
            CTASize.MD -> Spacing.XL
            CTASize.LG -> Spacing.XL_2
            CTASize.XL -> Spacing.XL_3

            else -> 24.dp
        }
    }

    // Exactly one icon and no text
    val isIconOnly = (iconStart != null && iconEnd == null || iconStart == null && iconEnd != null)
            && text == null && additionalText == null

    // The border color is transparent whenever isOutline is false. In that case a non-zero
    // borderWidth draws nothing visible, and the border modifier does not change layout size
    // either way.
    val colorBg = if (isEnabled) backgroundColor else disabledBackgroundColor
    val colorBorder = if (isOutline) {
        if (isEnabled) strokeColor else disabledStrokeColor
    } else MaterialTheme.dsColorsV2.transparent

    // Modifier order matters here. The background and border are drawn before clip and clickable,
    // so the ripple is clipped to the pill shape. The padding comes after clickable, so the whole
    // pill, padding included, reacts to taps. The defaultMinSize call makes an icon-only Medium
    // button at least 40 by 40 dp, which with the shape above gives a circle; other buttons get at
    // least 32dp of width.
    Row(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .defaultMinSize(minWidth = if (isIconOnly) getHeight() else 32.dp, minHeight = getHeight())
            .background(
                color = colorBg,
                shape = shape
            )
            .border(
                width = borderWidth,
                color = colorBorder,
                shape = shape
            )
            .clip(shape)
            .clickable {
                // The clickable modifier stays attached while disabled or loading, so a tap still
                // shows a ripple. The callback runs only when both conditions allow it.
                if (isEnabled && !showLoader) clickAction()
            }
            .padding(
                horizontal = if (isIconOnly) 0.dp else getHorizontalPadding(),
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinner replaces the icons, text and badge. It is sized to the full button height
        // minus 4dp of padding on each side and tinted with textColor even when the button is
        // disabled. The Row is measured from this content, so the button's width can change while
        // loading.
        if (showLoader) {
            CircularLoader(
                modifier = Modifier
                    .size(getHeight())
                    .padding(4.dp),
                size = CircularLoaderSize.SMALL,
                color = textColor
            )
        } else {
            //Ic Start
            iconStart?.let { res ->
                Image(
                    painter = painterResource(res),
                    contentDescription = iconStartContentDescription,
                    modifier = Modifier
                        .padding(end = if (isIconOnly) 0.dp else Spacing.DP_8)
                        .size(getIcSize()),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(
                        if (isEnabled) {
                            // The start icon tint checks iconColor, then iconStartColor, then
                            // textColor; a disabled button ignores all three and uses
                            // disabledTextColor. The end icon below skips iconStartColor and
                            // checks iconColor, then textColor.
                            iconColor ?: iconStartColor ?: textColor
                        } else disabledTextColor
                    )
                )
            }

            // The text has three cases. Text alone uses the size-derived font with Medium weight.
            // Text plus additionalText uses two lines with fixed sizes. additionalText with a null
            // text renders no text at all. The weight(1f) lets the text take the space left
            // between the icons.
            if (text != null && additionalText == null) {
                //  Label only
                AutoResizableText(
                    modifier = Modifier
                        .padding(vertical = Spacing.DP_8)
                        .weight(1f),
                    text = text,
                    autoSize = autoResizeText,
                    color = if (isEnabled) textColor else disabledTextColor,
                    fontSize = getTextSize(),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            } else if (text != null && additionalText != null) {
                // Label + additional text
                Column(modifier = Modifier
                    .padding(vertical = Spacing.DP_4)
                    .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                )
                {

                    // This main line uses a fixed 15.sp, so neither textSize nor size affects it
                    // when additionalText is present.
                    AutoResizableText(
                        text = text,
                        autoSize = autoResizeText,
                        color = if (isEnabled) textColor else disabledTextColor,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center
                    )

                    // This secondary line is fixed at 10.sp and shares the enabled or disabled
                    // color of the main line.
                    AutoResizableText(
                        text = additionalText,
                        autoSize = autoResizeText,
                        color = if (isEnabled) textColor else disabledTextColor,
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            //Ic End
            iconEnd?.let { res ->
                Image(
                    painter = painterResource(res),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = if (isIconOnly) 0.dp else Spacing.DP_8)
                        .size(getIcSize()),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(if (isEnabled) iconColor ?: textColor else disabledTextColor)
                )
            }
            // The badge is drawn only for a positive count; null, zero and negative values show
            // nothing. It sits after the end icon, inside the same Row, so it adds to the button's
            // measured width.
            badge?.let { count ->
                if (count > 0) {
                    // A white chip with small rounded corners and 4dp of outer padding, laid out
                    // as its own Row so the number stays centered.
                    Row(
                        modifier = Modifier
                            .padding(Spacing.DP_4)
                            .background(
                                color = MaterialTheme.dsColorsV2.white,
                                shape = RoundedCornerShape(Radius.XS),
                            ),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The count is shown as its plain decimal string with no cap. The line
                        // height is set from a different token than the font size, and together
                        // they determine the chip's height.
                        Text(
                            text = "$count",
                            modifier = Modifier.padding(horizontal = 4.dp),
                            fontSize = FontSize.TEXT_XS,
                            fontWeight = FontWeight.W500,
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            lineHeight = FontSize.TEXT_LG,
                        )
                    }
                }
            }
        }
    }
}
