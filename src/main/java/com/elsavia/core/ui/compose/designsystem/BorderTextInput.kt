/*
 * Provides bordered text inputs with a floating label, plus a look-alike read-only picker field
 * and a phone country chip. Every input overload sends its arguments to the private
 * BorderTextInputImpl, with different preset options. The impl keeps focus and password-visibility
 * state in remembered Compose state. An animated fraction from 0 to 1 drives both the label's
 * vertical offset and its font size. User edits are filtered by AllowedCharacters, cut to
 * maxLength and handed to onValueChanged. The shown text is always the caller's `text`, so the
 * caller must store the new value and pass it back for the field to change.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp

import com.elsavia.core.R
import com.elsavia.core.utils.alphanumeric
import com.elsavia.core.utils.digits
import com.elsavia.core.utils.letters
import com.elsavia.data.utils.CountryModel

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Takes an AnnotatedString hint so callers can style parts of the label. It does not expose
 * minLines, so the impl's default of 1 applies and the field stays single-line.
 */
@Composable
fun BorderTextInput(
    modifier: Modifier = Modifier,
    value: String = "",
    hint: AnnotatedString,
    error: String? = null,
    additionalText: String? = null,
    @DrawableRes
    iconStart: Int? = null,
    iconColor: Color? = null,
    isError: Boolean = false,
    isSuccess: Boolean = false,
    isLocked: Boolean = false,
    enabled: Boolean = true,
    allowedCharacters: AllowedCharacters = AllowedCharacters.All,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    maxLength: Int? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit
) {
    // The field is a controlled input: whatever onValueChange receives must come back as `value`,
    // or typing will appear to do nothing.
    BorderTextInputImpl(
        modifier = modifier,
        text = value,
        hint = hint,
        inputType = InputType.Text,
        error = error,
        isError = isError,
        isSuccess = isSuccess,
        isLocked = isLocked,
        iconColor = iconColor,
        additionalText = additionalText,
        iconStart = iconStart,
        enabled = enabled,
        maxLength = maxLength,
        allowedCharacters = allowedCharacters,
        capitalization = capitalization,
        keyboardType = keyboardType,
        imeAction = imeAction,
        keyboardActions = keyboardActions,
        onValueChanged = onValueChange
    )
}

/**
 * Same as the AnnotatedString overload, but it wraps a plain hint in an unstyled AnnotatedString
 * and forwards minLines. minLines also becomes maxLines in the impl, so a value of 3 gives a fixed
 * three-line box that still has singleLine = true.
 */
@Composable
fun BorderTextInput(
    modifier: Modifier = Modifier,
    value: String = "",
    hint: String,
    error: String? = null,
    additionalText: String? = null,
    @DrawableRes
    iconStart: Int? = null,
    iconColor: Color? = null,
    isError: Boolean = false,
    isSuccess: Boolean = false,
    isLocked: Boolean = false,
    enabled: Boolean = true,
    allowedCharacters: AllowedCharacters = AllowedCharacters.All,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    maxLength: Int? = null,
    minLines: Int = 1,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit
) {
    BorderTextInputImpl(
        modifier = modifier,
        text = value,
        hint = buildAnnotatedString { append(hint) },
        inputType = InputType.Text,
        error = error,
        isError = isError,
        isSuccess = isSuccess,
        isLocked = isLocked,
        iconColor = iconColor,
        additionalText = additionalText,
        iconStart = iconStart,
        enabled = enabled,
        maxLength = maxLength,
        minLines = minLines,
        allowedCharacters = allowedCharacters,
        capitalization = capitalization,
        keyboardType = keyboardType,
        imeAction = imeAction,
        keyboardActions = keyboardActions,
        onValueChanged = onValueChange
    )
}

/**
 * Sets isTextBoxLarge, so the impl turns off singleLine, allows unlimited lines and puts the
 * editable area inside a box at least 88dp tall. minLines here is only a lower bound.
 */
@Composable
fun BorderTextInputLarge(
    modifier: Modifier = Modifier,
    text: String = "",
    hint: String,
    error: String? = null,
    additionalText: String? = null,
    @DrawableRes
    iconStart: Int? = null,
    iconColor: Color? = null,
    isError: Boolean = false,
    isSuccess: Boolean = false,
    isLocked: Boolean = false,
    enabled: Boolean = true,
    allowedCharacters: AllowedCharacters = AllowedCharacters.All,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    maxLength: Int? = null,
    minLines: Int = 1,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChanged: (String) -> Unit
) {
    BorderTextInputImpl(
        modifier = modifier,
        text = text,
        hint = buildAnnotatedString { append(hint) },
        inputType = InputType.Text,
        error = error,
        isError = isError,
        isSuccess = isSuccess,
        isLocked = isLocked,
        iconColor = iconColor,
        additionalText = additionalText,
        iconStart = iconStart,
        enabled = enabled,
        maxLength = maxLength,
        minLines = minLines,
        allowedCharacters = allowedCharacters,
        capitalization = capitalization,
        keyboardType = keyboardType,
        imeAction = imeAction,
        keyboardActions = keyboardActions,
        onValueChanged = onValueChanged,
        isTextBoxLarge = true
    )
}

/**
 * Uses InputType.Password and KeyboardType.Password, which turns on masking, the visibility toggle
 * and the optional strength bar. The error, success and lock flags, capitalization and character
 * filtering are not forwarded, so they keep the impl defaults: no trailing status icon and no
 * filtering.
 */
@Composable
fun BorderPasswordInput(
    modifier: Modifier = Modifier,
    value: String = "",
    hint: String,
    passwordStrengthRating: Int? = null,
    passwordStrengthText: String? = null,
    additionalText: String? = null,
    error: String? = null,
    @DrawableRes
    iconStart: Int? = null,
    iconColor: Color? = null,
    enabled: Boolean = true,
    maxLength: Int? = null,
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit
) {
    BorderTextInputImpl(
        inputType = InputType.Password,
        modifier = modifier,
        text = value,
        hint = buildAnnotatedString { append(hint) },
        passwordStrengthRating = passwordStrengthRating,
        passwordStrengthText = passwordStrengthText,
        error = error,
        additionalText = additionalText,
        iconColor = iconColor,
        iconStart = iconStart,
        keyboardType = KeyboardType.Password,
        enabled = enabled,
        maxLength = maxLength,
        imeAction = imeAction,
        keyboardActions = keyboardActions,
        onValueChanged = onValueChange
    )
}

/**
 * Builds the shared layout for all text inputs as a Column. It holds a bordered Row (leading icon,
 * label over field, trailing icons), then optional strength text and bar, the error line and the
 * additional text, in that order.
 */
@Composable
private fun BorderTextInputImpl(
    modifier: Modifier = Modifier,
    text: String = "",
    hint: AnnotatedString,
    inputType: InputType,
    passwordStrengthRating: Int? = null,
    passwordStrengthText: String? = null,
    error: String? = null,
    additionalText: String? = null,
    @DrawableRes
    iconStart: Int? = null,
    iconColor: Color? = null,
    isError: Boolean = false,
    isSuccess: Boolean = false,
    isLocked: Boolean = false,
    enabled: Boolean = true,
    maxLength: Int? = null,
    minLines: Int = 1,
    allowedCharacters: AllowedCharacters = AllowedCharacters.All,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChanged: (String) -> Unit,
    isTextBoxLarge: Boolean = false,
) {
    // Written only by the BasicTextField's onFocusChanged. It drives the border width and colour
    // and keeps the label floated while the field is empty but focused.
    var isFocused by remember { mutableStateOf(false) }
    val isPassword = inputType == InputType.Password
    // Held in remember rather than rememberSaveable, so it goes back to hidden when the composable
    // leaves the composition or the activity is recreated.
    var isPasswordVisible by remember { mutableStateOf(false) }
    // Only the error text reads this local. Every other colour looks up MaterialTheme.dsColorsV2
    // again, and both paths give the same theme object.
    val colors = MaterialTheme.dsColorsV2
    // Floating label: moves up and shrinks when focused or filled
    val labelTransition = animateFloatAsState(
        targetValue = if (isFocused || text.isNotEmpty()) 1f else 0f,
        label = "LabelAnim",
    )
    // The Column gets the caller's modifier, so outer size and padding apply to the whole block,
    // helper texts included.
    Column(modifier = modifier) {
        // The border reacts only to focus: a thicker deep-blue stroke when focused, a thin purple
        // one otherwise. Error, success and lock states appear only through the trailing icon and
        // the helper texts.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 41.dp)
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                    shape = RoundedCornerShape(Radius.MD)
                )
                .border(
                    width = if (isFocused) Stroke.LARGE else Stroke.SMALL,
                    color = if (isFocused) {
                        MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                    } else {
                        MaterialTheme.dsColorsV2.purple.purple800
                    },
                    shape = RoundedCornerShape(Radius.MD),
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon is tinted with iconColor, or with textPrimary when iconColor is
            // null. Its empty content description gives screen readers nothing to read.
            if (iconStart != null) {
                Image(
                    painter = painterResource(iconStart),
                    contentDescription = "",
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(iconColor ?: MaterialTheme.dsColorsV2.textPrimary),
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .size(24.dp)
                )
            }
            // weight(1f) lets the label and field take whatever width the icons leave. Both
            // children sit stacked in the same Box, and the field's top padding makes room for the
            // floated label.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = Spacing.DP_16, vertical = Spacing.DP_12)
            ) {
                // The label moves between two offsets. At rest it sits at (14dp scaled +
                // SMALL_3)/2 − TEXT_SM/2. Floated it sits at −TEXT_XS/2, which lifts it above the
                // padded text line. For instance, with fontScale 1, SMALL_3 of 10sp and TEXT_SM of
                // 14sp, the rest offset is (14+10)/2 − 7 = 5dp. Multiplying 14dp by fontScale
                // makes the dp gap grow the same way the sp font sizes grow.
                Text(
                    modifier = Modifier
                        .offset(
                            y = lerp(
                                start = (
                                        (
                                                14.dp.times(
                                                    LocalDensity.current.fontScale
                                                ) + LocalDensity.current.run {
                                                    FontSize.SMALL_3.toDp()
                                                }
                                                ) / 2
                                        ) - (
                                        LocalDensity.current.run {
                                            FontSize.TEXT_SM.toDp()
                                        } / 2
                                        ),
                                stop = -(
                                        LocalDensity.current.run {
                                            FontSize.TEXT_XS.toDp()
                                        }
                                        ) / 2,
                                fraction = labelTransition.value
                            )
                        ),
                    text = hint,
                    fontWeight = FontWeight.Medium,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = lerp(
                        start = FontSize.TEXT_SM,
                        stop = FontSize.TEXT_XS,
                        fraction = labelTransition.value
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The field is composed after the label, so it draws over it. Its top padding uses
                // the same 14dp × fontScale as the label's rest offset, so the two stay aligned at
                // any font scale. When not large, maxLines equals minLines, so the box never grows
                // past its minimum.
                BasicTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { isFocused = it.isFocused }
                        .padding(top = 14.dp.times(LocalDensity.current.fontScale)),
                    value = text,
                    textStyle = TextStyle(
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_SM,
                        fontWeight = FontWeight.Medium
                    ),
                    keyboardOptions = KeyboardOptions(
                        capitalization = capitalization,
                        keyboardType = keyboardType,
                        imeAction = imeAction
                    ),
                    keyboardActions = keyboardActions,
                    singleLine = !isTextBoxLarge,
                    minLines = minLines,
                    maxLines = if (isTextBoxLarge) Int.MAX_VALUE else minLines,
                    visualTransformation = if (isPassword && !isPasswordVisible) {
                        // Masking changes only what is drawn. onValueChange and the caller still
                        // get the real characters.
                        PasswordVisualTransformation('\u002a')
                    } else {
                        // Used for non-password fields and for passwords the user has made visible
                        // with the eye icon.
                        VisualTransformation.None
                    },
                    onValueChange = { newValue ->
                        var filteredValue = when (allowedCharacters) {
                            // Filtering runs before truncation, so maxLength counts only the
                            // characters that are kept. For example, with maxLength 3, a typed
                            // "abcd" reaches the caller as "abc". A maxLength of 0 always yields
                            // "", and a negative one makes take() throw. AllowedCharacters.All and
                            // any other value fall to the else branch and pass through unchanged.
                            AllowedCharacters.Letters -> newValue.letters()
                            AllowedCharacters.Numeric -> newValue.digits()
                            AllowedCharacters.Alphanumeric -> newValue.alphanumeric()
                            else -> newValue
                        }
                        filteredValue = maxLength?.let { filteredValue.take(it) } ?: filteredValue
                        onValueChanged(filteredValue)
                    },
                    enabled = enabled,
                    decorationBox = { innerTextField ->
                        if (isTextBoxLarge) {
                            // A minimum height of 88dp makes the large variant look like a text
                            // area even when empty. Its height still grows with the content
                            // because maxLines has no limit.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 88.dp)
                            ) {
                                innerTextField()
                            }
                        } else {
                            // Non-large fields add no decoration: only the bare text field is
                            // shown.
                            innerTextField()
                        }
                    }
                )
            }
            // Only one status icon can show. Success wins over error, and error wins over lock, so
            // isSuccess and isError both true shows only the check.
            if (isSuccess) {
                Image(
                    painter = painterResource(id = R.drawable.picto_check_valid),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .padding(end = Spacing.DP_16)
                        .size(24.dp)
                )
            } else if (isError) {
                Image(
                    painter = painterResource(id = R.drawable.picto_alert),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .padding(end = Spacing.DP_16)
                        .size(24.dp)
                )
            } else if (isLocked) {
                Image(
                    painter = painterResource(id = R.drawable.picto_lock),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .padding(end = Spacing.DP_16)
                        .size(24.dp)
                )
            }
            // padding, size and then clip(CircleShape) come before clickable. The result is a 24dp
            // circular touch target whose ripple stays inside the circle. Each tap flips
            // isPasswordVisible, which switches both the masking and this icon.
            if (isPassword) {
                Image(
                    painter = painterResource(
                        id = if (isPasswordVisible) {
                            R.drawable.picto_password_visible
                        } else {
                            R.drawable.picto_password_hidden
                        },
                    ),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
                    modifier = Modifier
                        .padding(end = Spacing.DP_16)
                        .size(24.dp)
                        .clip(CircleShape)
                        .clickable { isPasswordVisible = !isPasswordVisible }
                )
            }
        }
        // The strength block shows only for password inputs with a non-null rating and some typed
        // text. Clearing the field hides it even if the caller keeps passing a rating.
        if (isPassword && passwordStrengthRating != null && text.isNotEmpty()) {
            // Ratings 0 and 1 use the error colour and 2 uses orange. Any other value, such as 3,
            // 4 or a negative number, falls to the success colour.
            val strengthColor = when (passwordStrengthRating) {
                2 -> MaterialTheme.dsColorsV2.orange.orange500
                1 -> MaterialTheme.dsColorsV2.error.error400
                0 -> MaterialTheme.dsColorsV2.error.error400
                else -> MaterialTheme.dsColorsV2.success.success500
            }
            // A null strength text still renders an empty Text with its 16dp top padding, so the
            // bar below keeps its position.
            Text(
                modifier = Modifier.padding(top = Spacing.DP_16),
                text = passwordStrengthText ?: "",
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.dsColorsV2.textPrimary,
            )
            // A 12dp gap between the strength label and the bar.
            Spacer(modifier = Modifier.size(Spacing.DP_12))
            // The bar fills rating/4 of the width: rating 1 gives 25% and rating 3 gives 75%. A
            // zero or negative rating draws no bar.
            if (passwordStrengthRating > 0) {
                Box(
                    modifier = Modifier
                        .height(4.dp)
                        .fillMaxWidth(passwordStrengthRating / 4f)
                        .background(color = strengthColor, shape = RoundedCornerShape(1.dp))
                )
            } else {
                // A 4dp spacer with the same height as the bar, so the layout keeps its height
                // when the rating is 0 or negative.
                Spacer(modifier = Modifier.size(4.dp))
            }
        }
        // The error line depends only on `error` being non-null, not on isError. Passing isError
        // without an error string shows the alert icon but no message.
        error?.let {
            Text(
                modifier = Modifier.padding(top = Spacing.DP_4),
                text = it,
                color = colors.error.error500,
                fontSize = FontSize.SMALL_2
            )
        }
        // Drawn under the error line when both are present. Each has its own 4dp top padding.
        if (additionalText != null) {
            Text(
                modifier = Modifier.padding(top = Spacing.DP_4),
                text = additionalText,
                fontSize = FontSize.SMALL_2,
                color = MaterialTheme.dsColorsV2.textSecondary
            )
        }
    }
}

/**
 * Looks like BorderTextInput but shows `text` in a plain Text and reports taps through onClick, so
 * the caller owns both the value and what a tap opens. The label floats once `text` is not empty,
 * using the same offset and size interpolation as the input.
 */
@Composable
fun BorderTextButton(
    modifier: Modifier = Modifier,
    text: String = "",
    hint: AnnotatedString,
    isLocked: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Set only by the onFocusChanged on the value Text below, the single place that updates it.
    var isFocused by remember { mutableStateOf(false) }
    val labelTransition = animateFloatAsState(
        targetValue = if (isFocused || text.isNotEmpty()) 1f else 0f,
        label = "LabelAnim",
    )

    // clip comes before clickable so the ripple follows the rounded corners. When disabled, the
    // clickable is left out entirely, so taps do nothing and no ripple shows. The colours stay the
    // same either way.
    val modx = modifier
        .defaultMinSize(minHeight = 41.dp)
        .fillMaxWidth()
        .background(
            color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
            shape = RoundedCornerShape(Radius.MD),
        )
        .border(
            width = if (isFocused) Stroke.LARGE else Stroke.SMALL,
            color = if (isFocused) {
                MaterialTheme.dsColorsV2.deepBlue.deepBlue800
            } else {
                MaterialTheme.dsColorsV2.purple.purple800
            },
            shape = RoundedCornerShape(Radius.MD),
        )
        .clip(RoundedCornerShape(Radius.MD))
        .let {
            if (enabled) {
                it.clickable { onClick() }
            } else {
                it
            }
        }

    // The caller's modifier is already folded into modx, so size, border and click handling all
    // apply to this Row.
    Row(
        modifier = modx,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Spacing.DP_16, vertical = Spacing.DP_12)
        ) {
            // The same floating-label maths as in BorderTextInputImpl. A change to one should be
            // made in the other to keep the two fields lined up.
            Text(
                modifier = Modifier
                    .offset(
                        y = lerp(
                            start = (
                                    (
                                            14.dp.times(
                                                LocalDensity.current.fontScale
                                            ) + LocalDensity.current.run {
                                                FontSize.SMALL_3.toDp()
                                            }
                                            ) / 2
                                    ) - (
                                    LocalDensity.current.run {
                                        FontSize.TEXT_SM.toDp()
                                    } / 2
                                    ),
                            stop = -(
                                    LocalDensity.current.run {
                                        FontSize.TEXT_XS.toDp()
                                    }
                                    ) / 2,
                            fraction = labelTransition.value
                        )
                    ),
                text = hint,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = lerp(
                    start = FontSize.TEXT_SM,
                    stop = FontSize.TEXT_XS,
                    fraction = labelTransition.value
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The top padding matches the label's rest position, and maxLines = 1 keeps long
            // values to one line. No overflow is set, so extra text is clipped rather than ending
            // in an ellipsis.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { state ->
                        isFocused = state.isFocused
                    }
                    .padding(top = 14.dp.times(LocalDensity.current.fontScale)),
                text = text,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.Medium,
                maxLines = 1
            )
        }
        // Locked fields show a lock in place of the drop-down arrow. Locking changes only the
        // icon: clicks still go through unless enabled is false.
        if (isLocked) {
            Image(
                painter = painterResource(id = R.drawable.picto_lock),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .padding(end = Spacing.DP_16)
                    .size(24.dp)
            )
        } else {
            Image(
                painter = painterResource(
                    id = R.drawable.picto_arrow_down
                ),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .padding(end = Spacing.DP_16)
                    .size(24.dp)
            )
        }
    }
}

/**
 * Shows a tappable chip with the country flag and a "+" phone code, styled with the same
 * background, border and corner radius as the inputs. It always calls onClick and has no enabled
 * state.
 */
@Composable
fun PhoneCountryIndicator(
    modifier: Modifier = Modifier,
    countryModel: CountryModel?,
    onClick: () -> Unit
) {
    // clip comes before clickable for a rounded ripple, and the horizontal padding comes after it,
    // so the padding is inside the touch area.
    Row(
        modifier = modifier
            .background(
                color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                shape = RoundedCornerShape(Radius.MD),
            )
            .border(
                width = Stroke.SMALL,
                color = MaterialTheme.dsColorsV2.purple.purple800,
                shape = RoundedCornerShape(Radius.MD)
            )
            .clip(RoundedCornerShape(Radius.MD))
            .clickable { onClick() }
            .padding(horizontal = Spacing.DP_16),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The flag and the gap after it are added only when both the model and its flag are
        // non-null, so the layout simply shrinks without them.
        countryModel?.flag?.let {
            Text(
                text = it,
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.Medium,
            )
            Spacer(modifier = Modifier.size(Spacing.DP_4))
        }
        // A phone code of 33 would show as "+33". A null model or code shows an empty string,
        // leaving only the arrow visible.
        Text(
            text = countryModel?.phoneCode?.let { "+$it" } ?: "",
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Medium,
        )
        // A fixed gap keeps the arrow off the code text even when the code is empty.
        Spacer(modifier = Modifier.size(Spacing.DP_4))
        // The arrow is not tinted, unlike the input icons, and it is 20dp instead of 24dp.
        Image(
            modifier = Modifier.size(20.dp),
            painter = painterResource(id = R.drawable.picto_arrow_down),
            contentDescription = null,
        )
    }
}
