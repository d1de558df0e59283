// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for layout
// fragment_reset_password (Kotlin 2 has no such plugin): one property on a Fragment per view that ResetPasswordFragment uses,
// the findViewById of its id, null where the view is not there (the plugin's platform type).
package kotlinx.android.synthetic.main.fragment_reset_password

import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.views.button.CallToAction

val Fragment.toolbar get() = Toolbar::class.java.cast(view?.findViewById(R.id.toolbar))
val Fragment.layout_reset_password_editText_code get() = EditText::class.java.cast(view?.findViewById(R.id.layout_reset_password_editText_code))
val Fragment.layout_reset_password_editText_password get() = EditText::class.java.cast(view?.findViewById(R.id.layout_reset_password_editText_password))
val Fragment.fragment_confirm_code_button get() = CallToAction::class.java.cast(view?.findViewById(R.id.fragment_confirm_code_button))
val Fragment.text_not_receive get() = TextView::class.java.cast(view?.findViewById(R.id.text_not_receive))
val Fragment.layout_reset_password_textView_warning get() = TextView::class.java.cast(view?.findViewById(R.id.layout_reset_password_textView_warning))
val Fragment.layout_reset_password_textView_change_code get() = TextView::class.java.cast(view?.findViewById(R.id.layout_reset_password_textView_change_code))
val Fragment.layout_reset_password_textView_code_invited get() = TextView::class.java.cast(view?.findViewById(R.id.layout_reset_password_textView_code_invited))
val Fragment.progress get() = ProgressBar::class.java.cast(view?.findViewById(R.id.progress))
