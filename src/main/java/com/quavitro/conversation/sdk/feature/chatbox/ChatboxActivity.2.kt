/*
 * Runs the SDK's chat screen as a resizable bottom sheet over a fading background, showing the
 * conversation held by the conversation controller and sending the visitor's input back to it.
 * onCreate builds a ConversationConfiguration, wires the message list, compose view and loader to
 * it, registers this activity as the chatbox controller's view callback and configuration
 * listener, and starts an IO retrieval whose result is applied on the main thread; onDestroy saves
 * the draft and undoes the registrations. Controller callbacks such as addMessage or updateMessage
 * funnel into refreshAdapter, which rebuilds the whole list from the controller's
 * conversationList. Sheet geometry is shared state: screenHeight and statusBarHeight are measured
 * after the window is attached, toolbar drags and keyboard appearance resize the sheet, and each
 * resize decides toolbar padding and corner rounding. Sending is gated by two availability flags
 * that only updateChatAvailability sets.
 */
package com.quavitro.conversation.sdk.feature.chatbox

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.WindowInsets
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.net.toUri
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.quavitro.conversation.proguarded.SubscriptionRegistry
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.databinding.QuavitroSdkChatboxActivityBinding
import com.quavitro.conversation.sdk.feature.authentication.AuthTokenPeriodicRefresher
import com.quavitro.conversation.sdk.feature.authentication.JWT
import com.quavitro.conversation.sdk.feature.chatbox.attachment.AttachmentActivity
import com.quavitro.conversation.sdk.feature.chatbox.attachment.UploadFile
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.conversation.LocalMessageProvider
import com.quavitro.conversation.sdk.feature.conversation.SdkMessage
import com.quavitro.conversation.sdk.feature.conversation.toAttachments
import com.quavitro.conversation.sdk.feature.gdpr.GDPREnabledOption
import com.quavitro.conversation.sdk.feature.gdpr.GDPROption
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.sdk.feature.tracking.TrackedEvent
import com.quavitro.conversation.sdk.feature.tracking.track
import com.quavitro.conversation.sdk.feature.video.VideoLobbyActivity
import com.quavitro.conversation.sdk.feature.video.VideoService
import com.quavitro.conversation.sdk.feature.video.VideoState
import com.quavitro.conversation.sdk.utility.EventBus
import com.quavitro.conversation.sdk.utility.resetView
import com.quavitro.conversation.sdk.utility.unregisterAll
import com.quavitro.conversation.sdk.utils.extensions.setFont
import com.quavitro.conversation.ui.adapters.MessageRecyclerViewAdapter
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageConfiguration
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageSideAction
import com.quavitro.conversation.ui.models.MessageState
import com.quavitro.conversation.ui.models.SuggestedReply
import com.quavitro.conversation.ui.viewholders.MessageListeners
import com.quavitro.conversation.ui.views.ComposeView
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.jivesoftware.smackx.chatstates.ChatState
import java.util.Date
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Acts as the listener for every compose view button and text event and for message taps, and as
 * the ChatboxViewCallback through which the conversation controller pushes message, availability
 * and error updates.
 */
internal class ChatboxActivity : AttachmentActivity(), ChatboxConfigurationListener,
    ChatboxViewCallback, MessageListeners,
    ComposeView.SendButtonClickListener, ComposeView.TextChangedListener, ComposeView.TextFocusChangedListener,
    ComposeView.ImageButtonClickListener, ComposeView.FileButtonClickListener {

    /**
     * Assigned at the start of onCreate, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: QuavitroSdkChatboxActivityBinding
    /**
     * Assigned in initializeMessageRecyclerView during onCreate; refreshAdapter, scrollToBottom
     * and LastItemAccessibilityRunnable all read it.
     */
    private lateinit var messageAdapter: MessageRecyclerViewAdapter

    /**
     * Created by setupWindowInsets and installed on the decor view; finish clears the decor view's
     * listener before the fade-out starts.
     */
    private var insetsListener: OnApplyWindowInsetsListener? = null
    /**
     * Keyboard visibility seen by the previous insets dispatch, so the listener can react only to
     * the hidden-to-shown change and not to every later dispatch while the keyboard stays open.
     */
    private var keyboardVisible = false

    /**
     * Starts from the controller's flag and is overwritten by updateFileUploadAccess; the image
     * and file buttons show only when this and isComposeEnabled are both true.
     */
    private var attachmentsEnabled = QuaviTroSDK.conversationControllerImpl.isEnabled

    /**
     * Pixel sizes filled by measureSheetAndResize after attach; both stay 0 until then, so earlier
     * range checks in resizeSheet and updateInsets test against 0..0.
     */
    private var screenHeight = 0F
    private var statusBarHeight = 0F

    /**
     * Rounded-top shape built on the first resize below full height and reused for every later
     * one.
     */
    private var sheetShapeModel: ShapeAppearanceModel? = null

    /**
     * Both flags start false, so sending and attachments stay off until updateChatAvailability
     * reports the conversation as enabled and the editor as available.
     */
    private var conversationEnabled = false
    private var conversationReady = false

    // region hooks

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before any content is set so the window lays out behind the system bars; system bar
        // and keyboard space is then added back as padding by updateInsets.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        log(Logger.Level.VERBOSE, "onCreate")

        binding = QuavitroSdkChatboxActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val sdk = QuaviTroSDK
        // The controller reaches this screen through viewCallback; onDestroy clears it only if it
        // still points at this instance.
        sdk.chatboxControllerImpl.viewCallback = this@ChatboxActivity
        sdk.chatboxControllerImpl.configurationListeners.add(this)

        // Jobs are filed in EventBus.jobs under the class name, so every instance of this activity
        // shares one list.
        val subscriberName = ChatboxActivity::class.java.name
        // Collects the shared event bus on the event bus scope; only DismissChatboxEvent values
        // pass the filter, and each one hides the chatbox.
        val job = sdk.eventBusScope {
            DismissChatboxEventFlow(EventBus.events).collect {
                hideChatbox()
            }
        }
        // The first registration creates the list; later ones append to the existing entry through
        // SubscriptionRegistry.
        if (EventBus.jobs[subscriberName] == null) {
            EventBus.jobs[subscriberName] = mutableListOf(job)
        } else {
            SubscriptionRegistry.jobsOf(subscriberName).add(job)
        }

        // Built once per creation and handed to the message list, compose view and loader, so
        // later configuration updates only reach the toolbar through refreshToolbar.
        val conversationConfiguration = buildConversationConfiguration()

        refreshToolbar()

        initializeMessageRecyclerView(conversationConfiguration)
        initializeComposeView(conversationConfiguration)
        initializeLoader(conversationConfiguration)

        // The loader is shown only if the layout starts with the compose view gone; otherwise
        // retrieval runs without a visible spinner.
        retrieveConversation(binding.quavitroSdkChatboxComposeview.visibility == View.GONE)

        // Notified after views are wired and retrieval has started, which matches the
        // onChatboxClosed notification in onDestroy.
        sdk.chatboxController.listeners.forEach { chatboxListener -> chatboxListener.onChatboxOpened() }

        // Show the expired authentication error when the stored visitor JWT is missing, expired or invalid
        try {
            // A blank stored token skips parsing and falls through to the expired-authentication
            // error.
            val visitorJwt = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_JWT_TOKEN, "")
            if (visitorJwt.isNotBlank()) {
                val jwt = JWT(visitorJwt)
                // True only while the token has not reached its expiry time; returning here is the
                // one path that leaves the screen free of the authentication error.
                if (Date().before(jwt.expiresAt)) {
                    return
                }
            }
            // Reached for a blank or expired token; showError maps TokenRefreshFailure to the
            // authentication-expired text.
            showError(AuthTokenPeriodicRefresher.TokenRefreshFailure())
        } catch (exception: QuaviTroSDK.Error.InvalidJwtException) {
            log(Logger.Level.WARNING, "Invalid JWT after chatbox opening", exception)
            // A token that cannot be parsed gets the same expired-authentication screen as an
            // expired one, after a warning log.
            showError(AuthTokenPeriodicRefresher.TokenRefreshFailure())
        }
    }

    /**
     * Sheet sizing waits for attachment because window metrics and root insets are read from the
     * attached window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        log(Logger.Level.VERBOSE, "onAttachedToWindow")

        // Installs drag handling and posts the first measurement; the measurement runs later, so
        // updateInsets below still sees screenHeight at 0.
        setupSmallerChatbox()
        setupWindowInsets()

        updateInsets()
    }

    /**
     * The background fades in only once the activity's enter transition has finished.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        fadeBackgroundIn()
    }

    /**
     * Removing the insets listener first stops keyboard changes during the fade from resizing the
     * sheet.
     */
    override fun finish() {
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, null)
        // super.finish runs from the animation's end callback, or at once when the root has no
        // background.
        fadeBackgroundOutThen { super.finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        log(Logger.Level.VERBOSE, "onDestroy")

        log(Logger.Level.VERBOSE, "saveComposeViewText")
        // Only a non-empty draft is stored; refreshViews restores it on the next opening and then
        // removes it.
        val currentText = binding.quavitroSdkChatboxComposeview.getText()
        if (currentText.isNotEmpty()) {
            PreferencesAccessor.putPreference(PreferenceItem.CURRENT_TEXT.key, currentText, false)
        }

        with(QuaviTroSDK) {
            // Saved while the controller still holds this conversation's messages.
            conversationControllerImpl.saveLastMessageId()
            // The identity check leaves in place a callback that a newer ChatboxActivity
            // registered in its own onCreate.
            if (chatboxControllerImpl.viewCallback === this@ChatboxActivity) chatboxControllerImpl.viewCallback = null
            defaultFloatingButtonControllerImpl.onChatboxClosed()
            chatboxController.listeners.forEach { chatboxListener -> chatboxListener.onChatboxClosed() }
        }

        binding.quavitroSdkChatboxComposeview.resetView()

        // Paired with the add in onCreate so configuration updates no longer reach a destroyed
        // activity.
        QuaviTroSDK.chatboxControllerImpl.configurationListeners.remove(this)

        unregisterAll()
    }

    // endregion

    // region Chatbox Init

    private fun setupSmallerChatbox() {
        // With the smaller chatbox the sheet opens at half the screen height and the toolbar
        // becomes a drag handle; without it the sheet fills the screen and the toolbar gets no
        // touch listener.
        val smallerChatboxEnabled =
            QuaviTroSDK.chatboxControllerImpl.configuration.smallerChatboxEnabled

        // Posted so the measurement runs after the root has been laid out in the attached window.
        binding.root.post { measureSheetAndResize(smallerChatboxEnabled) }
        if (smallerChatboxEnabled) {
            binding.quavitroSdkChatboxToolbar.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_MOVE) {
                    // Sheet height is the distance from the finger to the screen bottom, so the
                    // sheet's top follows the finger.
                    resizeSheet(screenHeight - event.rawY)
                } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    // On release the finger position picks one of three outcomes; with
                    // screenHeight 2400, rawY 1700 (at or below the 1600 line) closes the screen,
                    // rawY 500 (above the 600 line) animates 1900 to 2400, and rawY 1000 animates
                    // 1400 to 1200.
                    val sheetHeight: Float = screenHeight - event.rawY
                    when {
                        event.rawY >= screenHeight * (2F / 3F) -> finish()
                        event.rawY <= screenHeight / 4 ->
                            animateResizeSheet(sheetHeight, screenHeight)
                        else ->
                            animateResizeSheet(sheetHeight, screenHeight / 2)
                    }
                }
                // Returns true for every event so the toolbar keeps the whole gesture, including
                // the moves that follow ACTION_DOWN.
                return@setOnTouchListener true
            }
        }
    }

    private fun setupWindowInsets() {
        insetsListener = OnApplyWindowInsetsListener { v, insets ->
            val wasKeyboardVisible = keyboardVisible
            // Reads the keyboard state from each insets dispatch on the decor view.
            keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            // Only the hidden-to-shown transition expands the sheet to full height from its
            // current height; hiding the keyboard does not shrink it back.
            if (!wasKeyboardVisible && keyboardVisible) {
                log(Logger.Level.VERBOSE, "KEYBOARD SHOWS")
                val sheetHeight: Float = binding.quavitroSdkChatboxSheet.layoutParams.height.toFloat()
                animateResizeSheet(sheetHeight, screenHeight)
            }
            // Insets are returned unchanged, so this listener does not consume them.
            return@OnApplyWindowInsetsListener insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, insetsListener)
    }

    private fun measureSheetAndResize(smallerChatboxEnabled: Boolean) {
        // API 30 and above read the window bounds and the status bar top inset from the root
        // window insets, using 0 when those insets are not yet available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            screenHeight = windowManager.currentWindowMetrics.bounds.height().toFloat()
            statusBarHeight = this.window.decorView.rootWindowInsets
                ?.getInsets(WindowInsets.Type.statusBars())?.top?.toFloat() ?: 0F
        } else {
            // Older devices use the real display height and the top of the visible display frame
            // as the status bar height.
            @Suppress("DEPRECATION")
            run {
                val metrics = DisplayMetrics()
                windowManager.defaultDisplay.getRealMetrics(metrics)
                screenHeight = metrics.heightPixels.toFloat()

                val rect = Rect()
                val window = window
                window.decorView.getWindowVisibleDisplayFrame(rect)
                statusBarHeight = rect.top.toFloat()
            }
        }

        // For example, with a 2400 px screen the sheet starts at 1200 px when smaller chatbox is
        // enabled and at 2400 px otherwise.
        resizeSheet(if (smallerChatboxEnabled) screenHeight / 2 else screenHeight)
    }

    private fun initializeMessageRecyclerView(conversationConfiguration: ConversationConfiguration) {
        log(Logger.Level.VERBOSE, "initializeMessageRecyclerView")
        // Starts with an empty list; refreshAdapter later replaces its contents wholesale.
        messageAdapter = MessageRecyclerViewAdapter(
            mutableListOf(),
            resources.displayMetrics.widthPixels,
            this,
            conversationConfiguration
        )

        // Stacking from the end keeps a short conversation next to the compose view instead of at
        // the top.
        val linearLayoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }

        binding.quavitroSdkChatboxRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            // With no item animator, replacing the full list on each refresh redraws rows without
            // per-item change animations.
            itemAnimator = null
            adapter = messageAdapter
        }
    }

    private fun initializeComposeView(conversationConfiguration: ConversationConfiguration) {
        log(Logger.Level.VERBOSE, "initializeComposeView")

        binding.quavitroSdkChatboxComposeview.apply {
            setTranslationActivated(false)
            // At creation both availability flags are still false, so both attachment buttons
            // start hidden and sending starts disabled.
            setImageButtonVisible(isComposeEnabled() && attachmentsEnabled)
            setFileButtonVisible(isComposeEnabled() && attachmentsEnabled)
            setSendButtonEnabled(isComposeEnabled())
            sendButtonClickListener = this@ChatboxActivity
            textChangedListener = this@ChatboxActivity
            textFocusChangedListener = this@ChatboxActivity
            imageButtonClickListener = this@ChatboxActivity
            fileButtonClickListener = this@ChatboxActivity
            // A null typeface, such as after a failed asset load, leaves the compose view's own
            // font unchanged.
            conversationConfiguration.typeface?.let { font -> setTypeFace(font) }
            setSendButtonColor(conversationConfiguration.accentColor)
        }
    }

    /**
     * Called after a successful retrieval and when a loaded conversation replaces a visible error
     * view; it restores the normal list and compose layout.
     */
    private fun refreshViews() {
        log(Logger.Level.VERBOSE, "refreshViews")

        binding.quavitroSdkChatboxRecyclerView.visibility = View.VISIBLE
        binding.quavitroSdkChatboxComposeview.visibility = View.VISIBLE
        binding.quavitroSdkChatboxLoader.visibility = View.GONE
        binding.quavitroSdkChatboxErrorView.visibility = View.GONE

        refreshComposeView()

        log(Logger.Level.VERBOSE, "restoreComposeViewText")
        (PreferencesAccessor.getPreference(PreferenceItem.CURRENT_TEXT, "")).let { currentText ->
            if (isComposeEnabled() && currentText.isNotEmpty()) {
                binding.quavitroSdkChatboxComposeview.setText(currentText)
            }
        }
        // Removed in every case, so a stored draft is offered to at most one refresh.
        PreferencesAccessor.removePreference(PreferenceItem.CURRENT_TEXT.key)
    }

    private fun initializeLoader(conversationConfiguration: ConversationConfiguration) {
        log(Logger.Level.VERBOSE, "initializeLoader")
        // Tints the indeterminate spinner with the accent color using SRC_ATOP.
        binding.quavitroSdkChatboxLoader.indeterminateDrawable.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(
                conversationConfiguration.accentColor,
                BlendModeCompat.SRC_ATOP
            )
    }

    private fun retrieveConversation(showLoader: Boolean) {
        log(Logger.Level.VERBOSE, "retrieveConversation")
        if (showLoader) {
            binding.quavitroSdkChatboxLoader.visibility = View.VISIBLE
        }
        // The controller call runs on the IO scope and every view change is pushed back to the
        // main dispatcher.
        QuaviTroSDK.ioSdkScope {
            val result = QuaviTroSDK.conversationControllerImpl.retrieveConversation()
            launch(Dispatchers.Main) {
                if (showLoader) {
                    // The loader is hidden only when this call showed it.
                    binding.quavitroSdkChatboxLoader.visibility = View.GONE
                }
                // On success the list is filled without scrolling, since stacking from the end
                // already shows the newest messages; on failure showError picks the error text.
                result.fold({
                    refreshViews()
                    refreshAdapter(false)
                }, { showError(it) })
            }
        }
    }

    private fun buildConversationConfiguration(): ConversationConfiguration {
        val chatboxConfiguration = QuaviTroSDK.chatboxControllerImpl.configuration
        val visitorVUID = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_VUID, "")

        // A font that cannot be created is logged and becomes null, leaving default fonts in
        // place.
        val typeface: Typeface? = chatboxConfiguration.fontPath?.let { fontPath ->
            try {
                Typeface.createFromAsset(this.assets, fontPath)
            } catch (exception: Exception) {
                fontPath.log(Logger.Level.INFO, "Font asset not found: $fontPath", exception)
                null
            }
        }

        // Each fill and text color falls back to the SDK default color resource when the
        // configuration leaves it null.
        val incomingMessageBackgroundColor =
            chatboxConfiguration.incomingMessageBackgroundColor ?: ContextCompat.getColor(
                this,
                R.color.quavitro_sdk_default_incoming_bg
            )
        val incomingMessageTextColor =
            chatboxConfiguration.incomingMessageTextColor ?: ContextCompat.getColor(
                this,
                R.color.quavitro_sdk_default_incoming_text
            )
        // Stroke colors have no fallback and pass on as null when unset.
        val incomingMessageStrokeColor = chatboxConfiguration.incomingMessageStrokeColor
        val outgoingMessageBackgroundColor =
            chatboxConfiguration.outgoingMessageBackgroundColor ?: ContextCompat.getColor(
                this,
                R.color.quavitro_sdk_default_outgoing_bg
            )

        val outgoingMessageTextColor =
            chatboxConfiguration.outgoingMessageTextColor ?: ContextCompat.getColor(
                this,
                R.color.quavitro_sdk_default_outgoing_text
            )
        val outgoingMessageStrokeColor = chatboxConfiguration.outgoingMessageStrokeColor
        // Accent tints the send button and the loader.
        val accentColor = chatboxConfiguration.accentColor ?: ContextCompat.getColor(
            this,
            R.color.quavitro_sdk_default_accent
        )

        return ConversationConfiguration(
            visitorVUID,
            typeface,
            MessageConfiguration(
                incomingMessageBackgroundColor,
                incomingMessageTextColor,
                incomingMessageStrokeColor
            ),
            MessageConfiguration(
                outgoingMessageBackgroundColor,
                outgoingMessageTextColor,
                outgoingMessageStrokeColor
            ),
            accentColor
        )
    }

    // endregion

    // region hooks impl

    override fun onCardActionClicked(
        view: View,
        message: Message,
        card: MessageKind.Card,
        action: MessageAttachment.Action
    ) {
        log(Logger.Level.VERBOSE, "onCardActionClicked")

        // A LINK action is assumed to be a LinkAction and is cast before its url is opened.
        when (action.type) {
            MessageAttachment.ActionType.SELECT ->
                if (message.messageKind is MessageKind.CardBundle) {
                    sendMessage("${card.title} - ${card.text}")
                }
            MessageAttachment.ActionType.LINK ->
                handleLink((action as MessageAttachment.LinkAction).url.toUri())
            // Unsupported actions are ignored.
            MessageAttachment.ActionType.UNSUPPORTED -> Unit
        }
    }

    override fun onFileButtonClicked() {
        log(Logger.Level.VERBOSE, "onFileButtonClicked")
        // Taps while sending is disabled do nothing and are not tracked.
        if (isComposeEnabled()) {
            // Passes true here and false in onImageButtonClicked; both record the same tracked
            // event.
            openAttachmentPicker(true)
            track(TrackedEvent.Chatbox.AttachFileClicked())
        }
    }

    override fun onImageButtonClicked() {
        log(Logger.Level.VERBOSE, "onImageButtonClicked")
        if (isComposeEnabled()) {
            openAttachmentPicker(false)
            track(TrackedEvent.Chatbox.AttachFileClicked())
        }
    }

    override fun onLoadPastConversationClicked(message: Message) {
        log(Logger.Level.VERBOSE, "onLoadPastConversationClicked")
        // The success branch does nothing here, so the loader stays visible until another path
        // such as onConversationLoaded hides it.
        binding.quavitroSdkChatboxLoader.visibility = View.VISIBLE
        QuaviTroSDK.ioSdkScope {
            val result = QuaviTroSDK.conversationControllerImpl.loadPastMessages()
            launch(Dispatchers.Main) {
                // Any failure replaces the conversation with the error screen showing empty text.
                result.fold({}, { showErrorScreen("") })
            }
        }
    }

    override fun onMessageAvatarClicked(view: View, message: Message) {
        log(Logger.Level.VERBOSE, "onMessageAvatarClicked")
    }

    override fun onMessageClicked(view: View, message: Message) {
        log(Logger.Level.VERBOSE, "onMessageClicked")

        // A failed message is retried on tap; a received one opens its first attachment, if it has
        // any.
        when (message.messageState) {
            MessageState.FAILURE ->
                QuaviTroSDK.conversationControllerImpl.retryMessage(message)
            MessageState.RECEIVED ->
                message.messageKind.toAttachments().firstOrNull()?.let { openAttachment(it) }
            else -> {
                // NO-OP
            }
        }
    }

    override fun onMessageHighlightClicked(message: Message, actions: List<MessageAttachment.Action>) {
        log(Logger.Level.VERBOSE, "onMessageHighlightClicked")
    }

    override fun onMessageLinkClicked(message: Message, uri: Uri) {
        log(Logger.Level.VERBOSE, "onMessageLinkClicked")
        handleLink(uri)
    }

    override fun onMessageLongClicked(view: View, message: Message) {
        log(Logger.Level.VERBOSE, "onMessageLongClicked")
    }

    override fun onMessagePreviewLinkClicked(view: View, message: Message, url: String) {
        log(Logger.Level.VERBOSE, "onMessagePreviewLinkClicked")
        handleLink(url.toUri())
    }

    override fun onMessageQuickReplyChoiceClicked(message: Message, choice: String) {
        log(Logger.Level.VERBOSE, "onMessageQuickReplyChoiceClicked")
        // Local GDPR, CSAT, NPS and escalation questions are checked first, in that order; any
        // other quick reply choice is sent as a plain text message.
        when {
            LocalMessageProvider.isGdprQuestion(message) ->
                handleGDPRAnswer(choice)
            LocalMessageProvider.isCsatQuestion(message) ->
                handleCSATAnswer(choice)
            LocalMessageProvider.isNpsQuestion(message) ->
                handleNPSAnswer(choice)
            LocalMessageProvider.isEscalationQuestion(message) ->
                handleEscalationAnswer(message.id, choice)
            else -> {
                sendMessage(choice)
            }
        }
    }

    override fun onMessageSideActionClicked(message: Message, action: MessageSideAction) {
        log(Logger.Level.VERBOSE, "onMessageSideActionClicked")
    }

    override fun onMessageSuggestedReplyChoiceClicked(message: Message, reply: SuggestedReply) {
        sendSuggestedReply(reply)
    }

    override fun onProductOfferActionClicked(
        view: View,
        message: Message,
        productOffer: MessageKind.ProductOffer,
        action: MessageAttachment.Action
    ) {
        log(Logger.Level.VERBOSE, "onProductOfferActionClicked")
        when (action.type) {
            MessageAttachment.ActionType.LINK ->
                handleLink((action as MessageAttachment.LinkAction).url.toUri())
            else -> { /* No-op */
            }
        }
    }

    override fun onTextChanged(text: String) {
        // Each text change re-evaluates the buttons and sends a fresh chat state to the
        // controller.
        refreshComposeView()
    }

    override fun onTextFocusChanged(hasFocus: Boolean) {
        refreshComposeView()
    }

    override fun onSendButtonClicked(text: String) {
        log(Logger.Level.VERBOSE, "onSendButtonClicked")
        // Sends the compose view's current text; sendMessage then clears the field.
        sendMessage(binding.quavitroSdkChatboxComposeview.getText())
    }

    // endregion

    // region Click Handlers

    override fun sendAttachment(uploadFile: UploadFile) {
        log(Logger.Level.VERBOSE, "sendAttachment")
        // The controller sends the attachment, then the list is rebuilt from its conversation list
        // and scrolled down.
        QuaviTroSDK.conversationControllerImpl.sendAttachmentMessage(this, uploadFile)
        refreshAdapter(true)
    }

    override fun onVideoEscalationClicked(message: Message, correlationId: String, multipleAgentsNaming: Boolean) {
        log(Logger.Level.VERBOSE, "onVideoEscalationClicked")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen through finish, so the background fade-out
        // still runs.
        if (item.itemId == android.R.id.home) {
            log(Logger.Level.VERBOSE, "close")
            track(TrackedEvent.Chatbox.ChatboxClosed())
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    // endregion

    // region Compose

    private fun refreshComposeView() {
        log(Logger.Level.VERBOSE, "refreshComposeView")

        with(binding.quavitroSdkChatboxComposeview) {
            setSendButtonEnabled(isComposeEnabled())
            setImageButtonVisible(isComposeEnabled() && attachmentsEnabled)
            setFileButtonVisible(isComposeEnabled() && attachmentsEnabled)
        }

        // Composing is reported only when sending is enabled, the text is not blank and the field
        // has focus; for example "hi" in an unfocused field reports paused, and so does any text
        // while sending is disabled.
        val state =
            if (isComposeEnabled()) {
                if (binding.quavitroSdkChatboxComposeview.getText().isNotBlank()) {
                    if (binding.quavitroSdkChatboxComposeview.hasTextFocus()) {
                        ChatState.composing
                    } else {
                        ChatState.paused
                    }
                } else {
                    ChatState.paused
                }
            } else {
                ChatState.paused
            }

        // Sent on every call, even when the state has not changed.
        QuaviTroSDK.conversationControllerImpl.sendChatState(state)
    }

    private fun sendMessage(text: String) {
        log(Logger.Level.VERBOSE, "sendMessage")

        // The controller sends the text, then the list refresh is posted and the field is cleared.
        QuaviTroSDK.conversationControllerImpl.sendTextMessage(text)
        refreshAdapter(true)

        binding.quavitroSdkChatboxComposeview.clearText()
    }

    private fun updateInsets() {
        // The sheet's bottom padding follows the keyboard, navigation bar and system gesture
        // insets so the compose view stays above them.
        binding.quavitroSdkChatboxSheet.applyInsetter {
            type(ime = true, navigationBars = true, systemGestures = true) {
                padding(bottom = true)
            }
        }

        binding.quavitroSdkChatboxToolbar.applyInsetter {
            // The toolbar gets status bar top padding only when the sheet height lies within one
            // status bar height of the full screen; with screenHeight 2400 and statusBarHeight 80,
            // heights 2320 to 2400 qualify and a 1200 px sheet does not.
            if ((screenHeight - statusBarHeight..screenHeight)
                    .contains(binding.quavitroSdkChatboxSheet.layoutParams.height.toFloat())
            ) {
                type(statusBars = true) {
                    padding(top = true)
                }
            } else {
                type(Int.MIN_VALUE) {
                    padding()
                }
            }
        }
    }

    /**
     * Sending, attachment buttons and draft restore all require both availability flags.
     */
    private fun isComposeEnabled() = conversationEnabled && conversationReady

    // endregion

    // region Refresh Views

    private fun refreshToolbar() {
        val chatboxConfiguration = QuaviTroSDK.chatboxControllerImpl.configuration
        chatboxConfiguration.log(Logger.Level.VERBOSE, "refreshToolbar")

        setSupportActionBar(binding.quavitroSdkChatboxToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A null or empty header title falls back to the SDK's default title string.
        supportActionBar?.title = chatboxConfiguration.headerTitle?.takeIf { it.isNotEmpty() }
            ?: resources.getString(R.string.quavitro_conversation_title)

        // Text & font
        binding.quavitroSdkChatboxToolbar.apply {
            // The title and up button are set above, before these loops walk the toolbar's current
            // child views.
            chatboxConfiguration.fontPath?.let { fontPath ->
                for (i in 0 until childCount) {
                    when (val childView = getChildAt(i)) {
                        is TextView -> {
                            childView.setBackgroundColor(Color.TRANSPARENT)
                            // The configured font is applied to each TextView child with a
                            // transparent background.
                            childView.setFont(childView.context.assets, fontPath)
                        }
                    }
                }
            }

            // Buttons, title and subtitle color
            chatboxConfiguration.toolbarMainColor?.let {
                for (i in 0 until childCount) {
                    when (val childView = getChildAt(i)) {
                        is ImageButton -> {
                            childView.setColorFilter(it.toInt(), PorterDuff.Mode.SRC_ATOP)
                        }
                    }
                }
                setTitleTextColor(it.toInt())
                setSubtitleTextColor(it.toInt())
            }

            // background color
            chatboxConfiguration.toolbarBackgroundColor?.let {
                setBackgroundColor(it.toInt())
            }
        }

        // Re-applied because toolbar padding depends on the current sheet height.
        updateInsets()
    }

    private fun refreshAdapter(scrollDown: Boolean) {
        log(Logger.Level.VERBOSE, "refreshAdapter")
        // Posted so the rebuild runs on the UI thread after any pending layout, which lets
        // controller callbacks call this freely.
        binding.quavitroSdkChatboxRecyclerView.post {
            QuaviTroSDK.conversationControllerImpl.apply {
                // Each controller message is copied into a UI Message with id, text, date, kind,
                // state and sender.
                val messages = conversationList.messages().map {
                    Message(
                        it.id,
                        it.text,
                        it.date,
                        it.kind,
                        it.state,
                        it.sender
                    )
                }
                // The "more messages" row is requested only when pagination info exists and
                // reports a next page; null info counts as no more pages.
                val hasMoreMessages = paginationInfoValue?.hasNextPage == true
                messageAdapter.setMessages(messages, hasMoreMessages)
            }
            if (scrollDown) {
                // Scrolling is posted again so it runs after the adapter has taken the new list.
                scheduleScrollToBottom()
            }

            // A short delay later a new layout is requested, but only if the list has rows.
            binding.quavitroSdkChatboxRecyclerView.postDelayed(
                {
                    if (binding.quavitroSdkChatboxRecyclerView.childCount > 0) {
                        binding.quavitroSdkChatboxRecyclerView.requestLayout()
                    }
                },
                100
            )
        }
    }

    private fun scheduleScrollToBottom() {
        binding.quavitroSdkChatboxRecyclerView.post { scrollToBottom() }
    }

    private fun scrollToBottom() {
        // Clamped so an empty list scrolls to position 0 rather than -1; with 5 items it scrolls
        // to position 4.
        binding.quavitroSdkChatboxRecyclerView.smoothScrollToPosition(max(messageAdapter.itemCount - 1, 0))
    }

    private fun showErrorScreen(text: String) {
        log(Logger.Level.VERBOSE, "showErrorScreen $text")

        // The error view replaces the list, compose view and loader until refreshViews restores
        // them.
        binding.quavitroSdkChatboxRecyclerView.visibility = View.GONE
        binding.quavitroSdkChatboxComposeview.visibility = View.GONE
        binding.quavitroSdkChatboxLoader.visibility = View.GONE
        binding.quavitroSdkChatboxErrorView.visibility = View.VISIBLE
        binding.quavitroSdkChatboxErrorView.showError(text)
    }

    // endregion

    // region Post actions

    private fun hideChatbox() {
        log(Logger.Level.VERBOSE, "hideChatbox")

        // The error screen appears first, so even when the screen stays open it no longer shows
        // the conversation.
        showErrorScreen("")
        // Only an activated SDK closes the screen; otherwise it stays on the error screen and logs
        // the activation hint.
        if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
            log(Logger.Level.VERBOSE, "close")
            track(TrackedEvent.Chatbox.ChatboxClosed())
            finish()
        } else {
            QuaviTroSDK.log(
                Logger.Level.INFO, "hideChatbox: SDK is not activated." +
                    " Please call QuaviTroSDK.activate() and retry."
            )
        }
    }

    private fun handleLink(uri: Uri) {
        log(Logger.Level.VERBOSE, "handleLink")

        // Controller listeners are asked in order and the first one returning true stops the loop;
        // the return exits handleLink, so the link is not opened.
        QuaviTroSDK.conversationControllerImpl.listeners.forEach { listener ->
            if (listener.handleClickedUrl(uri)) {
                return
            }
        }
        openLink(uri)
    }

    private fun openLink(uri: Uri) {
        log(Logger.Level.VERBOSE, "openLink")
        // Failures such as no app handling the link are logged as a warning and the screen stays
        // as it is.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (exception: Exception) {
            log(Logger.Level.WARNING, "No application found to handle this link: [$uri]", exception)
        }
    }

    private fun sendSuggestedReply(suggestedReply: SuggestedReply) {
        log(Logger.Level.VERBOSE, "sendSuggestedReply ${suggestedReply.text}")
        // The controller records the reply, then the list is rebuilt and scrolled down.
        QuaviTroSDK.conversationControllerImpl.sendSuggestedReply(suggestedReply)
        refreshAdapter(true)
    }

    private fun handleGDPRAnswer(qrChoice: String) {
        log(Logger.Level.VERBOSE, "handleGDPRAnswer")

        // Choices are read by position: 0 accepts, 1 declines, 2 asks for more information; with
        // no current question all three are null and no String choice can match them.
        val acceptChoice = LocalMessageProvider.currentGdprQuestion()?.choices?.get(0)
        val declineChoice = LocalMessageProvider.currentGdprQuestion()?.choices?.get(1)
        val moreInfoChoice = LocalMessageProvider.currentGdprQuestion()?.choices?.get(2)

        // Accept and decline take effect only while the GDPR question is still the last message,
        // so taps on an older copy of the question are logged and skipped.
        val validatedChoice = QuaviTroSDK.conversationControllerImpl.conversationList.lastMessage() is SdkMessage.Operator.GDPR.Question

        when (qrChoice) {
            // Branches are tried in order, so a choice equal to several entries is handled as the
            // first one matched.
            acceptChoice -> {
                if (validatedChoice) {
                    updateGdprConsent(true, qrChoice)
                    track(TrackedEvent.Chatbox.GdprAccepted())
                } else {
                    log(Logger.Level.VERBOSE, "handleGDPRAnswer: Not last > skip")
                }
            }
            declineChoice -> {
                if (validatedChoice) {
                    updateGdprConsent(false, qrChoice)
                    // Finishing is dispatched through the UI scope after the consent is passed to
                    // the controller.
                    QuaviTroSDK.uiSdkScope { finish() }
                } else {
                    log(Logger.Level.VERBOSE, "handleGDPRAnswer: Not last > skip")
                }
            }
            moreInfoChoice -> {
                log(Logger.Level.VERBOSE, "showGdprInfo")
                // More information needs no last-message check; a listener option is notified, a
                // legal URL option is opened, and any other option only records the tracked event.
                when (val gdprOption = QuaviTroSDK.conversationControllerImpl.gdprOption) {
                    is GDPROption.Enabled -> {
                        when (gdprOption.option) {
                            is GDPREnabledOption.Listener ->
                                gdprOption.option.listener.didTapMoreInformation()
                            is GDPREnabledOption.LegalUrl ->
                                openLink(Uri.parse(gdprOption.option.legalInformationURI.toString()))
                        }
                    }
                    else -> {
                    }
                }
                track(TrackedEvent.Chatbox.GdprMoreInfoClicked())
            }
            else -> {
                log(Logger.Level.WARNING, "Unknown GDPR choice: $qrChoice")
            }
        }
    }

    private fun handleNPSAnswer(score: String) {
        log(Logger.Level.VERBOSE, "handleNPSAnswer $score")
        QuaviTroSDK.conversationControllerImpl.handleNpsAnswer(score)
        refreshAdapter(true)
    }

    private fun handleCSATAnswer(rating: String) {
        log(Logger.Level.VERBOSE, "handleCSATAnswer $rating")
        QuaviTroSDK.conversationControllerImpl.handleCsatAnswer(rating)
        refreshAdapter(true)
    }

    private fun handleEscalationAnswer(id: String, choice: String) {
        log(Logger.Level.VERBOSE, "handleEscalationAnswer $choice")
        val chooseToJoin =
            choice == resources?.getString(R.string.quavitro_video_escalation_invitation_accept)
        QuaviTroSDK.conversationControllerImpl.handleEscalationAnswer(id, chooseToJoin)
        refreshAdapter(true)
    }

    override fun startEscalation(correlationId: String) {
        log(Logger.Level.VERBOSE, "Presenting video lobby from escalation.")
        val videoLobbyIntent = Intent(this, VideoLobbyActivity::class.java)
        // Carries the escalation's correlation id; the lobby opened from updateChatAvailability
        // passes null for the same key instead.
        videoLobbyIntent.putExtra(VideoLobbyActivity.ESCALATION_CORRELATION_ID_KEY, correlationId)
        startActivity(videoLobbyIntent)
    }

    private fun updateGdprConsent(granted: Boolean, choice: String) {
        log(Logger.Level.VERBOSE, "updateGdprConsent $granted $choice")
        // The controller receives both the decision and the chosen text, then the list is rebuilt
        // and scrolled down.
        QuaviTroSDK.conversationControllerImpl.handleGdprAnswer(granted, choice)
        refreshAdapter(true)
    }

    // endregion

    // region Callbacks

    override fun addMessage(message: SdkMessage) {
        // Each message callback ignores its argument and rebuilds the whole list from the
        // controller, scrolling to the bottom.
        refreshAdapter(true)
    }

    override fun showMessageFailed(message: SdkMessage) {
        refreshAdapter(true)
    }

    override fun showMessageReceived(message: SdkMessage) {
        refreshAdapter(true)
    }

    override fun updateMessage(message: SdkMessage) {
        refreshAdapter(true)
    }

    override fun showVisitorBlocked() {
        // A blocked visitor gets the same handling as a dismiss event: error screen, then closing
        // when the SDK is activated.
        hideChatbox()
    }

    override fun onChatboxConfigurationUpdated(configuration: ChatboxConfiguration) {
        // Only the toolbar reflects configuration changes while the screen is open.
        refreshToolbar()
    }

    override fun onConversationLoaded() {
        val isLoaded = true
        log(Logger.Level.VERBOSE, "localMessageUpdate $isLoaded")
        if (isLoaded) {
            binding.quavitroSdkChatboxLoader.visibility = View.GONE
        }
        // A conversation that loads after an error replaces the error screen with the list and
        // compose view.
        if (binding.quavitroSdkChatboxErrorView.visibility == View.VISIBLE) {
            refreshViews()
        }
        refreshAdapter(true)
    }

    override fun updateChatAvailability(enabled: Boolean, editorAvailable: Boolean) {
        log(Logger.Level.INFO, "conversationEnabledChanged $enabled, $editorAvailable")
        // Compared with the old value before overwriting, so only a switch from disabled to
        // enabled counts as a change.
        val changed = enabled != conversationEnabled
        conversationEnabled = enabled
        conversationReady = editorAvailable
        refreshComposeView()

        val sdk = QuaviTroSDK
        val currentConversation = sdk.conversationControllerImpl.currentConversation
        // A pending call for the current conversation counts as a reunion; with no current
        // conversation this is false.
        val isReunion = currentConversation?.conversationId?.let {
            VideoState.forConversation(it).hasPendingCall()
        } == true

        // The video lobby opens only on that switch to enabled, for a video channel conversation,
        // when no video service is running and no call is pending; a repeat call with enabled
        // already true opens nothing.
        if (changed &&
            enabled &&
            currentConversation?.channel == ConversationChannel.VIDEO &&
            !VideoService.isRunning &&
            !isReunion
        ) {
            log(Logger.Level.VERBOSE, "Presenting video lobby.")
            val videoLobbyIntent = Intent(this, VideoLobbyActivity::class.java)
            // A null correlation id marks a lobby that was not started from an escalation message.
            videoLobbyIntent.putExtra(VideoLobbyActivity.ESCALATION_CORRELATION_ID_KEY, null as String?)
            startActivity(videoLobbyIntent)
        }
    }

    override fun refreshMessages(scrollDown: Boolean) {
        refreshAdapter(scrollDown)
    }

    override fun showConnectionError(throwable: Throwable) {
        log(Logger.Level.VERBOSE, "connectionError")
        // Connection errors close the screen through hideChatbox rather than showing error text.
        hideChatbox()
    }

    override fun showError(throwable: Throwable) {
        log(Logger.Level.VERBOSE, "conversationError")

        // Only a token refresh failure shows the authentication-expired text; every other error
        // shows the generic conversation error.
        val isExpiredAuthTokenError = throwable is AuthTokenPeriodicRefresher.TokenRefreshFailure
        val errorText = resources.getString(
            if (isExpiredAuthTokenError) {
                R.string.quavitro_authentication_expired
            } else {
                R.string.quavitro_conversation_error_subtitle
            }
        )

        showErrorScreen(errorText)
    }

    override fun showSatisfactionError(error: Throwable) {
        log(Logger.Level.VERBOSE, "errorSubmittingSatisfaction $error")
        // Satisfaction submission errors show the error screen with empty text.
        showErrorScreen("")
    }

    private fun onGdprConsentError(error: Throwable) {
        log(Logger.Level.VERBOSE, "errorSendingGDPRConsent $error")
        // Shows the consent-specific error text on the error screen.
        showErrorScreen(resources.getString(R.string.quavitro_conversation_gdpr_error_consent_subtitle))
    }

    override fun updateFileUploadAccess(allowed: Boolean) {
        attachmentsEnabled = allowed
        // Buttons follow the new permission directly; the next refreshComposeView combines it with
        // the availability flags again.
        binding.quavitroSdkChatboxComposeview.setImageButtonVisible(allowed)
        binding.quavitroSdkChatboxComposeview.setFileButtonVisible(allowed)
    }

    override fun showFileTooLarge() {
        log(Logger.Level.VERBOSE, "fileSizeIsOverLimit")
        // The dialog's only button dismisses it; the screen itself is unchanged.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.quavitro_upload_filesize_popup_title))
            .setMessage(getString(R.string.quavitro_upload_filesize_popup_message))
            .setPositiveButton(getString(android.R.string.ok)) { dialog, _ ->
                dialog.cancel()
            }
            .show()
    }

    // endregion

    // region ChatBox Sheet

    private fun fadeBackgroundIn() {
        // Fades the root background alpha from transparent to fully opaque (0 to 255), only when
        // the root has a background.
        QuaviTroSDK.uiSdkScope {
            binding.root.background?.let { background ->
                ValueAnimator.ofInt(0, 255).apply {
                    addUpdateListener { background.alpha = it.animatedValue as Int }
                    start()
                }
            }
        }
    }

    private fun fadeBackgroundOutThen(action: () -> Unit) {
        QuaviTroSDK.uiSdkScope {
            val background = binding.root.background
            if (background == null) {
                action()
            } else {
                // Starts from the current alpha, so a fade-out that begins mid fade-in does not
                // jump to full opacity first.
                ValueAnimator.ofInt(background.alpha, 0).apply {
                    addUpdateListener { background.alpha = it.animatedValue as Int }
                    // The callback, super.finish in finish, runs only when the animation ends.
                    doOnEnd { action() }
                    start()
                }
            }
        }
    }

    private fun animateResizeSheet(fromHeight: Float, toHeight: Float) {
        QuaviTroSDK.uiSdkScope {
            // Uses the animator's default duration; every frame passes the interpolated height to
            // resizeSheet.
            ValueAnimator.ofFloat(fromHeight, toHeight).apply {
                addUpdateListener { resizeSheet(it.animatedValue as Float) }
                start()
            }
        }
    }

    private fun resizeSheet(heightPx: Float) {
        // Set layout params
        binding.quavitroSdkChatboxSheet.layoutParams.height = heightPx.roundToInt()
        binding.quavitroSdkChatboxSheet.layoutParams = binding.quavitroSdkChatboxSheet.layoutParams

        // Padding is recomputed on every resize because the toolbar's top padding depends on the
        // height.
        updateInsets()

        // CornerRadius
        val toolbarColor: Int =
            QuaviTroSDK.chatboxControllerImpl.configuration.toolbarBackgroundColor?.toInt()
                ?: resources.getColor(R.color.quavitro_malachite, null)
        val sheetColor: Int =
            resources.getColor(R.color.quavitro_sdk_chatbox_background, null)

        // Near full height the sheet gets flat square colors; below that, both views get the
        // shared rounded-top shape tinted with the same colors.
        if ((screenHeight - statusBarHeight..screenHeight)
                .contains(binding.quavitroSdkChatboxSheet.layoutParams.height.toFloat())
        ) {
            binding.quavitroSdkChatboxToolbar.setBackgroundColor(toolbarColor)
            binding.quavitroSdkChatboxSheet.setBackgroundColor(sheetColor)
        } else {
            if (sheetShapeModel == null) {
                val smallCornerRadius =
                    resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_xmedium).toFloat()
                sheetShapeModel = ShapeAppearanceModel()
                    .toBuilder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, smallCornerRadius)
                    .setTopRightCorner(CornerFamily.ROUNDED, smallCornerRadius)
                    .build()
            }
            // A new drawable is created on each resize, while the shape model is built once and
            // reused.
            binding.quavitroSdkChatboxToolbar.background = MaterialShapeDrawable(sheetShapeModel!!)
            binding.quavitroSdkChatboxToolbar.backgroundTintList = ColorStateList.valueOf(toolbarColor)
            binding.quavitroSdkChatboxSheet.background = MaterialShapeDrawable(sheetShapeModel!!)
            binding.quavitroSdkChatboxSheet.backgroundTintList = ColorStateList.valueOf(sheetColor)
        }
    }

    // endregion

    class DismissChatboxEvent

    // Collects the shared flow and keeps only the dismiss events.
    class DismissChatboxEventFlow(
        private val delegate: MutableSharedFlow<Any?>
    ) : Flow<Any?> {
        @Suppress("UnsafeFlowCollectionCall")
        override suspend fun collect(collector: FlowCollector<Any?>) {
            // Each value from the shared flow goes through the filtering collector; collecting a
            // SharedFlow does not complete normally, so this suspends until the collecting job is
            // cancelled.
            delegate.collect(DismissChatboxEventCollector(collector))
        }

    }

    class DismissChatboxEventCollector<T>(
        private val delegate: FlowCollector<T>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Values of any other type are dropped without notice.
            if (value is DismissChatboxEvent) {
                delegate.emit(value)
            }
        }
    }

    // Moves accessibility focus to the last message of the list.
    class LastItemAccessibilityRunnable(
        private val activity: ChatboxActivity
    ) : Runnable {
        override fun run() {
            // The focus event is sent only when the last adapter position currently has a view
            // holder; otherwise the safe calls skip it.
            activity.binding.quavitroSdkChatboxRecyclerView
                .findViewHolderForAdapterPosition(activity.messageAdapter.itemCount - 1)
                ?.itemView
                ?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    companion object
}
