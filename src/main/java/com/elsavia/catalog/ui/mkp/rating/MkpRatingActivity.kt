package com.elsavia.catalog.ui.mkp.rating

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import com.elsavia.catalog.R
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.mkp.rating.BooleanAssessment
import com.elsavia.data.models.mkp.rating.GradeAssessment
import com.elsavia.data.models.mkp.rating.MkpRatingForm
import com.elsavia.core.ui.escapeSpanned
import com.elsavia.catalog.ui.nullableParcelableState
import com.elsavia.catalog.ui.parcelableArg
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.views.ErrorView
import com.elsavia.catalog.ui.views.button.CallToAction
import com.elsavia.catalog.ui.views.setOnIntervalClickListener

class MkpRatingActivity : ElsaviaBaseActivity<MkpRatingView, MkpRatingPresenter>(), MkpRatingView {

    /**
     * Launched with a purchase; the result is that purchase marked rated, or null when closed
     * otherwise.
     */
    class Contract : ActivityResultContract<Purchase, Purchase?>() {

        override fun createIntent(context: Context, purchase: Purchase): Intent = intent(context, purchase)

        /**
         * Reads the extra whatever the result code, so the result is null unless finishWithOk set
         * it.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Purchase? = intent?.getParcelableExtra(EXTRA_PURCHASE)
    }

    companion object {
        private const val EXTRA_PURCHASE = "purchase"

        fun intent(context: Context, purchase: Purchase): Intent {
            return Intent(context, MkpRatingActivity::class.java)
                .putExtra(EXTRA_PURCHASE, purchase)
        }
    }

    val purchase: Purchase by parcelableArg(EXTRA_PURCHASE)

    var form: MkpRatingForm?
            by nullableParcelableState("form")

    override fun createPresenter(): MkpRatingPresenterImpl = MkpRatingPresenterImpl(skope)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Default result, so leaving without publishing returns no purchase to the caller.
        this.setResult(RESULT_CANCELED)
        setContentView(R.layout.activity_mkp_rating)
        findViewById<Toolbar>(R.id.toolbar).also {
            addCloseButton(it)
            it.title = getString(R.string.product_tab_rating_title, purchase.mkpVendorName).escapeSpanned()
        }
        // A form kept in saved state is redrawn instead of loaded again after recreation.
        form?.let {
            displayForm(it)
        } ?: loadForm()
    }

    override fun displayForm(form: MkpRatingForm) {
        findViewById<ErrorView>(R.id.error_view).show(false)
        findViewById<NestedScrollView>(R.id.scroll_view).show(true)
        findViewById<ProgressBar>(R.id.progress_bar).show(false)

        this.form = form
        val container = findViewById<LinearLayout>(R.id.assessments_layout)
        // Clears earlier assessment views so displaying the form again does not duplicate them.
        container.removeAllViews()
        findViewById<AppCompatRatingBar>(R.id.rating_bar)
            .apply {
                onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, valueFloat, _ ->
                    val value = valueFloat.toInt().takeIf { it in 1..5 }
                    this@MkpRatingActivity.findViewById<TextView>(R.id.rating_value_text)
                        .text = value?.let {
                        this@MkpRatingActivity.resources.getString(R.string.rating_value_desc, value, ratingBar.max)
                    }
                    checkForm()
                }
                // Set after the listener so the label and publish button state are refreshed for
                // the default of 3.
                rating = 3f
            }
        form.assessments.forEach { assessment ->
            val viewHolder = when (assessment) {
                is BooleanAssessment -> findViewById<LinearLayout>(R.id.assessments_layout)
                    .let { group ->
                        LayoutInflater.from(group.context)
                            .inflate(R.layout.view_boolean_assessment, group, false)
                            .also { group.addView(it) }
                    }
                    .let { BooleanAssessmentViewHolder(it, assessment) }
                    .apply {
                        radio_group.setOnCheckedChangeListener { _, _ ->
                            checkForm()
                        }
                    }
                is GradeAssessment -> findViewById<LinearLayout>(R.id.assessments_layout)
                    .let { group ->
                        LayoutInflater.from(group.context)
                            .inflate(R.layout.view_grade_assessment, group, false)
                            .also { group.addView(it) }
                    }
                    .let { GradeAssessmentViewHolder(it, assessment) }
                    .apply {
                        rating_bar.setOnRatingBarChangeListener { _, _, _ ->
                            checkForm()
                        }
                    }
            }

            viewHolder.bind()
            // Holders are kept as view tags; sendForm, lock and checkForm find them this way and
            // skip views without one.
            viewHolder.view.tag = viewHolder
        }

        findViewById<CallToAction>(R.id.publish_button).setOnIntervalClickListener(View.OnClickListener { sendForm() })
        // Sets the initial button state from the default rating and unanswered assessments.
        checkForm()
    }

    override fun displayErrorLoadingForm(error: Throwable, fatal: Boolean) {
        displayError(fatal = fatal, retry = this::loadForm)
    }

    override fun displayErrorSendingForm(error: Throwable, fatal: Boolean) {
        // Unlocks the inputs so the form can be edited or sent again from the dialog.
        afterSendingForm()
        AlertDialog.Builder(this)
            .setTitle(R.string.generic_error_title)
            .setMessage(R.string.error_generic_tryagain)
            .setPositiveButton(R.string.button_retry) { _, _ ->
                sendForm()
            }
            .setNegativeButton(R.string.button_ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun notifyFormHasBeenSent() {
        afterSendingForm()
        AlertDialog.Builder(this)
            .setTitle(R.string.mkp_rating_billing_confirm_succes_title)
            .setMessage(R.string.mkp_rating_billing_confirm_succes_desc)
            .setPositiveButton(R.string.button_ok) { dialog, _ ->
                dialog.dismiss()
                // Closes with the result only once the user confirms the success dialog.
                finishWithOk()
            }
            .show()
    }

    fun displayError(
        @StringRes title: Int = R.string.error_default_title,
        @StringRes desc: Int? = R.string.error_default_desc,
        fatal: Boolean = true,
        retry: (() -> Unit)?
    ) {
        displayError(getString(title), desc?.let { getString(it) }, fatal, retry)
    }

    fun displayError(title: String, desc: String? = null, fatal: Boolean = true, retry: (() -> Unit)?) {
        // Without a retry action the only way out of the error is to close the screen
        val closeOnClick = fatal || retry == null
        val errorView = findViewById<ErrorView>(R.id.error_view)
        findViewById<ProgressBar>(R.id.progress_bar).show(false)
        findViewById<NestedScrollView>(R.id.scroll_view).show(false)
        errorView.setMainTextView(title)
        errorView.setSecTextView(desc)
        errorView.showButton()
        errorView.setBtnLabel(if (closeOnClick) R.string.button_close else R.string.button_retry)
        errorView.setOnButtonClickListener {
            if (closeOnClick) {
                finish()
            } else {
                findViewById<ErrorView>(R.id.error_view).show(false)
                // Reached only when closeOnClick is false, which requires fatal false and a retry
                // action.
                retry!!.invoke()
            }
        }
        errorView.show(true)
    }

    fun loadForm() {
        findViewById<ErrorView>(R.id.error_view).show(false)
        findViewById<NestedScrollView>(R.id.scroll_view).show(false)
        findViewById<ProgressBar>(R.id.progress_bar).show(true)
        presenter.loadForm(purchase.id)
    }

    fun sendForm() {
        // A blank comment is sent as null.
        val comment = findViewById<EditText>(R.id.comment_edit_text).text?.takeIf { it.isNotBlank() }?.toString()
        // Truncated to whole stars, as in the label.
        val serviceRating = findViewById<AppCompatRatingBar>(R.id.rating_bar).rating.toInt()
        val assessments = findViewById<LinearLayout>(R.id.assessments_layout)
            .children
            .mapNotNull {
                (it.tag as? AbstractAssessmentViewHolder)?.response()
            }
            .toList()
        // Locked before the call so the form cannot be edited or sent twice; both presenter
        // outcomes unlock it.
        lock(true)
        presenter.publishRating(purchase.id, comment, serviceRating, assessments)
    }

    fun lock(lock: Boolean) {
        findViewById<CallToAction>(R.id.publish_button).show(!lock)
        findViewById<ProgressBar>(R.id.publish_progress_bar).show(lock)
        findViewById<EditText>(R.id.comment_edit_text).isEnabled = !lock
        findViewById<AppCompatRatingBar>(R.id.rating_bar).isEnabled = !lock
        findViewById<LinearLayout>(R.id.assessments_layout)
            .children
            .mapNotNull {
                (it.tag as? AbstractAssessmentViewHolder)
            }
            .forEach {
                it.setEnabled(!lock)
            }
    }

    fun afterSendingForm() {
        lock(false)
    }

    // Publishing requires a rating and an answer to every mandatory assessment
    fun checkForm() {
        // Views without a holder tag never block publishing.
        findViewById<CallToAction>(R.id.publish_button).isEnabled = (findViewById<AppCompatRatingBar>(R.id.rating_bar).rating.toInt() > 0)
                && findViewById<LinearLayout>(R.id.assessments_layout)
            .children
            .all {
                when (val tag = it.tag) {
                    is BooleanAssessmentViewHolder -> !tag.assessment.mandatory || tag.selection != null
                    is GradeAssessmentViewHolder -> !tag.assessment.mandatory || tag.rating != null
                    else -> true
                }
            }
    }

    fun finishWithOk() {
        // Returned copy is marked rated so the caller can update its own purchase.
        val extra = purchase.copy(rated = true)
        setResult(RESULT_OK, Intent().putExtra(EXTRA_PURCHASE, extra))
        finish()
    }

}
