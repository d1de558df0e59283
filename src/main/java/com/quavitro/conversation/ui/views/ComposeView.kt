/*
 * Wraps an inflated compose layout made of a text field and send, translate, image and file
 * buttons, and forwards text, focus and click events to optional listeners. The listeners are
 * bound each time the view attaches to a window. After that, every text edit runs
 * reloadComposeViewState, which switches the hint and the send button through a ConstraintSet and,
 * when animating, leaves the timing of the translate button to TranslateTransitionListener.
 * onSaveInstanceState stores the flags and the child view states in one Bundle, and on restore
 * they are applied again through the setters. getText masks card-like numbers and trims the result
 * before any listener gets it.
 */
package com.quavitro.conversation.ui.views

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.databinding.QuavitroComposeViewBinding

/**
 * Compose input of the Conversation module.
 *
 * The current text is read with [getText]; credit card numbers in it are masked.
 * The cursor selection can be changed using [setSelection].
 * Text, focus and button events are reported to the listeners set on this view.
 */
@Keep
class ComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the emptiness result of the last reload check; the layout is rebuilt only when the
     * emptiness of getText() differs from it, and it starts false to match an empty field.
     */
    private var hadText = false

    /**
     * Last AutoTransition created; it is non-null once any animated reload has run, and it is then
     * used to end earlier transitions before a new one begins.
     */
    private var currentTransition: AutoTransition? = null

    /**
     * Keeps the watcher from the last attach so that a later attach can remove it instead of
     * adding a second one.
     */
    private var composeTextWatcher: TextWatcher? = null

    /**
     * Inflated with this view as parent and attached, so the layout becomes this FrameLayout's
     * child; it is internal so TranslateTransitionListener can reach the translate button.
     */
    @JvmField
    internal val binding = QuavitroComposeViewBinding.inflate(LayoutInflater.from(context), this, true)

    @Keep
    var isImageButtonVisible: Boolean = false
        private set

    @Keep
    var isFileButtonVisible: Boolean = false
        private set

    @Keep
    var isSendButtonEnabled: Boolean = false
        private set

    @Keep
    var textChangedListener: TextChangedListener? = null

    @Keep
    var textFocusChangedListener: TextFocusChangedListener? = null

    @Keep
    var sendButtonClickListener: SendButtonClickListener? = null

    @Keep
    var translateButtonClickListener: TranslateButtonClickListener? = null

    /**
     * reloadComposeViewState reads this to decide whether the translate button may reappear once
     * text is present.
     */
    @Keep
    var isTranslationActivated = false
        private set

    @Keep
    var imageButtonClickListener: ImageButtonClickListener? = null

    @Keep
    var fileButtonClickListener: FileButtonClickListener? = null

    @Keep
    fun interface TextChangedListener {
        fun onTextChanged(text: String)
    }

    @Keep
    fun interface TextFocusChangedListener {
        fun onTextFocusChanged(hasFocus: Boolean)
    }

    @Keep
    fun interface SendButtonClickListener {
        fun onSendButtonClicked(text: String)
    }

    @Keep
    fun interface TranslateButtonClickListener {
        fun onTranslateButtonClicked(text: String)
    }

    @Keep
    fun interface ImageButtonClickListener {
        fun onImageButtonClicked()
    }

    @Keep
    fun interface FileButtonClickListener {
        fun onFileButtonClicked()
    }

    companion object {
        private const val TAG = "ComposeView"
        private const val SUPER_STATE = "ComposeView.SUPER_STATE"
        private const val SPARSE_STATE = "ComposeView.SPARSE_STATE"

        private const val IS_TRANSLATION_ACTIVATED = "ComposeView.IS_TRANSLATION_ACTIVATED"
        private const val IS_IMAGE_BUTTON_VISIBLE = "ComposeView.IS_IMAGE_BUTTON_VISIBLE"
        private const val IS_FILE_BUTTON_VISIBLE = "ComposeView.IS_FILE_BUTTON_VISIBLE"
        private const val IS_SEND_BUTTON_ENABLED = "ComposeView.IS_SEND_BUTTON_ENABLED"

        /**
         * Used only by getText, where every match, whatever separator it uses, is replaced by the
         * same fixed mask.
         */
        private val CREDIT_CARD_NUMBER_REGEXP =
            Regex("\\b(3[47]\\d{2}([ -]?)(?!(\\d)\\3{5}|123456|234567|345678)\\d{6}\\2(?!(\\d)\\4{4})\\d{5}|((4\\d|5[1-5]|65)\\d{2}|6011)([ -]?)(?!(\\d)\\8{3}|1234|3456|5678)\\d{4}\\7(?!(\\d)\\9{3})\\d{4}\\7\\d{4})\\b")
        private const val CREDIT_CARD_NUMBER_REPLACEMENT = "xxxx-xxxx-xxxx-xxxx"
    }

    /**
     * Sets only the flags; the buttons keep the visibility and enabled state given by the inflated
     * layout until a setter runs.
     */
    init {
        isImageButtonVisible = true
        isFileButtonVisible = true
        isSendButtonEnabled = true
    }

    /**
     * Rebuilds only when emptiness flips: typing the first non-space character turns hasText true,
     * clears the hint and shows send, and later keystrokes change nothing; text made only of
     * spaces counts as empty because getText trims.
     */
    private fun reloadComposeViewState(withAnimation: Boolean = true) {
        val hasText = getText().isNotEmpty()
        if (hasText != hadText) {
            hadText = hasText

            // Cloned from the live layout, so applying it changes only the send button's
            // visibility.
            val constraints = ConstraintSet()
            constraints.clone(binding.quavitroComposeViewLayout)
            if (hasText) {
                binding.quavitroComposeEdit.setHint("")
                constraints.setVisibility(R.id.quavitro_convui_send_button, View.VISIBLE)
            } else {
                binding.quavitroComposeEdit.setHint(R.string.quavitro_conversation_compose_hint)
                constraints.setVisibility(R.id.quavitro_convui_send_button, View.GONE)
            }

            if (withAnimation) {
                // End any transition that may currently be running
                if (currentTransition != null) {
                    TransitionManager.endTransitions(binding.quavitroComposeViewLayout)
                }

                // Each animated change lasts 150 ms.
                currentTransition = AutoTransition().apply { setDuration(150L) }

                // The translate button is hidden when the transition starts and shown again when it ends
                if (isTranslationActivated) {
                    // The listener captures hasText for this transition only, so every reload
                    // builds a new listener with the current value.
                    currentTransition?.addListener(TranslateTransitionListener(hasText, this))
                } else {
                    binding.quavitroTranslateButton.visibility = View.GONE
                }

                // Must run before applyTo, because the transition records the current layout here
                // and animates to the constraints applied below.
                TransitionManager.beginDelayedTransition(binding.quavitroComposeViewLayout, currentTransition)
            } else {
                // Without animation the translate button follows the activation flag, whether or
                // not there is text.
                binding.quavitroTranslateButton.visibility = if (isTranslationActivated) View.VISIBLE else View.GONE
            }
            constraints.applyTo(binding.quavitroComposeViewLayout)
        }
    }

    /**
     * Each child reads its own hierarchy's states from the array, keyed by view id.
     */
    private fun restoreChildViewStates(group: ViewGroup, childViewStates: SparseArray<Parcelable>) {
        group.children.forEach { child -> child.restoreHierarchyState(childViewStates) }
    }

    /**
     * Collects the state of every child hierarchy into one array, which onSaveInstanceState stores
     * inside this view's Bundle.
     */
    private fun saveChildViewStates(group: ViewGroup): SparseArray<Parcelable> {
        val childViewStates = SparseArray<Parcelable>()
        group.children.forEach { child -> child.saveHierarchyState(childViewStates) }
        return childViewStates
    }

    @Keep
    fun clearText() {
        binding.quavitroComposeEdit.text.clear()
    }

    /**
     * Only this view's own entry goes through the shared container, and children are restored from
     * the Bundle instead, so identical child ids in two ComposeViews cannot overwrite each other.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Matches the restore path: children are kept out of the shared container and saved in
     * onSaveInstanceState.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    @Keep
    fun getText(): String {
        // Masking runs before trimming; the result feeds the send and translate listeners and the
        // emptiness check in reloadComposeViewState.
        return binding.quavitroComposeEdit
            .text
            .toString()
            .replace(CREDIT_CARD_NUMBER_REGEXP, CREDIT_CARD_NUMBER_REPLACEMENT)
            .trim()
    }

    @Keep
    fun hasTextFocus(): Boolean {
        return binding.quavitroComposeEdit.hasFocus()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // onAttachedToWindow can run more than once, so the earlier watcher is removed first to
        // keep exactly one registered.
        composeTextWatcher?.let { binding.quavitroComposeEdit.removeTextChangedListener(it) }
        binding.quavitroComposeEdit.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    reloadComposeViewState()

                    // The listener gets the raw field text, neither masked nor trimmed, unlike the
                    // send and translate listeners, which get getText().
                    val text = editable?.toString() ?: ""
                    textChangedListener?.onTextChanged(text)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Do nothing
                }
            }.also { composeTextWatcher = it }
        )

        binding.quavitroComposeEdit.setOnFocusChangeListener { _, hasFocus ->
            this.textFocusChangedListener?.onTextFocusChanged(hasFocus)
        }

        binding.quavitroSendButton.setOnClickListener {
            sendButtonClickListener?.onSendButtonClicked(getText())
            // Clearing after the callback triggers afterTextChanged, which hides the send button
            // again.
            clearText()
        }

        binding.quavitroTranslateButton.setOnClickListener {
            translateButtonClickListener?.onTranslateButtonClicked(getText())
        }

        binding.quavitroImageButton.setOnClickListener {
            imageButtonClickListener?.onImageButtonClicked()
        }

        binding.quavitroFileButton.setOnClickListener {
            fileButtonClickListener?.onFileButtonClicked()
        }

        // Syncs the layout to the current text without animation; if the field is empty and
        // hadText is still false, nothing changes.
        reloadComposeViewState(false)
    }

    override fun onDetachedFromWindow() {
        // Ends any transition still running on the layout before the view leaves the window.
        TransitionManager.endTransitions(binding.quavitroComposeViewLayout)

        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var parcelable = state
        // A state that is not a Bundle goes straight to super; keys that are missing read as
        // false, which hides the image and file buttons and disables send.
        if (state is Bundle) {
            val childViewState = state.getSparseParcelableArray<Parcelable>(SPARSE_STATE)
            if (childViewState != null) {
                restoreChildViewStates(this, childViewState)
            }

            setTranslationActivated(state.getBoolean(IS_TRANSLATION_ACTIVATED, false))
            setImageButtonVisible(state.getBoolean(IS_IMAGE_BUTTON_VISIBLE, false))
            setFileButtonVisible(state.getBoolean(IS_FILE_BUTTON_VISIBLE, false))
            setSendButtonEnabled(state.getBoolean(IS_SEND_BUTTON_ENABLED, false))

            // Unwraps the nested super state so that super receives the same object it produced
            // when saving.
            parcelable = state.getParcelable(SUPER_STATE)
        }
        super.onRestoreInstanceState(parcelable)
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            // The super state is nested in the Bundle because this view returns its own Bundle
            // instead of the state super produces.
            putParcelable(SUPER_STATE, super.onSaveInstanceState())
            putSparseParcelableArray(SPARSE_STATE, saveChildViewStates(this@ComposeView))
            putBoolean(IS_TRANSLATION_ACTIVATED, isTranslationActivated)
            putBoolean(IS_IMAGE_BUTTON_VISIBLE, isImageButtonVisible)
            putBoolean(IS_FILE_BUTTON_VISIBLE, isFileButtonVisible)
            putBoolean(IS_SEND_BUTTON_ENABLED, isSendButtonEnabled)
        }
    }

    fun setFileButtonVisible(value: Boolean) {
        this.isFileButtonVisible = value
        binding.quavitroFileButton.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setImageButtonVisible(value: Boolean) {
        this.isImageButtonVisible = value
        binding.quavitroImageButton.visibility = if (value) View.VISIBLE else View.GONE
    }

    @Keep
    fun setSelection(index: Int) {
        binding.quavitroComposeEdit.setSelection(index)
    }

    fun setSendButtonEnabled(value: Boolean) {
        this.isSendButtonEnabled = value
        binding.quavitroSendButton.isEnabled = value
    }

    @Keep
    fun setSendButtonColor(@ColorInt color: Int) {
        val enabledDrawable =
            ContextCompat.getDrawable(context, R.drawable.quavitro_convui_compose_send_button_default) as LayerDrawable
        val enabledDrawableBackground =
            enabledDrawable.findDrawableByLayerId(R.id.quavitro_convui_compose_send_button_default_background) as GradientDrawable
        enabledDrawableBackground.setColor(color)

        // An alpha of 128 out of 255 draws the disabled background at roughly half the opacity of
        // the chosen color.
        val disabledColor = ColorUtils.setAlphaComponent(color, 128)
        val disabledDrawable =
            ContextCompat.getDrawable(context, R.drawable.quavitro_convui_compose_send_button_disabled) as LayerDrawable
        val disabledDrawableBackground =
            disabledDrawable.findDrawableByLayerId(R.id.quavitro_convui_compose_send_button_disabled_background) as GradientDrawable
        disabledDrawableBackground.setColor(disabledColor)

        val selector = StateListDrawable()
        // Order matters: StateListDrawable uses the first entry that matches, and the empty state
        // set matches everything, so the disabled entry must come first.
        selector.addState(intArrayOf(-android.R.attr.state_enabled), disabledDrawable)
        selector.addState(intArrayOf(), enabledDrawable)

        binding.quavitroSendButton.setImageDrawable(selector)
    }

    @Keep
    fun setText(text: CharSequence) {
        binding.quavitroComposeEdit.setText(text)
    }

    @Keep
    fun setTypeFace(typeface: Typeface?) {
        binding.quavitroComposeEdit.typeface = typeface
    }

    /**
     * Changes only the button for now; reloadComposeViewState reads the flag on the next change in
     * emptiness.
     */
    fun setTranslationActivated(value: Boolean) {
        isTranslationActivated = value
        binding.quavitroTranslateButton.visibility = if (value) View.VISIBLE else View.GONE
    }
}
