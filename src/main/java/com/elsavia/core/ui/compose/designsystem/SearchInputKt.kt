/*
 * A pill-shaped, single-line search field that keeps its own copy of the query, seeded from
 * initialText and overwritten whenever that argument changes. Each edit, and each tap on the clear
 * icon, sends the new text to onQueryChanged, while the keyboard's Done action calls onSearch and
 * then closes the keyboard. Focus is mirrored in local state that sets the border width and the
 * default font weight, and onFocusSet or onFocusClear fires only when that state actually flips.
 * Focus can be requested on entry through a FocusRequester, and hideKeyboard clears focus during
 * any composition in which it is true.
 */
@file:JvmName("SearchInputKt")

package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.core.ui.compose.rememberKeyboardCloser

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * A null or empty initialText shows the hint. onQueryChanged is the only required callback, and it
 * receives every new text value, including "" when the field is cleared.
 */
@Composable
fun SearchInput(
    modifier: Modifier = Modifier,
    initialText: String? = null,
    hint: String = stringResource(id = R.string.search_hint),
    fontWeight: FontWeight? = null,
    onQueryChanged: (String) -> Unit,
    enabled: Boolean = true,
    hideKeyboard: Boolean = false,
    focusOnStart: Boolean = true,
    onFocusClear: () -> Unit = {},
    onFocusSet: () -> Unit = {},
    onSearch: () -> Unit = {},
) {
    // The text is nullable so that a null initialText can be stored as is. remember keeps the
    // value across recompositions, so initialText only seeds it on the first composition.
    var text by remember { mutableStateOf(initialText) }
    var isFocused by remember { mutableStateOf(false) }
    val requester = FocusRequester()
    val manager = LocalFocusManager.current

    // Keyed on initialText, so this runs on the first composition and again whenever initialText
    // changes. For example, a change from "a" to "b" replaces the text with "b" even if the user
    // had typed "abc".
    LaunchedEffect(initialText) {
        text = initialText
    }

    // Limits the focus request below to one per remembered lifetime. If focusOnStart goes from
    // true to false and back to true, the effect restarts but this flag blocks a second request.
    var didFocusInitially by remember { mutableStateOf(false) }

    LaunchedEffect(focusOnStart) {
        if (focusOnStart && !didFocusInitially) {
            didFocusInitially = true
            requester.requestFocus()
        }
    }
    
    // The outer row only fixes the height at 56dp; the caller's modifier is applied to the inner
    // row.
    Row(
        modifier = Modifier.height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The border width follows isFocused, and the background uses Radius.FULL while the border
        // uses a 50 percent corner shape.
        Row(
            modifier = modifier
                .height(56.dp)
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.dsColorsV2.purple.purple200,
                    shape = RoundedCornerShape(Radius.FULL),
                )
                .border(
                    width = if (isFocused) Stroke.MEDIUM else Stroke.SMALL,
                    color = Color.Transparent,
                    shape = RoundedCornerShape(50),
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The leading icon is decorative, and a null contentDescription keeps it out of
            // accessibility services.
            Image(
                painter = painterResource(id = R.drawable.picto_search),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Spacing.DP_16, end = Spacing.DP_8)
                    .size(20.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.textPrimary),
            )

            // Obtained here so the Done action can close the keyboard right after onSearch runs.
            val closeKeyboard = rememberKeyboardCloser()

            // orEmpty maps a null text to "", because BasicTextField takes a non-null value.
            BasicTextField(
                value = text.orEmpty(),
                onValueChange = {
                    text = it
                    onQueryChanged(it)
                },
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged { state ->
                        state.isFocused.let { focused ->
                            if (isFocused != focused) {
                                // Comparing with the stored flag filters out repeated events with
                                // the same state, such as the unfocused event Compose delivers
                                // when the modifier is first attached. Only real transitions reach
                                // the two callbacks.
                                isFocused = focused
                                if (focused) {
                                    onFocusSet()
                                } else {
                                    onFocusClear()
                                }
                            }
                        }
                    }
                    .focusRequester(requester),
                enabled = enabled,
                readOnly = false,
                textStyle = TextStyle(
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.SMALL_3,
                    fontWeight = fontWeight
                        ?: if (isFocused) FontWeight.Bold else FontWeight.Normal,
                ),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    autoCorrectEnabled = true,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        onSearch()
                        closeKeyboard()
                    }
                ),
                maxLines = 1,
                visualTransformation = VisualTransformation.None,
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The hint sits in the same Box as the input and shows only for null or
                        // "". A text made only of spaces hides the hint.
                        if (text.isNullOrEmpty()) {
                            Text(
                                text = hint,
                                color = MaterialTheme.dsColorsV2.textPrimary,
                                fontSize = FontSize.SMALL_3,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                        innerTextField()
                    }
                }
            )
            // Uses isNullOrBlank, so a text of only spaces shows neither the hint nor the clear
            // icon. Tapping the icon resets the local text and reports "" to the caller.
            if (!text.isNullOrBlank()) {
                Image(
                    painter = painterResource(id = R.drawable.cross_circle_white),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = Spacing.DP_16)
                        .size(Spacing.DP_24)
                        .clickable {
                            text = ""
                            onQueryChanged("")
                        },
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.textPrimary),
                )
            }
        }
    }
    // This runs directly in composition, on every recomposition while hideKeyboard is true.
    // clearFocus can also trigger onFocusChanged, which calls onFocusClear if the field was
    // focused, so the callback may be called more than once.
    if (hideKeyboard) {
        manager.clearFocus()
        onFocusClear()
    }
    
    // Requests focus once on entry when the field is still empty and unfocused.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once on entry. With initialText "shoes" the blank check
        // fails here, but the focusOnStart effect above still requests focus.
        if (!isFocused && (text.isNullOrBlank()) && focusOnStart) {
            requester.requestFocus()
        }
    }
}
