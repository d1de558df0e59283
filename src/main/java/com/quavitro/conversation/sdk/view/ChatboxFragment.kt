/*
 * Shows a chat conversation: it builds a message list and compose bar styled from the SDK
 * configuration, registers itself with the conversation controller, and loads history on a
 * background coroutine before revealing the list. Controller callbacks and user actions mostly end
 * in refreshAdapter, which re-reads the controller's message list and pagination state. GDPR
 * consent gates sending: canSendMessage is recomputed in refreshView, set in updateGdprConsent,
 * and mirrored into the compose bar buttons. Draft text is saved to preferences in onDestroyView
 * and offered back once by the next refreshView. Registration must follow the binding setup in
 * onViewCreated, and onDestroyView removes it.
 */
package com.quavitro.conversation.sdk.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.controller.chatbox.ChatboxFragmentCallback
import com.quavitro.conversation.sdk.databinding.QuavitroChatboxFragmentBinding
import com.quavitro.conversation.sdk.model.attachments.UploadFile
import com.quavitro.conversation.sdk.model.conversation.LocalOperatorMessage
import com.quavitro.conversation.sdk.model.conversation.attachments
import com.quavitro.conversation.sdk.model.gdpr.GDPREnabledOption
import com.quavitro.conversation.sdk.model.gdpr.GDPROption
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager
import com.quavitro.conversation.sdk.model.preferences.PreferencesManager.Preferences
import com.quavitro.conversation.sdk.utils.extensions.defaultValue
import com.quavitro.conversation.sdk.utils.extensions.gone
import com.quavitro.conversation.sdk.utils.extensions.hideKeyboard
import com.quavitro.conversation.sdk.utils.extensions.isNotVisible
import com.quavitro.conversation.sdk.utils.extensions.isVisible
import com.quavitro.conversation.sdk.utils.extensions.screenWidth
import com.quavitro.conversation.sdk.utils.extensions.visible
import com.quavitro.conversation.sdk.utils.logger.Logger
import com.quavitro.conversation.sdk.view.attachments.ChatboxAttachmentActivity
import com.quavitro.conversation_ui.adapters.MessageRecyclerViewAdapter
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessageState
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.viewholders.MessageListeners
import com.quavitro.conversation_ui.views.ComposeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import org.jivesoftware.smackx.chatstates.ChatState

/**
 * Implements the controller callback, the message list listeners and each compose view listener,
 * so the same instance is passed as `this` to the adapter, the compose view and the controller's
 * callback list.
 */
internal class ChatboxFragment : Fragment(), ChatboxFragmentCallback, MessageListeners,
    ComposeView.SendButtonClickListener, ComposeView.TextChangedListener,
    ComposeView.TextFocusChangedListener, ComposeView.ImageButtonClickListener,
    ComposeView.FileButtonClickListener {

    /**
     * Set only when the host activity is a ChatboxAttachmentActivity, and cleared in onDetach;
     * while null, the image and file buttons do nothing.
     */
    internal var parent: ChatboxAttachmentActivity? = null

    private lateinit var binding: QuavitroChatboxFragmentBinding
    private lateinit var adapter: MessageRecyclerViewAdapter
    /**
     * Holds only the most recently launched coroutine; each launch overwrites it, so onDestroyView
     * cancels just that last job.
     */
    private var currentJob: Job? = null

    // Properties
    private var canSendMessage = false

    // ---
    // region Init

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null activity fails the `is` check too, so parent stays null in that case.
        activity.let {
            if (it is ChatboxAttachmentActivity) {
                parent = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is lateinit, so any method below that touches it before this runs throws;
        // every callback relies on the view having been created.
        binding = QuavitroChatboxFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configuration
        val mainColor = QuaviTroSDK.chatboxControllerImpl.configuration.mainColor
        val fontPath = QuaviTroSDK.chatboxControllerImpl.configuration.fontPath
        // Stays null when no font path is configured or the asset cannot be loaded, and that null
        // is passed on to the adapter and the compose view.
        val typeface: Typeface? = if (fontPath != null) {
            try {
                Typeface.createFromAsset(context?.assets, fontPath)
            } catch (exception: Exception) {
                Logger.log(Logger.Level.WARNING, "Font asset not found: $fontPath")
                null
            }
        } else {
            null
        }
        // Falls back to an empty string when no visitor VUID has been saved yet.
        val visitorVUID = PreferencesManager.find(Preferences.visitorVuid, "")

        // Stores the localized GDPR and routing messages on the controller before
        // retrieveConversation below starts loading history.
        initLocalMessages()

        // Initialize recycler view
        adapter = MessageRecyclerViewAdapter(
            ArrayList(),
            requireActivity().screenWidth,
            this,
            MessagesConfiguration(visitorVUID, typeface, mainColor)
        )

        // stackFromEnd keeps a short conversation anchored to the bottom of the list, next to the
        // compose bar.
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.stackFromEnd = true
        binding.quavitroConversationRecyclerView.setHasFixedSize(true)
        binding.quavitroConversationRecyclerView.layoutManager = layoutManager
        // Without an item animator, the full list replacement done by each refreshAdapter call is
        // not animated.
        binding.quavitroConversationRecyclerView.itemAnimator = null
        binding.quavitroConversationRecyclerView.adapter = adapter

        binding.quavitroConversationComposeview.translationActivated = false
        // Uses whatever canSendMessage holds now, which starts false, so the buttons stay hidden
        // and sending is disabled until refreshView recomputes it.
        binding.quavitroConversationComposeview.setImageButtonVisible(canSendMessage)
        binding.quavitroConversationComposeview.setFileButtonVisible(canSendMessage)
        binding.quavitroConversationComposeview.setSendButtonEnabled(canSendMessage)
        binding.quavitroConversationComposeview.setSendButtonClickListener(this)
        binding.quavitroConversationComposeview.setTextChangedListener(this)
        binding.quavitroConversationComposeview.setTextFocusChangedListener(this)
        binding.quavitroConversationComposeview.setImageButtonClickListener(this)
        binding.quavitroConversationComposeview.setFileButtonClickListener(this)
        binding.quavitroConversationComposeview.setTypeFace(typeface)
        binding.quavitroConversationComposeview.setSendButtonColor(mainColor)
        binding.quavitroConversationErrorView.setMainColor(mainColor)
        // Retry reruns the whole retrieval; the compose view is gone on the error screen, so
        // retrieval takes its hidden branch and ends in refreshView, which restores the normal
        // screen.
        binding.quavitroConversationErrorView.setOnRetryClickListener { retrieveConversation() }
        binding.quavitroConversationLoader.indeterminateDrawable.setColorFilter(
            mainColor,
            PorterDuff.Mode.SRC_ATOP
        )

        // Registration happens once the view exists, so controller callbacks never reach a missing
        // binding. It is removed again in onDestroyView.
        QuaviTroSDK.conversationControllerImpl.chatboxFragmentCallbacks.add(this)

        // Retrieve conversation
        retrieveConversation()

        // Listeners are told the chatbox opened as soon as loading starts, not when the history
        // has arrived.
        QuaviTroSDK.chatboxController.listeners.forEach {
            it.onChatboxOpened()
        }
    }

    /**
     * Does nothing when the fragment has no context; otherwise the refresh shows the new
     * attachment message right after it is handed to the controller.
     */
    fun sendAttachment(uploadFile: UploadFile) {
        context?.let {
            QuaviTroSDK.conversationControllerImpl.sendAttachmentMessage(it, uploadFile)
            refreshAdapter()
        }
    }

    /**
     * Builds the local operator messages from string resources, letting the configured GDPR
     * message and automatic message take precedence, and stores them on the conversation
     * controller.
     */
    private fun initLocalMessages() {
        val chatboxController = QuaviTroSDK.chatboxControllerImpl
        val conversationController = QuaviTroSDK.conversationControllerImpl
        val resources = requireContext().resources

        val defaultGDPRQuestion =
            resources.getString(R.string.quavitro_conversation_gdpr_question)
        val gdprQuestionText =
            chatboxController.configuration.gdprMessage ?: defaultGDPRQuestion
        // The order is positive, negative, more information; onMessageQuickReplyChoiceClicked
        // matches a tapped choice against these same three strings.
        val gdprChoicesArray = arrayOf(
            resources.getString(R.string.quavitro_conversation_gdpr_positive_answer),
            resources.getString(R.string.quavitro_conversation_gdpr_negative_answer),
            resources.getString(R.string.quavitro_conversation_gdpr_more_informations)
        )
        val automaticMessageFromPositiveGdprAnswer = chatboxController.configuration.automaticMessage
            .defaultValue(
                resources.getString(
                    R.string.quavitro_conversation_gdpr_positive_answer_ack_message
                )
            )
        conversationController.apply {
            gdprQuestion = LocalOperatorMessage.GDPRQuestion(gdprQuestionText, gdprChoicesArray)
            gdprConsentOK = LocalOperatorMessage.GDPRConsentOK(automaticMessageFromPositiveGdprAnswer)
            gdprConsentKO =
                LocalOperatorMessage.GDPRConsentKO(resources.getString(R.string.quavitro_conversation_gdpr_negative_answer_ack_message))
            routingOperatorNotFoundMessage = LocalOperatorMessage.Automatic(
                    resources.getString(
                        R.string.quavitro_conversation_operator_not_found
                    )
            )
        }

    }

    // endregion
    // ---
    // region Private

    private fun handleLink(uri: Uri) {
        // Check if custom link handling is implemented
        val conversationController = QuaviTroSDK.conversationControllerImpl

        // Try custom handling & check if handled
        val handled = conversationController.listeners.any { it.handleClickedUrl(uri) }
        // any() stops at the first listener that returns true, so later listeners are not asked;
        // the system handler is used only when no listener claims the link.
        if (!handled) {
            openLink(uri)
        }
    }

    /**
     * Opens the URI with ACTION_VIEW; a thrown exception, such as no app able to handle it, is
     * caught, so the tap simply has no effect.
     */
    private fun openLink(uri: Uri) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (exception: Exception) {
            val message = "No application found to handle this link: [$uri]"
        }
    }

    /**
     * Posting to the list view runs the update on the main thread and reads the controller's
     * messages when it runs, not when it was requested. The scroll target is the last item,
     * clamped so that 0 items gives position 0 and 5 items gives position 4.
     */
    internal fun refreshAdapter(thenScroll: Boolean = true) {
        binding.quavitroConversationRecyclerView.post {
            val messages = QuaviTroSDK.conversationControllerImpl.messages
            val paginationInfo = QuaviTroSDK.conversationControllerImpl.paginationInfo
            // The load-more row is requested only when pagination info exists and reports another
            // page.
            adapter.setMessages(messages, paginationInfo?.hasNextPage == true)
            if (thenScroll) {
                binding.quavitroConversationRecyclerView.smoothScrollToPosition(Math.max(adapter.itemCount - 1, 0))
            }
        }
    }

    /**
     * Runs on every text change and focus change, so a chat state is sent on each keystroke.
     */
    private fun refreshComposeView() {
        binding.quavitroConversationComposeview.setSendButtonEnabled(canSendMessage)
        binding.quavitroConversationComposeview.setImageButtonVisible(canSendMessage)
        binding.quavitroConversationComposeview.setFileButtonVisible(canSendMessage)

        // Send chat state
        val showComposingState = canSendMessage
            && !binding.quavitroConversationComposeview.getText().isBlank()
            && binding.quavitroConversationComposeview.hasTextFocus()
        // Composing is reported only when sending is allowed, the text is not blank and the field
        // has focus; any other combination reports paused.
        val conversationController = QuaviTroSDK.conversationControllerImpl
        conversationController.sendChatState(
            if (showComposingState) ChatState.composing
            else ChatState.paused
        )
    }

    /**
     * Switches from the loader or error screen to the conversation screen.
     */
    internal fun refreshView() {
        // Messages can be sent unless GDPR is enabled and consent was not saved yet
        val gdprEnabled = QuaviTroSDK.conversationControllerImpl.gdprOption is GDPROption.Enabled
        val hasSavedGdprConsent = PreferencesManager.find(Preferences.gdprConsent, false)

        // For example, GDPR enabled with no saved consent gives false, while GDPR not enabled
        // gives true whatever is saved.
        canSendMessage = !gdprEnabled || hasSavedGdprConsent

        binding.quavitroConversationRecyclerView.visible()
        binding.quavitroConversationComposeview.visible()
        binding.quavitroConversationLoader.gone()
        binding.quavitroConversationErrorView.gone()

        refreshComposeView()
        refreshAdapter()
        restoreComposeViewText()
    }

    /**
     * The saved draft is applied only when sending is allowed, but it is removed in every case, so
     * it is offered back at most once.
     */
    private fun restoreComposeViewText() {
        val savedText = PreferencesManager.find(Preferences.currentText, "")
        if (canSendMessage && savedText.isNotEmpty()) {
            binding.quavitroConversationComposeview.setText(savedText)
        }
        PreferencesManager.remove(Preferences.currentText)
    }

    private fun retrieveConversation() {
        // The compose view is hidden while nothing has loaded yet or the error screen is up; then
        // the loader is shown and completion calls refreshView to switch screens, otherwise only
        // the list is refreshed.
        val notVisible = binding.quavitroConversationComposeview.isNotVisible()
        if (notVisible) {
            binding.quavitroConversationLoader.visible()
        }
        currentJob = GlobalScope.launch(Dispatchers.IO) {
            QuaviTroSDK.conversationControllerImpl.resetConversationFromHistory()

            // View updates are made back on the main thread after the history reset finishes on
            // the IO dispatcher.
            withContext(Dispatchers.Main) {
                if (notVisible) refreshView() else refreshAdapter()
            }
        }
    }

    /**
     * An empty draft leaves any previously saved text untouched.
     */
    private fun saveComposeViewText() {
        val text = binding.quavitroConversationComposeview.text
        if (text.isNotEmpty()) {
            PreferencesManager.put(Preferences.currentText, text)
        }
    }

    private fun sendMessage(content: String) {
        QuaviTroSDK.conversationControllerImpl.sendTextMessage(content)
        refreshAdapter()
        binding.quavitroConversationComposeview.clearText()
    }

    /**
     * Hides the list, compose bar and loader so that only the error view with the given subtitle
     * remains.
     */
    private fun showErrorScreen(error: String) {
        binding.quavitroConversationRecyclerView.gone()
        binding.quavitroConversationComposeview.gone()
        binding.quavitroConversationLoader.gone()
        binding.quavitroConversationErrorView.visible()
        binding.quavitroConversationErrorView.setSubtitle(error)
    }

    /**
     * Does nothing when GDPR is not enabled; otherwise either notifies the configured listener or
     * opens the legal URL through openLink, bypassing the custom link listeners.
     */
    private fun showGdprInfo() {
        val gdprOption = QuaviTroSDK.conversationControllerImpl.gdprOption
        if (gdprOption is GDPROption.Enabled) {
            when (val option = gdprOption.option) {
                is GDPREnabledOption.Listener -> option.listener.didTapMoreInformation()
                is GDPREnabledOption.LegalUrl -> openLink(Uri.parse(option.legalInformationURI.toString()))
            }
        }
    }

    private fun updateGdprConsent(consent: Boolean, answer: String) {
        context?.let {
            QuaviTroSDK.conversationControllerImpl.sendGDPRConsent(consent, answer)
        }
        // canSendMessage follows the answer directly, and the list refresh shows the consent
        // exchange.
        canSendMessage = consent
        refreshAdapter()
    }

    // endregion
    // ---
    // region ChatboxFragmentCallback

    override fun conversationReceivedWithGdpr() {
        refreshAdapter()
    }

    override fun consentNotSent(error: Throwable) {
        // Replaces the whole conversation screen with the error view, so the user must retry from
        // there.
        showErrorScreen(resources.getString(R.string.quavitro_conversation_gdpr_error_consent_subtitle))
    }

    /**
     * Proactive bot updates just hide the loader and refresh the list; other updates rebuild the
     * full screen when the error view is showing, so a local message can take the user out of the
     * error state.
     */
    override fun localMessageUpdate(fromProactiveBot: Boolean) {
        if (fromProactiveBot) {
            binding.quavitroConversationLoader.gone()
            refreshAdapter()
        } else {
            if (binding.quavitroConversationErrorView.isVisible())
                refreshView()
            else
                refreshAdapter()
        }
    }

    override fun fileSizeIsOverLimit() {
        // Informs the user with a single OK button that only dismisses the dialog.
        AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.quavitro_upload_filesize_popup_title))
                .setMessage(getString(R.string.quavitro_upload_filesize_popup_message))
                .setPositiveButton(getString(android.R.string.ok)) { dialog, _ ->
                    dialog.cancel()
                }.show()
    }

    override fun messageReceived(message: Message) {
        refreshAdapter()
    }

    override fun messageSending(message: Message) {
        refreshAdapter()
    }

    override fun messageSent(message: Message) {
        refreshAdapter()
    }

    override fun messageNotSent(message: Message) {
        refreshAdapter()
    }

    override fun onConversationError(throwable: Throwable) {
        showErrorScreen(resources.getString(R.string.quavitro_conversation_error_subtitle))
    }

    // endregion
    // ---
    // region Fragment

    override fun onDestroyView() {
        super.onDestroyView()
        saveComposeViewText()
        val conversationController = QuaviTroSDK.conversationControllerImpl
        conversationController.saveLastMessageId()
        conversationController.chatboxFragmentCallbacks.remove(this)

        QuaviTroSDK.chatboxControllerImpl.updateChatButton()
        QuaviTroSDK.chatboxController.listeners.forEach {
            it.onChatboxClosed()
        }

        currentJob?.cancel()
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the activity reference turns later upload requests into no-ops.
        parent = null
    }

    // endregion
    // ---
    // region MessageListeners

    override fun onMessageAvatarClicked(view: View, message: Message) {}

    /**
     * A tap on a failed message retries it; a tap on a received image or file opens its first
     * attachment, which expects at least one attachment to be present; all other taps are ignored.
     */
    override fun onMessageClicked(view: View, message: Message) {
        when (message.messageState) {
            MessageState.FAILURE -> QuaviTroSDK.conversationControllerImpl.retryMessage(message)
            MessageState.RECEIVED -> when (message.messageKind) {
                is MessageKind.ImageMessage, is MessageKind.FileMessage -> {
                    val parent = getActivity() as? ChatboxAttachmentActivity
                    parent?.openAttachment(message.attachments().first())
                }
                else -> Unit
            }
            else -> Unit
        }
    }

    override fun onMessageLongClicked(view: View, message: Message) = Unit

    override fun onMessageLinkClicked(uri: Uri) {
        handleLink(uri)
    }

    override fun onMessageActionClicked(view: View, action: MessageAttachment.Action) {
        // Only LINK actions are handled; other action types are ignored.
        if (action.type == MessageAttachment.ActionType.LINK) {
            handleLink(Uri.parse(action.url))
        }
    }

    override fun onMessagePreviewLinkClicked(view: View, url: String) {
        handleLink(Uri.parse(url))
    }

    /**
     * When the fragment has no context, every branch value is null, so no choice matches and the
     * choice is sent as a plain text message.
     */
    override fun onMessageQuickReplyChoiceClicked(choice: String) {
        when (choice) {
            context?.resources?.getString(R.string.quavitro_conversation_gdpr_positive_answer) -> updateGdprConsent(true, choice)
            context?.resources?.getString(R.string.quavitro_conversation_gdpr_negative_answer) -> {
                updateGdprConsent(false, choice)
                // A refusal closes the activity after 5000 ms; keeping the job in currentJob lets
                // onDestroyView cancel it if the view goes first.
                currentJob = GlobalScope.launch(Dispatchers.Main) {
                    delay(5000)
                    activity?.finish()
                }
            }
            context?.resources?.getString(R.string.quavitro_conversation_gdpr_more_informations) -> showGdprInfo()
            else -> sendMessage(choice)
        }
    }

    // endregion
    // ---
    // region Fragment

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard whenever the fragment stops.
        binding.quavitroConversationComposeview.hideKeyboard()
    }

    /**
     * Loads older messages on the IO dispatcher and refreshes without scrolling, so the user keeps
     * the current position while the new page is added above.
     */
    override fun onLoadPastConversationClicked() {
        binding.quavitroConversationLoader.visible()
        currentJob = GlobalScope.launch(Dispatchers.IO) {
            QuaviTroSDK.conversationControllerImpl.retrievePastMessages()

            withContext(Dispatchers.Main) {
                refreshAdapter(thenScroll = false)
                binding.quavitroConversationLoader.gone()
            }
        }
    }

    // endregion
    // ---
    // region ComposeView

    override fun onSendButtonClicked(text: String) {
        // Sends the compose view's current text read directly, not the text parameter passed in.
        sendMessage(binding.quavitroConversationComposeview.getText())
    }

    override fun onTextChanged(text: String) {
        refreshComposeView()
    }

    override fun onTextFocusChanged(hasFocus: Boolean) {
        refreshComposeView()
    }

    /**
     * The false and true flags tell the host activity whether an image or a file is requested;
     * nothing happens while sending is blocked or no parent is attached.
     */
    override fun onImageButtonClicked() {
        if (canSendMessage) {
            parent?.requestUpload(false)
        }
    }

    override fun onFileButtonClicked() {
        if (canSendMessage) {
            parent?.requestUpload(true)
        }
    }

    // endregion
}
