/*
 * Shows text as if typed, appending one character at a time on the main thread. Each typeText call
 * queues a CharStep. The steps run one after another, and each step reposts itself every
 * TYPING_DELAY_MILLIS. When a step runs out of characters, its done callback pulls the next queued
 * step.
 */
package com.quavitro.conversation.ui.views

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.LinkedList

internal class TypewriterView(context: Context, attributeSet: AttributeSet) :
    AppCompatTextView(context, attributeSet) {

    /**
     * typing stays true from the first step until the queue is found empty, so typeText starts the
     * chain only when idle and otherwise just queues.
     */
    private var typing: Boolean = false
    private var currentStep: DelayedStep? = null
    private val pendingSteps = LinkedList<DelayedStep>()

    abstract class DelayedStep(
        private val doneRunnable: Runnable,
        private val delayMillis: Long
    ) : Runnable {
        private var cancelled: Boolean = false
        private var handler: Handler = Handler(Looper.getMainLooper())

        fun cancel() {
            cancelled = true
        }

        fun schedule() {
            handler.postDelayed(this, delayMillis)
        }

        fun finish() {
            doneRunnable.run()
            cancelled = false
        }

        val isCancelled: Boolean
            get() = cancelled
    }

    /**
     * Display a [CharSequence] by adding character one by one.
     */
    private inner class CharStep(textToAdd: CharSequence, delayMillis: Long, doneRunnable: Runnable) :
        DelayedStep(doneRunnable, delayMillis) {
        private var remainingText: CharSequence = textToAdd

        override fun run() {
            if (isCancelled) {
                return
            }

            // An emptied step calls finish, which runs advanceRunnable to start the next queued
            // step. At 80 ms per character, "Hi" shows H at once, i at 80 ms, and hands over at
            // 160 ms.
            if (remainingText.isEmpty()) {
                finish()
                return
            }

            val firstChar: Char = remainingText.first()
            remainingText = remainingText.subSequence(1, remainingText.length)

            text = text.toString() + firstChar
            schedule()
        }
    }

    private val advanceRunnable = Runnable { showNextCharacter() }

    init {
        setBackgroundColor(Color.TRANSPARENT)
        // Multi-line text without keyboard suggestions
        setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
    }

    private fun showNextCharacter() {
        typing = true

        val nextStep = pendingSteps.poll()
        if (nextStep == null) {
            typing = false
            return
        }
        currentStep = nextStep
        nextStep.run()
    }

    /**
     * Append [text] to the currently displayed text by displaying the text with an animation.
     */
    fun typeText(text: CharSequence): TypewriterView {
        pendingSteps.add(
            CharStep(
                text,
                TYPING_DELAY_MILLIS,
                advanceRunnable
            )
        )

        if (!typing) {
            showNextCharacter()
        }

        return this
    }

    /**
     * Drops the queued steps and marks the running step cancelled, so its next scheduled run
     * returns without appending anything. Text already shown stays on screen.
     */
    fun clear() {
        pendingSteps.clear()
        currentStep?.let {
            it.cancel()
            typing = false
        }
    }

    companion object {
        private const val TYPING_DELAY_MILLIS: Long = 80
    }
}
