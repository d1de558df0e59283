/*
 * Renders a bottom sheet where the user enters a numeric code for the shown email address, then
 * continues, asks for a resend or opens a contact link. The composable holds no state of its own.
 * The caller supplies the code text, loader flag, toast and close animation, and every user action
 * goes back out through a callback. Typing goes out through updateCodeNumber, and the field
 * changes only when the caller passes the new text back as codeNumber. The sheet's dismiss request
 * and the close icon both call onClosed, so the caller handles both closing paths in one place.
 */
package com.elsavia.core.ui.compose.designsystem.combo1

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.core.ui.compose.HideKeyboardEffect
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastData

/**
 * A null email or codeNumber is shown as empty text. The toast stays on screen until the caller
 * passes null for toastData, since onToastClose only reports the close tap.
 */
@Composable
fun SafeBottomSheet(
    animateClose: Boolean = false,
    onClosed: () -> Unit,
    hideKeyboard: Boolean = false,
    email: String? = null,
    codeNumber: String? = null,
    toastData: ToastData? = null,
    updateCodeNumber: (String) -> Unit,
    showLoader: Boolean,
    onValidateButtonClick: () -> Unit,
    onResendButtonClick: () -> Unit,
    onRedirectToContactClick: () -> Unit,
    onToastClose: () -> Unit,
) {
    // Dismiss requests coming from the sheet itself are routed to onClosed, the same callback the
    // close icon uses.
    DSBottomSheet(
        animateClose = animateClose,
        disableGesture = false,
        onDismissRequest = { onClosed() },
    ) {
        // The effect is composed inside the sheet content, so it exists only while the sheet's
        // content is composed, and it gets the caller's hideKeyboard flag each time.
        HideKeyboardEffect(hide = hideKeyboard) {}
        // Chained padding modifiers add up: Spacing.DP_32 goes on every side, then Spacing.DP_16
        // more is added at the bottom only.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(Spacing.DP_32)
                    .padding(bottom = Spacing.DP_16),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The toast, title and close icon share one Box and are placed by alignment, not in a
            // row. Children drawn later sit on top, so the close icon covers the toast wherever
            // the two overlap.
            Box(modifier = Modifier.fillMaxWidth()) {
                // run makes the ToastData the receiver, which is why it is passed as this. When
                // toastData is null, nothing is drawn here.
                toastData?.run {
                    DSToast(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = Spacing.DP_16),
                        toastData = this,
                        onClose = { onToastClose() },
                    )
                }
                Text(
                    text = stringResource(R.string.safe_title),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.W600,
                    modifier =
                        Modifier.align(Alignment.TopCenter),
                )
                // clip is applied before clickable, so the click indication is drawn inside the
                // 32dp circle rather than the square bounds.
                Image(
                    modifier =
                        Modifier
                            .align(Alignment.CenterEnd)
                            .size(32.dp)
                            .clip(CircleShape)
                            .clickable { onClosed() },
                    painter =
                        painterResource(
                            R.drawable.toolbar_close_button_icon,
                        ),
                    contentDescription = stringResource(R.string.close),
                )
            }
            Spacer(Modifier.size(Spacing.DP_24))
            // The line reads as the label, one space, then the email in weight W600. Both spans
            // share the same color and size, so only the weight sets the email apart. With a null
            // email, only the label and its trailing space remain.
            val emailSafeLabel =
                buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = FontWeight.W400,
                        ),
                    ) {
                        append(stringResource(R.string.safe_label_email))
                        append(" ")
                    }
                    withStyle(
                        SpanStyle(
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = FontWeight.W600,
                        ),
                    ) {
                        append(email ?: "")
                    }
                }
            Text(text = emailSafeLabel, textAlign = TextAlign.Center)
            Spacer(Modifier.size(Spacing.DP_24))
            // The input is controlled: onValueChange only forwards the text, so the field shows
            // what the caller passes back as codeNumber. The hint reuses the safe_button string.
            BorderTextInput(
                modifier = Modifier.fillMaxWidth(),
                value = codeNumber ?: "",
                hint = stringResource(R.string.safe_button),
                onValueChange = { updateCodeNumber(it) },
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            )
            Spacer(Modifier.size(Spacing.DP_16))
            // Continue is enabled only when codeNumber is exactly 6 characters long. A null code
            // compares as null, which is never 6, so the button stays disabled. showLoader only
            // drives the loading indicator and never the enabled state.
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.str_continue),
                onClick = { onValidateButtonClick() },
                enabled = codeNumber?.length == 6,
                isLoading = showLoader,
            )
            Spacer(Modifier.size(Spacing.DP_24))
            Text(
                text = stringResource(R.string.safe_issues_title),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W400,
            )

            // The whole text area is the click target for resend. The click is not tied to
            // showLoader, so it still calls onResendButtonClick while the loader is showing.
            Text(
                text = stringResource(R.string.safe_step_1_resend_code),
                fontSize = FontSize.SMALL_3,
                color = MaterialTheme.dsColorsV2.textPrimary,
                textDecoration = TextDecoration.Underline,
                modifier = Modifier.clickable { onResendButtonClick() },
            )

            Spacer(Modifier.size(Spacing.DP_16))

            Text(
                text = stringResource(R.string.safe_issues_label),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.W600,
            )
            // Only the appended safe_issues_link text carries the link, so tapping the text before
            // it does nothing. A tap on the link calls onRedirectToContactClick through the
            // listener, and the "link" tag is not read anywhere in this code.
            val annotatedIssueSafeLabel =
                buildAnnotatedString {
                    append(stringResource(R.string.safe_issues_content))
                    append(" ")
                    withLink(LinkAnnotation.Clickable(
                        tag = "link",
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                textDecoration = TextDecoration.Underline,
                            ),
                        ),
                        linkInteractionListener = {
                            onRedirectToContactClick()
                        },
                    )) {
                        append(stringResource(R.string.safe_issues_link))
                    }
                }
            // The color, size and weight given here apply to any part of the annotated text that
            // does not set its own. The link span only adds an underline, so it takes these values
            // too.
            Text(
                text = annotatedIssueSafeLabel,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
            )
        }
    }
}
