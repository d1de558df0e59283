// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for layout
// fragment_register (Kotlin 2 has no such plugin): one property on a Fragment per view that RegisterFragment uses,
// the findViewById of its id, null where the view is not there (the plugin's platform type).
package kotlinx.android.synthetic.main.fragment_register

import android.view.View
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.views.button.CallToAction
import com.google.android.material.textfield.TextInputLayout

/**
 * Every property repeats findViewById on the fragment's view at each read with no cache, unlike
 * the Kotlin Android Extensions accessors, which cached found views per fragment until
 * onDestroyView; a null view makes every property null.
 */
val Fragment.s_loading get() = View::class.java.cast(view?.findViewById(R.id.s_loading))
val Fragment.s_source get() = Spinner::class.java.cast(view?.findViewById(R.id.s_source))
val Fragment.fragment_create_account_email get() = AppCompatEditText::class.java.cast(view?.findViewById(R.id.fragment_create_account_email))
val Fragment.progress get() = ProgressBar::class.java.cast(view?.findViewById(R.id.progress))
val Fragment.va_password_strength get() = View::class.java.cast(view?.findViewById(R.id.va_password_strength))
val Fragment.va_password_tips get() = View::class.java.cast(view?.findViewById(R.id.va_password_tips))
val Fragment.fragment_create_account_confirm get() = CallToAction::class.java.cast(view?.findViewById(R.id.fragment_create_account_confirm))
val Fragment.fragment_create_account_forgot_password get() = View::class.java.cast(view?.findViewById(R.id.fragment_create_account_forgot_password))
val Fragment.v_scroll get() = NestedScrollView::class.java.cast(view?.findViewById(R.id.v_scroll))
val Fragment.input_wrap_id get() = TextInputLayout::class.java.cast(view?.findViewById(R.id.input_wrap_id))
val Fragment.fragment_create_account_password get() = AppCompatEditText::class.java.cast(view?.findViewById(R.id.fragment_create_account_password))
val Fragment.fragment_create_account_legal_mentions get() = TextView::class.java.cast(view?.findViewById(R.id.fragment_create_account_legal_mentions))
val Fragment.fragment_create_account_content_loading get() = View::class.java.cast(view?.findViewById(R.id.fragment_create_account_content_loading))
val Fragment.fragment_create_account_facebook get() = AppCompatImageView::class.java.cast(view?.findViewById(R.id.fragment_create_account_facebook))
val Fragment.fragment_create_account_google get() = AppCompatImageView::class.java.cast(view?.findViewById(R.id.fragment_create_account_google))
val Fragment.fragment_create_account_paypal get() = AppCompatImageView::class.java.cast(view?.findViewById(R.id.fragment_create_account_paypal))
val Fragment.va_password_criteria get() = ProgressBar::class.java.cast(view?.findViewById(R.id.va_password_criteria))
