/*
 * Shows a form for reviewing one product and hands the entered values to a presenter. Text
 * watchers on the inputs rerun checkInputs, which enables the publish button only when the terms
 * switch is on, the field lengths fit and the email has a valid shape. The first-usage date is
 * held in firstUsageDate, changes only through a date picker that stops at today, and is copied
 * into date_view by updateFirstUsageDateLabel. The presenter answers through the view callbacks:
 * it fills the email, shows error or birthdate dialogs, toggles the loader, or shows a success
 * dialog that closes the screen.
 */
package com.elsavia.catalog.ui.product.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.show
import com.elsavia.catalog.BuildConfig
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.localDateState
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.stringArg
import com.elsavia.catalog.ui.views.date.LocalDatePickerDialog
import com.elsavia.catalog.ui.views.setOnIntervalClickOrHasFocusListener
import com.elsavia.catalog.ui.webview.WebViewActivity
import com.rengwuxian.materialedittext.MaterialEditText
import kotlinx.android.synthetic.main.activity_form_product_review.*
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import kotlin.math.ceil

class ProductReviewFormActivity : ElsaviaBaseActivity<ProductReviewFormView, ProductReviewFormPresenter>(),
    ProductReviewFormView {
    /**
     * Two-digit day and month, then a four-digit year, separated by slashes; used both for the
     * label and nowhere else here.
     */
    val dateFormat: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern("dd/MM/yyyy") }
    /**
     * Both arguments are read from the keys that getIntent writes, so the screen expects to be
     * started through that factory.
     */
    private val productId by stringArg(EXTRA_REVIEW_PRODUCT_ID)
    private val productName by stringArg(EXTRA_REVIEW_PRODUCT_NAME)
    /**
     * Backed by localDateState under the key "firstUsageDate", with the current date supplied as
     * the starting value.
     */
    private var firstUsageDate: LocalDate by localDateState("firstUsageDate") { LocalDate.now() }

    /**
     * An unset maximum of 0 is replaced by a cap of 1000, and null text counts as length 0. For
     * example, with minCharacters 5, a 3-character entry fails; with maxCharacters 0, a
     * 1200-character entry fails against the 1000 cap.
     */
    fun checkInputLength(v: MaterialEditText): Boolean {
        val maxChars = if (v.maxCharacters == 0) 1_000 else v.maxCharacters
        val minChars = v.minCharacters
        return minChars <= (v.text?.length ?: 0) && (v.text?.length ?: 0) <= maxChars
    }

    /**
     * The date field and the rating are not part of this test, and an empty email always fails the
     * pattern check, so the button stays disabled until an email is entered.
     */
    fun checkInputs() {
        pbPublishReview.isEnabled = switchCGU.isChecked &&
                checkInputLength(title_view) &&
                checkInputLength(title_view) &&
                checkInputLength(review_text) &&
                checkInputLength(review_pseudo) &&
                checkInputLength(email_view) &&
                Patterns.EMAIL_ADDRESS.matcher(email_view.text ?: "").matches()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_product_review)

        setSupportActionBar(topToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        topToolbar.subtitle = productName

        // Debug builds only: tapping the toolbar fills the title, text and pseudo with sample
        // values and ticks the terms switch, leaving the email for the user to type.
        if(BuildConfig.DEBUG) {
            topToolbar.setOnClickListener {
                title_view.setText("Titre")
                review_text.setText("L'enceinte est au top au niveau de la puissance et de la qualité du son qu'on entend donc je la recommande aux autres clients. L'enceinte est au top au")
                review_pseudo.setText("Pseudo01")
                switchCGU.isChecked = true
            }
        }


        // Each watcher reruns the full check after every edit, so the button state follows
        // whichever field changed last.
        title_view.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) = checkInputs()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /*Nothing*/
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /*Nothing*/
            }

        })
        review_text.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) = checkInputs()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /*Nothing*/ }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /*Nothing*/ }

        })
        review_pseudo.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) = checkInputs()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /*Nothing*/ }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /*Nothing*/ }

        })
        // Also fires when updateFirstUsageDateLabel writes a new date, re-evaluating the button
        // after each pick.
        date_view.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) = checkInputs()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /*Nothing*/ }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /*Nothing*/ }

        })
        email_view.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) = checkInputs()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /*Nothing*/ }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /*Nothing*/ }

        })



        // Opens the terms page from the presenter's cguUrl in a web view, titled with the
        // cgu_title string.
        tvCGURead.setOnClickListener { startActivity(WebViewActivity.intent(this, presenter.cguUrl, getString(R.string.cgu_title))) }

        // Fills the label once at start-up so it shows the stored or default date before any pick.
        updateFirstUsageDateLabel()
        // The picker opens on click or on focus and is limited to today at most. Its callback
        // stores the chosen date, refreshes the label and hides the keyboard.
        date_view.setOnIntervalClickOrHasFocusListener {
            LocalDatePickerDialog(this, firstUsageDate) { newDate ->
                firstUsageDate = newDate
                updateFirstUsageDateLabel()
                hideKeyboard()
            }.maxIsToday().show()
        }
        // Rounds fractional ratings up, so a half-star tap of 3.5 becomes 4.0. A whole value maps
        // to itself, so setting the rating again settles.
        ratingbar_product_review?.setOnRatingBarChangeListener { _, rating, _ ->
            ratingbar_product_review?.rating = ceil(rating)
        }

        // Reads every field at tap time. The rating is truncated with toInt, which loses nothing
        // because the listener above keeps it whole.
        pbPublishReview.setOnClickListener {
            presenter.sendReview(
                    email_view.text.toString(),
                    productId,
                    ratingbar_product_review.rating.toInt(),
                    title_view.text.toString(),
                    review_pseudo.text.toString(),
                    review_text.text.toString(),
                    firstUsageDate,
                    switchEmailUpdate.isChecked)
        }
        // Runs after all listeners are attached, so any text the presenter pushes back, such as
        // through setEmail, passes through the email watcher and the button check.
        presenter.initForm()
    }

    internal fun updateFirstUsageDateLabel() {
        date_view.text = dateFormat.format(firstUsageDate)
    }

    /**
     * Hides the loader only when the user confirms the dialog.
     */
    override fun onError(message: String?) {
        AlertDialog.Builder(this@ProductReviewFormActivity).apply {
            setTitle(R.string.error_title)
            setMessage(message)
            setPositiveButton(android.R.string.yes) { dialog, _ ->
                dialog.dismiss()
                showLoader(false)
            }
        }.show()
    }

    override fun setEmail(email: String?) {
        email_view.setText(email)
    }

    /**
     * Same dismissal path as onError: confirming closes the dialog and stops the loader.
     */
    override fun displayBirthdateMissingWarning() {
        AlertDialog.Builder(this@ProductReviewFormActivity).apply {
            setTitle(R.string.please_provide_birthdate)
            setMessage(R.string.please_provide_birthdate_message)
            setPositiveButton(android.R.string.yes) { dialog, _ ->
                dialog.dismiss()
                showLoader(false)
            }
        }.show()
    }

    /**
     * Not cancelable, so the OK button is the only way out, and it finishes the activity.
     */
    override fun displaySuccessThenFinish() {
        AlertDialog.Builder(this@ProductReviewFormActivity).apply {
            setTitle(R.string.thanks_for_your_review)
            setCancelable(false)
            setMessage(R.string.review_published)
            setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
        }.show()
    }

    override fun showLoader(show: Boolean) {
        pbProductReviewPublishLoader.show(show)
    }

    /**
     * Builds the concrete presenter, passing skope.
     */
    override fun createPresenter() = ProductReviewFormPresenterImpl(skope)
    companion object {
        private const val EXTRA_REVIEW_PRODUCT_ID = "REVIEW_PRODUCT_ID"
        private const val EXTRA_REVIEW_PRODUCT_NAME = "REVIEW_PRODUCT_NAME"

        // Writes the product id and name under the keys that the stringArg delegates read.
        fun getIntent(context: Context, productId: String, productName: String) =
             Intent(context, ProductReviewFormActivity::class.java).apply {
                putExtra(EXTRA_REVIEW_PRODUCT_ID, productId)
                putExtra(EXTRA_REVIEW_PRODUCT_NAME, productName)
            }
    }
}
