/*
 * Renders a legal notice page inside the contact section: a scaffold with a top bar and back
 * action, then a scrolling white list with a bold heading and a paragraph whose trailing phrase is
 * a clickable link. Link taps call viewModel.openLegals(), and the back action calls the caller's
 * onBackClick. The screen holds no state of its own. The view model comes from Koin unless the
 * caller passes one, and the private AppTextStyle and AppText pair supply the heading's size and
 * weight.
 */
package com.elsavia.ui.account.contact

import androidx.compose.ui.unit.TextUnit
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

import com.elsavia.core.R
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import org.koin.compose.viewmodel.koinViewModel

/**
 * onBackClick comes last so callers can pass it as a trailing lambda. The modifier is applied only
 * to the scaffold, not to the inner Box or list.
 */
@Composable
fun ContactUsLegalScreen(
    modifier: Modifier = Modifier,
    viewModel: ContactUsViewModel = koinViewModel(),
    onBackClick: () -> Unit,
) {
    StatusBarEffect(darkStatusBarIcons = false, darkNavigationBarIcons = true)

    BLGScaffold (
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.contact_us),
                backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                navigationIcon = {
                    Back(onClick = { onBackClick() })
                },
            )
        }
    ) { padding ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = padding.calculateTopPadding())
        ) {

            // The enclosing Box applies only the scaffold's top padding, so no bottom inset is
            // reserved here. Background comes before padding in this chain, so the Spacing.XL
            // margin is painted white too.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.dsColorsV2.white)
                    .padding(Spacing.XL),
            ) {

                item {
                    AppText(
                        text = stringResource(R.string.contact_us_legal_page),
                        textStyle = AppTextStyle.H4)
                }

                item {
                    // Only an underline is set, so the link keeps the colour and size from the
                    // Text style below.
                    val linkStyle = TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline))

                    // Builds one string: first part, a space, then the second part wrapped in a
                    // link, so only the second part reacts to taps.
                    val annotatedText = buildAnnotatedString {
                        append(stringResource(R.string.contact_us_legal_page))
                        append(" ")

                        // Everything appended between pushLink and pop carries this clickable
                        // annotation. The tag is not read anywhere in this file.
                        pushLink(
                            LinkAnnotation.Clickable(
                                tag = "linkTag",
                                styles = linkStyle,
                                linkInteractionListener = { viewModel.openLegals() },
                            )
                        )
                        append(stringResource(R.string.contact_us_legal_page2))
                        // Closes the link span; without it any later append would also be
                        // clickable.
                        pop()
                    }

                    Text(
                        text = annotatedText,
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = FontWeight.W400,
                            lineHeight = FontSize.TEXT_XL,
                        )
                    )
                }
            }
        }
    }
}

// Text styles of the legal page.
private enum class AppTextStyle(val fontSize: TextUnit, val fontWeight: FontWeight) {
    /**
     * The only constant, used for the page heading.
     */
    H4(FontSize.TEXT_LG, FontWeight.Bold)
}

@Composable
private fun AppText(text: String, textStyle: AppTextStyle) {
    // No colour is passed, so the heading takes the default Text colour, while the paragraph sets
    // textPrimary explicitly.
    Text(text = text, fontSize = textStyle.fontSize, fontWeight = textStyle.fontWeight)
}
