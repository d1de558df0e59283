/*
 * Draws the design system's text fields and a field-styled button. The public input composables
 * fix an InputType and a few keyboard settings, then hand everything to one private
 * implementation. That implementation holds no copy of the text: it shows the `text` it is given,
 * filters and truncates each edit, and passes the result to onValueChanged, so the field changes
 * only when the caller feeds the new value back. Its own remembered state is just focus and
 * password visibility, which drive the label, colors, font weight and masking. Below the field it
 * stacks an optional underline, a password strength bar, error and helper texts.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elsavia.core.R
import com.elsavia.core.utils.letters
import com.elsavia.core.utils.digits
import com.elsavia.core.utils.alphanumeric

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Single-line field with an optional leading icon and success check; it never shows a trailing
 * action icon because it passes no iconEnd, so TextInputImpl falls back to its no-op end-icon
 * handler.
 */
@Composable
fun TextInput(
    modifier: Modifier = Modifier,
    text: String = "",
    hint: String? = null,
    error: String? = null,
    additionalText: String? = null,
    @DrawableRes iconStart: Int? = null,
    iconColor: Color? = null,
    isSuccess: Boolean = false,
    enabled: Boolean = true,
    allowedCharacters: AllowedCharacters = AllowedCharacters.All,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    backgroundType: BackgroundType = BackgroundType.Border,
    backgroundColor: Color? = null,
    textAlignEnd: Boolean = false,
    maxLength: Int? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChanged: (String) -> Unit
) {
    // Fixes the type to InputType.Text; all other settings are forwarded unchanged.
    TextInputImpl(
        modifier = modifier,
        text = text,
        hint = hint,
        type = InputType.Text,
        error = error,
        additionalText = additionalText,
        iconStart = iconStart,
        iconColor = iconColor,
        isSuccess = isSuccess,
        enabled = enabled,
        backgroundType = backgroundType,
        backgroundColor = backgroundColor,
        textAlignEnd = textAlignEnd,
        maxLength = maxLength,
        allowedCharacters = allowedCharacters,
        capitalization = capitalization,
        keyboardType = keyboardType,
        imeAction = imeAction,
        keyboardActions = keyboardActions,
        onValueChanged = onValueChanged
    )
}

/**
 * Same as TextInput plus a clickable trailing icon, whose callback receives the current text when
 * tapped.
 */
@Composable
fun RoundedTextInput(
    modifier: Modifier = Modifier,
    text: String = "",
    hint: String? = null,
    error: String? = null,
    additionalText: String? = null,
    @DrawableRes iconStart: Int? = null,
    @DrawableRes iconEnd: Int? = null,
    iconColor: Color? = null,
    isSuccess: Boolean = false,
    enabled: Boolean = true,
    allowedCharacters: AllowedCharacters = AllowedCharacters.All,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    backgroundType: BackgroundType = BackgroundType.Border,
    backgroundColor: Color? = null,
    textAlignEnd: Boolean = false,
    maxLength: Int? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onIconEndClick: (String) -> Unit,
    onValueChanged: (String) -> Unit
) {
    // Only this wrapper passes iconEnd and onIconEndClick through; without an iconEnd the click
    // callback is never reachable.
    TextInputImpl(
        modifier = modifier,
        text = text,
        hint = hint,
        type = InputType.Text,
        error = error,
        additionalText = additionalText,
        iconStart = iconStart,
        iconEnd = iconEnd,
        iconColor = iconColor,
        isSuccess = isSuccess,
        enabled = enabled,
        backgroundType = backgroundType,
        backgroundColor = backgroundColor,
        textAlignEnd = textAlignEnd,
        maxLength = maxLength,
        allowedCharacters = allowedCharacters,
        capitalization = capitalization,
        keyboardType = keyboardType,
        imeAction = imeAction,
        keyboardActions = keyboardActions,
        onIconEndClick = onIconEndClick,
        onValueChanged = onValueChanged
    )
}

/**
 * Multi-line variant: the caller cannot choose icons, success state, alignment or keyboard
 * settings, which are pinned here.
 */
@Composable
fun LongTextInput(
    modifier: Modifier = Modifier,
    text: String = "",
    hint: String? = null,
    error: String? = null,
    allowedCharacters: AllowedCharacters = AllowedCharacters.All,
    additionalText: String? = null,
    enabled: Boolean = true,
    backgroundType: BackgroundType = BackgroundType.Border,
    backgroundColor: Color? = null,
    maxLength: Int? = null,
    onValueChanged: (String) -> Unit
) {
    // InputType.LongText makes TextInputImpl turn off singleLine and set at least three visible
    // lines with no upper limit, so the field grows with its content.
    TextInputImpl(
        modifier = modifier,
        text = text,
        hint = hint,
        type = InputType.LongText,
        error = error,
        additionalText = additionalText,
        enabled = enabled,
        backgroundType = backgroundType,
        backgroundColor = backgroundColor,
        maxLength = maxLength,
        allowedCharacters = allowedCharacters,
        capitalization = KeyboardCapitalization.None,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Default,
        keyboardActions = KeyboardActions.Default,
        onValueChanged = onValueChanged
    )
}

/**
 * Masked field with a show or hide toggle and a strength bar driven by passwordStrengthRating;
 * rating 0 hides the bar and the appended strength text.
 */
@Composable
fun PasswordInput(
    modifier: Modifier = Modifier,
    text: String = "",
    hint: String? = null,
    passwordStrengthRules: String? = null,
    passwordStrengthRating: Int = 0,
    passwordStrengthText: String = "",
    passwordStrengthHint: String = "",
    additionalText: String? = null,
    error: String? = null,
    @DrawableRes iconStart: Int? = null,
    iconColor: Color? = null,
    enabled: Boolean = true,
    backgroundType: BackgroundType = BackgroundType.Border,
    backgroundColor: Color? = null,
    maxLength: Int? = null,
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChanged: (String) -> Unit
) {
    // allowedCharacters and capitalization are not forwarded, so they take the defaults All and
    // None; the keyboard type is forced to Password.
    TextInputImpl(
        modifier = modifier,
        text = text,
        hint = hint,
        type = InputType.Password,
        passwordStrengthRules = passwordStrengthRules,
        passwordStrengthRating = passwordStrengthRating,
        passwordStrengthText = passwordStrengthText,
        passwordStrengthHint = passwordStrengthHint,
        error = error,
        additionalText = additionalText,
        iconStart = iconStart,
        iconColor = iconColor,
        enabled = enabled,
        backgroundType = backgroundType,
        backgroundColor = backgroundColor,
        maxLength = maxLength,
        keyboardType = KeyboardType.Password,
        imeAction = imeAction,
        keyboardActions = keyboardActions,
        onValueChanged = onValueChanged
    )
}

/**
 * Shared renderer for every input variant. Layout from top to bottom: floating label, the bordered
 * or rounded row with icons and the text field, an optional underline, the password strength
 * block, then error and additional text, each shown only when its value is present.
 */
@Composable
private fun TextInputImpl(
    modifier: Modifier = Modifier,
    text: String = "",
    hint: String? = null,
    type: InputType,
    passwordStrengthRules: String? = null,
    passwordStrengthRating: Int = 0,
    passwordStrengthText: String = "",
    passwordStrengthHint: String = "",
    error: String? = null,
    additionalText: String? = null,
    @DrawableRes iconStart: Int? = null,
    @DrawableRes iconEnd: Int? = null,
    iconColor: Color? = null,
    isSuccess: Boolean = false,
    enabled: Boolean = true,
    backgroundType: BackgroundType = BackgroundType.Border,
    backgroundColor: Color? = null,
    textAlignEnd: Boolean = false,
    maxLength: Int? = null,
    allowedCharacters: AllowedCharacters = AllowedCharacters.All,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onIconEndClick: (String) -> Unit = { },
    onValueChanged: (String) -> Unit
) {
    // Set from the text field's onFocusChanged callback; the label text, label color, border color
    // and font weight all read it, so they update on the recomposition that follows a focus
    // change.
    var focused by remember { mutableStateOf(false) }
    // Starts hidden on every new composition of this field; only the eye icon flips it.
    var passwordVisible by remember { mutableStateOf(false) }

    // Order matters: a disabled field stays secondary even while focused, and an enabled field
    // switches to primary only when focused. This color feeds the border, underline, placeholder
    // and eye icon tint.
    val textInputTextColor = when {
        !enabled -> MaterialTheme.dsColorsV2.textSecondary
        focused -> MaterialTheme.dsColorsV2.textPrimary
        else -> MaterialTheme.dsColorsV2.textSecondary
    }
    val errorColor = MaterialTheme.dsColorsV2.error.error500
    // Decides the masking, the eye toggle and the whole strength block below the row.
    val isPassword = type == InputType.Password

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Floating label, only filled in once the field has content or focus
        hint?.let {
            // The Text stays composed with an empty string instead of being removed, so the
            // label's slot is still laid out while hidden; for example, with hint "Name", empty
            // text and no focus it shows "", and after focus it shows "Name".
            Text(
                text = if (text.isNotEmpty() || focused) it else "",
                modifier = Modifier.padding(bottom = Spacing.DP_2),
                color = if (focused) {
                    MaterialTheme.dsColorsV2.textPrimary
                } else {
                    MaterialTheme.dsColorsV2.textSecondary
                },
                fontSize = FontSize.SMALL_2
            )
        }

        // Background and border depend on backgroundType: Border gets a 1dp rounded outline that
        // turns to the error color whenever error is non-null, RoundedBorder gets a circular
        // background when backgroundColor is given, and Underline gets neither here. For Border
        // the custom backgroundColor applies only while enabled; when disabled, the gray fill
        // takes its place.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 41.dp)
                .fillMaxWidth()
                .then(
                    if (backgroundType == BackgroundType.Border)
                        Modifier.border(
                            1.dp,
                            if (error == null) {
                                textInputTextColor
                            } else {
                                errorColor
                            },
                            shape = RoundedCornerShape(Radius.DP_8)
                        )
                    else Modifier
                )
                .then(
                    if (backgroundType == BackgroundType.RoundedBorder)
                        Modifier.border(0.dp, MaterialTheme.dsColorsV2.transparent, CircleShape)
                    else Modifier
                )
                .then(
                    if (backgroundType == BackgroundType.RoundedBorder && backgroundColor != null)
                        Modifier.background(backgroundColor, CircleShape)
                    else Modifier
                )
                .then(
                    if (backgroundColor != null && enabled && backgroundType == BackgroundType.Border)
                        Modifier.background(backgroundColor, shape = RoundedCornerShape(Radius.DP_8))
                    else Modifier
                )
                .then(
                    if (!enabled)
                        Modifier.background(
                            color = MaterialTheme.dsColorsV2.gray.gray200,
                            shape = RoundedCornerShape(Radius.DP_8)
                        )
                    else Modifier
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Leading icon is purely decorative: empty content description and no click handler;
            // it is tinted with iconColor or the primary text color.
            if (iconStart != null) {
                Image(
                    painter = painterResource(id = iconStart),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .size(24.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(iconColor ?: MaterialTheme.dsColorsV2.textPrimary)
                )
            }

            // Edits flow through a fixed pipeline: character filtering by allowedCharacters first,
            // then truncation to maxLength, then onValueChanged. For example with Numeric and
            // maxLength 3, typing into "12" to get "12a34" passes "1234" after the digits helper,
            // then "123" after take(3). The displayed value stays `text` until the caller updates
            // it.
            BasicTextField(
                value = text,
                onValueChange = {
                    val value = when (allowedCharacters) {
                        // Letters, Numeric and Alphanumeric each route through their own helper;
                        // any other AllowedCharacters value, including All, leaves the edit
                        // untouched.
                        AllowedCharacters.Letters -> it.letters()
                        AllowedCharacters.Numeric -> it.digits()
                        AllowedCharacters.Alphanumeric -> it.alphanumeric()
                        else -> it
                    }
                    val newValue = maxLength?.let { value.take(it) } ?: value
                    onValueChanged(newValue)
                },
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged {
                        // Keeps the local focus flag in sync so colors and the label react to
                        // focus.
                        focused = it.isFocused
                    },
                enabled = enabled,
                textStyle = TextStyle(
                    color = if (enabled && text.isNotEmpty())
                        MaterialTheme.dsColorsV2.textPrimary
                    else
                        MaterialTheme.dsColorsV2.textSecondary,
                    fontSize = FontSize.SMALL_3,
                    fontWeight = if (focused) FontWeight.Medium else FontWeight.Normal,
                    textAlign = if (textAlignEnd) TextAlign.End else TextAlign.Start
                ),
                visualTransformation = if (isPassword && !passwordVisible) {
                    // Only password inputs are masked, and only while passwordVisible is false.
                    PasswordVisualTransformation()
                } else {
                    VisualTransformation.None
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = capitalization,
                    keyboardType = keyboardType,
                    imeAction = imeAction
                ),
                keyboardActions = keyboardActions,
                singleLine = type != InputType.LongText,
                minLines = if (type == InputType.LongText) 3 else 1,
                maxLines = if (type == InputType.LongText) Int.MAX_VALUE else 1,
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .then(
                                if (backgroundType == BackgroundType.Border)
                                    Modifier.padding(horizontal = Spacing.DP_16)
                                else Modifier
                            ),
                        contentAlignment = if (textAlignEnd) Alignment.CenterEnd else Alignment.TopStart
                    ) {
                        // Placeholder while the field is empty and unfocused
                        hint?.let {
                            // Padding inside the decoration box is 12dp vertically always, and
                            // 16dp horizontally only for the Border type, so other types sit flush
                            // with their background edges. With textAlignEnd the placeholder and
                            // text align to the center end instead of top start.
                            if (text.isEmpty() && !focused) {
                                Text(
                                    text = it,
                                    color = textInputTextColor,
                                    fontSize = 14.sp
                                )
                            }
                        }
                        // BasicTextField requires the decoration box to call innerTextField
                        // exactly once; it is drawn after the placeholder so both stack in the
                        // same Box.
                        innerTextField()
                    }
                }
            )
            // Trailing action icon; the click hands the current text, not a filtered copy, to
            // onIconEndClick.
            if (iconEnd != null) {
                Image(
                    painter = painterResource(id = iconEnd),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .size(24.dp)
                        .clickable { onIconEndClick(text) },
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(iconColor ?: MaterialTheme.dsColorsV2.textPrimary)
                )
            }
            // Green check drawn after the text field and before any password toggle when isSuccess
            // is true.
            if (isSuccess) {
                Image(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .size(25.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.success.success500)
                )
            }
            // Eye toggle: the icon shown reflects the current visibility, and tapping it inverts
            // passwordVisible, which switches the visual transformation on the next recomposition.
            // The circular clip keeps the click ripple round.
            if (isPassword) {
                Image(
                    painter = painterResource(id = if (passwordVisible) R.drawable.ic_password_show else R.drawable.ic_password_hide),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .size(25.dp)
                        .clip(CircleShape)
                        .clickable {
                            passwordVisible = passwordVisible.not()
                        },
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(textInputTextColor)
                )
            }
        }
        // Underline style draws a 1dp line under the row instead of a border, using the error
        // color whenever error is non-null.
        if (backgroundType == BackgroundType.Underline) {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(if (error == null) textInputTextColor else errorColor))
        }
        if (isPassword) {
            // Rating to color: 0 and 1 use the error color, 2 uses orange, and 3 or more use the
            // success color.
            val passwordStrengthColor = when (passwordStrengthRating) {
                0 -> errorColor
                1 -> errorColor
                2 -> MaterialTheme.dsColorsV2.orange.orange800
                else -> {
                    MaterialTheme.dsColorsV2.success.success500
                }
            }
            // Bar width is rating divided by four of the full width: rating 1 fills a quarter, 2
            // half, 3 three quarters, 4 the whole width.
            if (passwordStrengthRating > 0) {
                // Strength bar, filled by quarters of the width
                Box(
                    modifier = Modifier
                        .height(4.dp)
                        .fillMaxWidth(passwordStrengthRating / 4f)
                        .background(
                            passwordStrengthColor,
                            shape = RoundedCornerShape(1.dp)
                        )
                )
            } else {
                // A 4dp spacer replaces the 4dp bar at rating 0 so the text below stays at the
                // same height.
                Spacer(Modifier.size(4.dp))
            }
            // Builds one line: the rules header in bold primary color, followed, only when the
            // rating is above 0, by " - " and the strength text and " - " and the hint, each
            // skipped if empty. For example, header "Rules", rating 2, text "Medium", empty hint
            // gives "Rules - Medium".
            passwordStrengthRules?.let { passwordStrengthHeader ->
                val annotedString = AnnotatedString.Builder().apply {
                    val headerStyle = SpanStyle(
                        MaterialTheme.dsColorsV2.textPrimary,
                        fontWeight = FontWeight.Bold
                    )
                    // The header span sets its own color, so it stays primary while the appended
                    // parts take passwordStrengthColor from the Text below.
                    pushStyle(headerStyle)
                    append(passwordStrengthHeader)
                    pop()
                    if (passwordStrengthRating > 0) {
                        if (passwordStrengthText.isNotEmpty()) {
                            append(" - ")
                            append(passwordStrengthText)
                        }
                        if (passwordStrengthHint.isNotEmpty()) {
                            append(" - ")
                            append(passwordStrengthHint)
                        }
                    }
                }.toAnnotatedString()
                Text(
                    text = annotedString,
                    modifier = Modifier.padding(top = Spacing.DP_4),
                    color = passwordStrengthColor,
                    fontSize = FontSize.SMALL_2
                )
            }
        }
        // Error and additional text are independent: both can appear, error first.
        error?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = Spacing.DP_4),
                color = errorColor,
                fontSize = FontSize.SMALL_2
            )
        }
        additionalText?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = Spacing.DP_4),
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.SMALL_2
            )
        }
    }
}

/**
 * Field-styled button: not editable, it shows a value or hint with a rotated arrow and reports
 * taps through onClick.
 */
@Composable
fun TextInputButton(
    modifier: Modifier = Modifier,
    hint: String,
    text: String? = null,
    error: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val textInputTextColor = MaterialTheme.dsColorsV2.textSecondary
    val errorColor = MaterialTheme.dsColorsV2.error.error500

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The clip comes before clickable so the ripple stays inside the rounded corners, and
        // padding comes after so the whole padded area is tappable. A disabled button gets the
        // gray fill and ignores clicks.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 41.dp)
                .fillMaxWidth()
                .border(
                    1.dp,
                    if (error == null) {
                        textInputTextColor
                    } else {
                        errorColor
                    },
                    shape = RoundedCornerShape(Radius.DP_8)
                )
                .then(
                    if (enabled) {
                        Modifier
                    } else {
                        Modifier
                            .background(
                                color = MaterialTheme.dsColorsV2.gray.gray200
                            )
                    }
                )
                .clip(shape = RoundedCornerShape(Radius.DP_8))
                .clickable(enabled = enabled, onClick = onClick)
                .padding(
                    horizontal = Spacing.DP_16,
                    vertical = 12.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Falls back to hint only when text is null; an empty string is shown as is, so text
            // "" displays nothing. The primary color is used only when enabled and text is
            // non-empty.
            Text(
                text = text ?: hint,
                modifier = Modifier
                    .weight(1f),
                color = if (enabled && !text.isNullOrEmpty()) {
                    MaterialTheme.dsColorsV2.textPrimary
                } else {
                    MaterialTheme.dsColorsV2.textSecondary
                },
                fontSize = FontSize.SMALL_3,
                fontWeight = FontWeight.Normal
            )
            // The arrow drawable is rotated 270 degrees and has no tint, so it keeps the
            // drawable's own colors.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = Spacing.DP_16)
                    .rotate(270f)
                    .size(14.dp),
                contentScale = ContentScale.Fit
            )
        }
        // Error text under the button; the border above also switches to the error color when this
        // is shown.
        error?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = Spacing.DP_4),
                color = MaterialTheme.dsColorsV2.error.error500,
                fontSize = FontSize.SMALL_2
            )
        }
    }
}
