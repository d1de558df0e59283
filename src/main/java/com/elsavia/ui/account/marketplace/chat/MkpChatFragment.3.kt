/*
 * Renders the marketplace chat screen with Compose inside a Fragment. A view model, resolved
 * through Koin with the fragment's arguments, exposes a LiveData state machine. AddObserver turns
 * that state machine into Compose state and passes it to a callback. ChatBuilder stacks the
 * scrolling Content above a Footer, whose callbacks forward user input to view model methods.
 * Content shows a centered placeholder when there are no messages; otherwise it shows a lazy list
 * made of a subject header, the message rows and a trailing spacer.
 */
package com.elsavia.ui.account.marketplace.chat

import android.text.Html
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.elsavia.core.R
import com.elsavia.core.utils.toAnnotatedString
import com.elsavia.data.models.mkp.chat.MkpChatMessage
import com.elsavia.data.utils.isSameDay
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class MkpChatFragment : Fragment(), KoinComponent {

    /**
     * The delegate resolves lazily on first access, and requireArguments throws
     * IllegalStateException if the fragment has no arguments, so the fragment must be created with
     * an arguments bundle.
     */
    private val viewModel: MkpChatViewModel by viewModel(parameters = {
        parametersOf(requireArguments())
    })

    @Composable
    private fun AddObserver(
        observer: (StateMachine<MkpChatUiState>?) -> Unit
    ) {
        // observeAsState(null) yields null until the LiveData emits, so the observer is first
        // called with null and must handle it; it is called again on every recomposition.
        viewModel.uiStateMachine.observeAsState(null).value.let { observer(it) }
    }

    @Composable
    private fun ChatBuilder(state: MkpChatUiState) {
        // The background is applied before the navigation bar and keyboard insets, so it also
        // covers those areas, while imePadding lifts the footer above the soft keyboard.
        Column(
            Modifier
                .background(MaterialTheme.dsColorsV2.backgroundMain)
                .navigationBarsPadding()
                .imePadding()
                .fillMaxSize()
        ) {
            // The weight gives the content all height left after the footer is measured, which
            // keeps the footer pinned to the bottom.
            Column(Modifier.weight(1f)) {
                Content(state)
            }
            Footer(
                onTextChanged = viewModel::onTextChanged,
                onPictureClick = viewModel::onPictureClick,
                onSendClick = viewModel::onSendClick,
                onSelfieClick = viewModel::onSelfieClick,
                onFilesClick = viewModel::onFilesClick,
                onFilesRemove = viewModel::onFilesRemove,
                messageState = state.messageState
            )
        }
    }

    @Composable
    private fun Header(state: MkpChatUiState) {
        // A full-width title bar on the components background color.
        Row(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.dsColorsV2.componentsBackground)
                .padding(all = Spacing.XL)
        ) {
            TextV2(
                stringResource(id = R.string.mkp_chat_title),
                style = Typography.Titles.H5,
                color = MaterialTheme.dsColorsV2.textPrimary
            )
        }
    }

    @Composable
    private fun ColumnScope.Content(state: MkpChatUiState) {
        val listState = rememberLazyListState()

        // snap to the end when messages count change
        LaunchedEffect(state.messages.size) {
            // The target index is the message count, and the 10,000 px offset goes past that
            // item's top; the lazy list clamps the position at its end, so the newest content ends
            // up in view. Keying the effect on the size means edits that do not change the count
            // do not scroll.
            listState.scrollToItem(state.messages.size, scrollOffset = 10_000)
        }

        if (state.messages.isEmpty()) {
            val context = LocalContext.current
            // Keyed on product, so the HTML string is parsed again only when the product changes;
            // a null product gives null here, and the plain "no product selected" text is used
            // instead.
            val message = remember(state.product) {
                state.product?.let {
                    HtmlCompat.fromHtml(
                        context.getString(R.string.mkp_chat_empty_placeholder, it.name),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            }
            // Content is a ColumnScope extension, which allows weight here; wrapContentHeight
            // centers the text vertically within the weighted space.
            TextV2(
                text = message?.toAnnotatedString() ?: AnnotatedString(
                    context.getString(R.string.mkp_chat_no_product_selected)
                ),
                style = Typography.Body.LG.Medium,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = Spacing.XL)
                    .align(Alignment.CenterHorizontally)
                    .wrapContentHeight(Alignment.CenterVertically)
            )
        } else {
            // Read once per recomposition and shared by all rows, so every row compares its date
            // against the same instant.
            val now = LocalDateTime.now()
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = listState
            ) {
                // The first list item is the subject line: a bold "object" label followed by the
                // subject label, with spacers above and below.
                item {
                    Spacer(modifier = Modifier.size(Spacing.XL))
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_SM,
                        textAlign = TextAlign.Center,
                        text = buildAnnotatedString {
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(stringResource(R.string.mkp_chat_object))
                            }
                            // The leading space separates the bold label from the subject text.
                            append(" ${state.details.subject.label}")
                        }
                    )
                    Spacer(modifier = Modifier.size(Spacing.XL))
                }
                // the message rows, built by mkpChatScreenMessages in MkpChatFragment.kt; every past day shows the long date
                mkpChatScreenMessages(state.messages, state, now)
                // The trailing spacer keeps the last message off the footer when the list is
                // scrolled to its end.
                item {
                    Spacer(modifier = Modifier.size(Spacing.XL))
                }
            }
        }

    }

    companion object {
        /**
         * These patterns use the device's default locale for day and month names;
         * TODAY_DATES_FORMATTER and MESSAGE_DATES_FORMATTER both give 24-hour hours and minutes
         * only.
         */
        val OLD_DATES_FORMATTER = DateTimeFormatter.ofPattern("dd MMM yy HH:mm")
        val RECENT_DATES_FORMATTER = DateTimeFormatter.ofPattern("EEE dd MMM yy HH:mm")
        val TODAY_DATES_FORMATTER = DateTimeFormatter.ofPattern("HH:mm")
        val MESSAGE_DATES_FORMATTER = DateTimeFormatter.ofPattern("HH:mm")
    }

}
