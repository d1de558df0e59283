/*
 * Builds the chatbot screen: a scaffold with a top bar, then a body chosen by the view model's
 * apiState, which is a loading view, an error view with retry, or, when IDLE, either an
 * information card or the live conversation with its input zone. The screen holds almost no state
 * of its own. It reads uiState from the view model, and every button, sheet close and message send
 * calls back into the view model. Arguments are handed to the view model before init on first
 * composition, and the state is saved on disposal. The keyboard height and the measured input
 * height are shared between the message list and the input zone to keep the latest message visible
 * above the keyboard.
 */
package com.elsavia.ui.chatbot

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.ui.compose.rememberKeyboardCloser
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.DSTopBarActions
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantMetadata
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantType
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageType
import com.elsavia.core.models.ApiState
import com.elsavia.ui.chatbot.ui.ChatbotBottomSheetSlot
import com.elsavia.ui.chatbot.ui.ChatbotErrorScreen
import com.elsavia.ui.chatbot.ui.FullScreenVideoPlayer
import com.elsavia.ui.chatbot.ui.ChatbotHeaderSection
import com.elsavia.ui.chatbot.ui.ChatbotInformationCard
import com.elsavia.ui.chatbot.ui.ChatbotInputZone
import com.elsavia.ui.chatbot.ui.ChatbotLegalText
import com.elsavia.ui.chatbot.ui.ChatbotLoadingScreen
import com.elsavia.ui.chatbot.ui.ConsentBottomSheet
import com.elsavia.ui.chatbot.ui.SpeechBubble
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.androidx.compose.koinViewModel

/**
 * pimIds may be null and is turned into an empty list before it reaches the view model, while
 * assistantMetadata and buyingDate are passed on unchanged, null included. viewModel defaults to a
 * Koin-provided instance, so a caller can inject its own.
 */
@Composable
fun ChatbotScreen(
    modifier: Modifier = Modifier,
    assistantMetadata: ChatbotAssistantMetadata?,
    pimIds: List<String>?,
    assistantType: ChatbotAssistantType,
    currentPageType: ChatbotCurrentPageType,
    buyingDate: String?,
    viewModel: ChatbotViewModel = koinViewModel(),
    onBack: () -> Unit,
) {

    // Keyed on Unit, so this runs once each time the screen enters composition and not on
    // recomposition. If the parameters change while the screen stays shown, the view model is not
    // told. The order is saveArgument, then init, then the display tracking.
    LaunchedEffect(Unit) {
        viewModel.saveArgument(assistantMetadata, pimIds.orEmpty(), assistantType, currentPageType, buyingDate)
        viewModel.init(assistantType, currentPageType)
        viewModel.trackChatbotIsDisplay()
    }

    // Chatbot state is saved whenever this screen leaves composition, so reopening it restores
    // the conversation.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.saveChatbotState()
        }
    }

    // On Close, the keyboard is dismissed before onBack runs, so it does not stay open over the
    // previous screen.
    val keyboardCloser =   rememberKeyboardCloser()

    // Collection pauses while the lifecycle is below STARTED, and each new uiState recomposes the
    // scaffold content.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Chatbot(
                title = "Assistant IA",
                titleColor = MaterialTheme.dsColorsV2.textPrimary,
                backgroundColor = MaterialTheme.dsColorsV2.white,
                actions = listOf<@Composable DSTopBarActions.() -> Unit>({
                    // The tracking call runs before showConsentBottomSheet. The sheet is only
                    // drawn further down, when uiState.showConsentBottomSheet is true.
                    Information(
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    ) {
                        viewModel.trackLegalInformation()
                        viewModel.showConsentBottomSheet()
                    }

                    Close(
                        tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    ) {
                        keyboardCloser.invoke()
                        onBack.invoke()
                    }

                })
            )
        }
    ) { paddingValues ->

        //Scroll & keyboard logic
        val listState = rememberLazyListState()
        // Holds the input zone's measured height in pixels and is written by onGloballyPositioned
        // on the input zone. It starts at 0, so before the first layout the keyboard spacer in the
        // list has no height.
        var inputHeightPx by remember { mutableIntStateOf(0) }

        // Keyed on the message count, so it reruns when a message is added or removed. It does not
        // rerun when an existing message changes but the count stays the same.
        LaunchedEffect(uiState.chatbotMessages.size) {
            scrollToLatestMessage(listState, uiState)
        }

        val density = LocalDensity.current
        val imeInsets = WindowInsets.ime
        // This is the keyboard height in pixels, and 0 while the keyboard is hidden. Reading it
        // here recomposes the content as the keyboard moves, and the effect below restarts for
        // each new value.
        val keyboardHeight = imeInsets.getBottom(density)


        // A new keyboardHeight cancels the previous run and starts a new one. inputHeightPx is the
        // value captured at launch, and a change in input height alone does not restart this
        // effect.
        LaunchedEffect(keyboardHeight) {
            scrollToLatestAfterIme(
                imeBottom = keyboardHeight,
                state = uiState,
                keyboardListState = listState,
                inputHeightPx = inputHeightPx
            )
        }


        // Legal
        if (uiState.showConsentBottomSheet) {
            // Because this sits inside the if, it runs each time the sheet enters composition,
            // which gives one tracking call per opening and not one per recomposition.
            LaunchedEffect(Unit) {
                viewModel.trackPopinOpposition()
            }
            // Sending the choice tracks the CTA, patches the consent, then hides the sheet, in
            // that order.
            ConsentBottomSheet(
                onClosed = { viewModel.hideConsentBottomSheet() },
                onMoreInformationClick = { viewModel.showLegalBottomSheet() },
                onUpdateConsentChoice = { viewModel.updateConsentChoice(it) },
                isOppositionSelected = uiState.isOppositionSelected,
                onClickSendUpdateChoice = {
                    viewModel.trackCTAOpposition()
                    viewModel.patchUserConsent()
                    viewModel.hideConsentBottomSheet()
                }
            )
        }

        if (uiState.showLegalBottomSheet) {
            LaunchedEffect(Unit) {
                viewModel.trackPopinMoreInformation()
            }
            // The string is resolved during composition because the click lambda cannot call a
            // composable function. The lambda captures the resolved value.
            val legalEmail = stringResource(R.string.chatbot_legal_email_1_a)
            ChatbotLegalText(
                onClosed = { viewModel.hideLegalBottomSheet() },
                onOpenEmailClick = {
                    viewModel.openEmail(legalEmail)
                },
                onOpenMoreInformationClick = { viewModel.openMoreInformationUri() },
            )
        }


        // The consent and legal sheets above sit outside this when, so they can be shown whatever
        // the apiState is.
        when (uiState.apiState) {
            // Start and end padding are taken with LayoutDirection.Ltr fixed, whatever the actual
            // direction. Bottom padding drops to 12.dp while the keyboard is up because the input
            // zone adds the keyboard height itself.
            ApiState.IDLE -> {
                //CONTENT 
                //Main content
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand)
                        .padding(
                            start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                            end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                            top = paddingValues.calculateTopPadding(),
                            bottom = if (keyboardHeight > 0) 12.dp else paddingValues.calculateBottomPadding()
                        ),
                    contentAlignment = Alignment.TopStart
                ) {

                    // While canUseChatbot is false, only the header and the information card are
                    // shown. Starting a session from the card sets it to true and switches to the
                    // chat branch.
                    when {

                        // -----------------  INFORMATION
                        !uiState.canUseChatbot -> {

                            //Scroll & keyboard event management
                            val scrollState = rememberScrollState()
                            // This branch scrolls a plain scrollable Column and not the lazy list,
                            // so it uses its own scrollState.
                            LaunchedEffect(uiState.chatbotMessages.size) {
                                scrollToBottom(scrollState)
                            }

                            //Track screen
                            LaunchedEffect(Unit) {
                                // Tracked once each time the information view enters composition.
                                trackPopinUse(viewModel)
                            }

                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .verticalScroll(scrollState),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {

                                ChatbotHeaderSection(uiState)

                                Spacer(modifier = Modifier.weight(1f))

                                Row(
                                    modifier = Modifier
                                        .padding(horizontal = Spacing.XL_3)
                                        .padding(bottom = Spacing.XL_3),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // Starting the chatbot tracks the CTA, calls
                                    // startAndLoadChatbot, then sets canUseChatbot to true.
                                    ChatbotInformationCard(
                                        onMoreInformationClick = {
                                            viewModel.trackCTAMoreInformation()
                                            viewModel.showLegalBottomSheet()
                                        },
                                        onClickStartChatbot = {
                                            viewModel.trackCTAStartChatbotSession()
                                            viewModel.startAndLoadChatbot()
                                            viewModel.updateCanUseChatbot(true)
                                        }
                                    )
                                }
                            }
                        }



                        // -----------------  CHATBOT
                        else -> {

                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {

                                //Chatbot messages + header
                                LazyColumn(
                                    modifier = Modifier.weight(1f),
                                    state = listState,
                                    verticalArrangement = Arrangement.spacedBy(Spacing.XL_3)
                                ) {

                                    // The header and the optional creation-date bubble form one
                                    // first item, so they scroll away with the messages. The
                                    // bubble is only shown when chatbotCreatedAt is not null.
                                    item {
                                        ChatbotHeaderSection(uiState)

                                        uiState.chatbotCreatedAt?.let {

                                            Row(
                                                modifier = Modifier.fillMaxWidth(),
                                                horizontalArrangement = Arrangement.Center,
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                SpeechBubble(it)
                                            }
                                        }
                                    }


                                    // Items are addressed by index with no key, so Compose matches
                                    // them by position. ChatbotMessageItem returns something that
                                    // is then called with this LazyItemScope and the index.
                                    items(uiState.chatbotMessages.size) { index ->

                                        ChatbotMessageItem(uiState.chatbotMessages, viewModel, uiState)(this, index)
                                    }


                                    // Added after all messages only while isWaitingForReply is
                                    // true, so it is always the last message-like row.
                                    if (uiState.isWaitingForReply) {
                                        item(content = ComposableSingletonsChatbotScreenKt.waitingForReplyItem)
                                    }

                                    // This trailing item reads the IME inset on its own. While the
                                    // keyboard is visible it adds a spacer as tall as the input
                                    // zone, so the last message can scroll clear of it.
                                    item {

                                        val density = LocalDensity.current
                                        val imeVisible = WindowInsets.ime.getBottom(density) > 0

                                        if (imeVisible) {
                                            Spacer(
                                                modifier = Modifier
                                                    .height(with(density) { inputHeightPx.toDp() })
                                            )
                                        }
                                    }
                                }


                                // The bottom padding equals the full keyboard height. For example,
                                // a 900px keyboard at density 3 gives 300.dp. onGloballyPositioned
                                // sits inside that padding, so inputHeightPx is the input's own
                                // height without the keyboard padding, for example 168px, which
                                // becomes a 56.dp spacer.
                                ChatbotInputZone(
                                    onInputMessage = { viewModel.onSendMessage(it) },
                                    modifier = Modifier
                                        .padding(
                                            bottom = with(density) { keyboardHeight.toDp() }
                                        )
                                        .onGloballyPositioned { inputHeightPx = it.size.height },
                                    threadStatus = uiState.threadStatus
                                )

                            }

                        }

                    }

                    // isFullScreenVideoVisible holds the video URL, and a null or empty value
                    // hides the player. zIndex(1f) draws this black box above the chat content in
                    // the same Box.
                    if (uiState.isFullScreenVideoVisible?.isNotEmpty() == true) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Black)
                                .zIndex(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            FullScreenVideoPlayer(
                                url = uiState.isFullScreenVideoVisible.orEmpty(),
                                onClose = { viewModel.hideFullScreenVideo() }
                            )
                        }
                    }

                    // Bottom sheet
                    if (uiState.showDSBottomSheetSlot) {
                        // Closing calls showDSBottomSheetSlot(false), and validating tracks the
                        // appointment before validateSlot. isLoading is passed through so the
                        // sheet can reflect a pending validation.
                        ChatbotBottomSheetSlot(
                            appointmentDay = uiState.appointmentDay,
                            onClosed = {
                                viewModel.showDSBottomSheetSlot(false)
                            },
                            onValidateClick = { slotId ->
                                viewModel.trackAppointment()
                                viewModel.validateSlot(slotId)
                            },
                            isLoading = uiState.isLoading
                        )
                    }
                }

            }

            // START
            ApiState.LOADING -> {
                // The loading view fills the whole area on a gray background, with no scaffold
                // padding applied.
                Box(
                    modifier = Modifier
                        .background(MaterialTheme.dsColorsV2.gray.gray100)
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center,

                    ) {  ChatbotLoadingScreen(Modifier)}
            }

            ApiState.ERROR -> {
                // Tracked once each time the error view enters composition. Retry calls
                // startAndLoadChatbot again, the same call the information card uses.
                LaunchedEffect(Unit) {
                    viewModel.trackErrorPage()
                }

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.dsColorsV2.gray.gray100,),
                    contentAlignment = Alignment.Center,

                    ) {
                    ChatbotErrorScreen(
                        Modifier,
                        onRetryClick = { viewModel.startAndLoadChatbot() },
                    )
                }
            }
        }

    }
}
