/*
 * Renders the chatbot's message entry bar: a row with a thin top divider, holding a rounded text
 * field and a send button. ChatbotInputZone draws the divider, background and padding, then hands
 * off to InputBox, which owns all the input state. Typed text goes from textInputState into a
 * mirrored `text` string through a LaunchedEffect, and that mirror drives the placeholder and the
 * send action. On send, non-blank text travels up through onInput to onInputMessage, and then the
 * field is emptied. Editing is enabled only while threadStatus is null or its kind is OPEN.
 */
package com.elsavia.ui.chatbot.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.data.repo.chatbotRepo.ChatbotMessageStatusKind
import com.elsavia.data.repo.chatbotRepo.ChatbotThreadStatus
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun ChatbotInputZone(
    onInputMessage: (String) -> Unit,
    modifier: Modifier,
    threadStatus: ChatbotThreadStatus?,
) {

    // Fixed divider color taken as a literal rather than from dsColorsV2.
    val borderColor = Color(0xFFE7E6FB)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind {
                // Spans the full measured width along y = 0, so the divider sits on the top edge
                // only, with the 1dp stroke converted to pixels for the current density.
                drawLine(
                    color = borderColor,
                    start = Offset(x = 0f, y = 0f),
                    end = Offset(x = size.width, y = 0f),
                    strokeWidth = 1.dp.toPx()
                )
            }
            .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand)
            .padding(horizontal = Spacing.XL)
            .padding(vertical = Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The lambda only forwards the sent message, so ChatbotInputZone keeps no text state of
        // its own.
        InputBox(
            threadStatus = threadStatus,
            onInput = { message -> onInputMessage(message) },
        )
    }
}

@Composable
private fun InputBox(
    threadStatus: ChatbotThreadStatus?,
    onInput: (String) -> Unit,
) {
    // One requester is shared by the row's click handler and the text field, so a tap anywhere on
    // the pill focuses the field.
    val focus = remember { FocusRequester() }
    // Plain String copy of the field's contents, read by the placeholder check and the send
    // button.
    var text by remember { mutableStateOf("") }
    // Stays 0 until the first text layout reports a line count through onTextLayout.
    var nbLines by remember { mutableIntStateOf(0) }

    val textInputState = remember { TextFieldState() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Synchronise le texte entre textInputState et `text`
    LaunchedEffect(textInputState.text) {
        // Copies only when the contents differ. Clearing the field after a send therefore resets
        // `text` to "" and brings the placeholder back.
        if (textInputState.text != text) {
            text = textInputState.text.toString()
        }
    }

    // Zero or one line gives a fully rounded pill. For example, at 3 lines the corners switch to a
    // 16dp radius.
    val cornerSize = if (nbLines != 0 && nbLines != 1)
        RoundedCornerShape(Radius.DP_16)
    else
        RoundedCornerShape(Radius.FULL)

    // Background and clip use the same shape. Because clickable comes after clip, the click area
    // and ripple stay inside the rounded outline.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.dsColorsV2.gray.gray500,
                shape = cornerSize
            )
            .clip(cornerSize)
            .clickable { focus.requestFocus() }
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Takes the remaining width beside the send button, with its height held between 56dp and
        // 80dp.
        Box(
            modifier = Modifier
                .heightIn(min = 56.dp, max = 80.dp)
                .weight(1f)
                .padding(start = 4.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // --- Placeholder manuel ---
            if (text.isEmpty()) {
                // The placeholder is drawn underneath the field in the same Box, with the same MD
                // horizontal padding, so it lines up with where typed text starts.
                Text(
                    text = stringResource(R.string.chatbot_input_text),
                    modifier = Modifier.padding(horizontal = Spacing.MD)
                )
            }

            // --- BasicTextField ---
            BasicTextField(
                state = textInputState,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focus)
                    .padding(horizontal = Spacing.MD),
                enabled = threadStatus?.kind == ChatbotMessageStatusKind.OPEN || threadStatus == null,
                readOnly = false,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Default
                ),
                lineLimits = TextFieldLineLimits.MultiLine(minHeightInLines = 1, maxHeightInLines = 7),
                onTextLayout = { layout -> layout()?.let { nbLines = it.lineCount } }
            )
        }

        IconButton(
            onClick = {
                if (text.isNotBlank()) {
                    // Focus is cleared and the keyboard hidden before the text is sent. A blank
                    // entry such as "   " makes the tap do nothing.
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    onInput(text)
                    // Replaces the whole range from 0 to length with an empty string, which
                    // empties the field for the next message.
                    textInputState.edit { replace(0, length, "") }

                }
            },
            modifier = Modifier
                .size(48.dp)
                .background(color = MaterialTheme.dsColorsV2.transparent, shape = CircleShape),
            colors = IconButtonColors(
                containerColor = MaterialTheme.dsColorsV2.transparent,
                contentColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                disabledContainerColor = MaterialTheme.dsColorsV2.transparent,
                disabledContentColor = MaterialTheme.dsColorsV2.transparent,
            ),
        ) {
            // The send icon's contentDescription comes from a string resource, giving
            // accessibility services a label for the button.
            Icon(
                painter = painterResource(R.drawable.ic_send),
                contentDescription = stringResource(R.string.chatbot_send),
            )
        }
    }
}
