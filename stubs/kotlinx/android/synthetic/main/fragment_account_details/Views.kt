// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated for layout
// fragment_account_details (Kotlin 2 has no such plugin): one property on a Fragment per view that AccountDetailsFragment uses,
// the findViewById of its id, null where the view is not there (the plugin's platform type).
package kotlinx.android.synthetic.main.fragment_account_details

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.elsavia.catalog.R

/**
 * Each property calls findViewById on the fragment's current view on every read and keeps no
 * cache, unlike the Kotlin Android Extensions accessors, which stored found views in a
 * per-fragment map until onDestroyView; while view is null, before onCreateView or after the view
 * is destroyed, every property gives null.
 */
val Fragment.toolbar get() = Toolbar::class.java.cast(view?.findViewById(R.id.toolbar))
val Fragment.txt_infos_phone_number_error get() = TextView::class.java.cast(view?.findViewById(R.id.txt_infos_phone_number_error))
val Fragment.txt_infos_date_of_birth_error get() = TextView::class.java.cast(view?.findViewById(R.id.txt_infos_date_of_birth_error))
val Fragment.account_email_button get() = TextView::class.java.cast(view?.findViewById(R.id.account_email_button))
val Fragment.account_phone_button get() = TextView::class.java.cast(view?.findViewById(R.id.account_phone_button))
val Fragment.txt_infos_email get() = TextView::class.java.cast(view?.findViewById(R.id.txt_infos_email))
val Fragment.txt_infos_phone_number get() = TextView::class.java.cast(view?.findViewById(R.id.txt_infos_phone_number))
val Fragment.v_credentials get() = View::class.java.cast(view?.findViewById(R.id.v_credentials))
val Fragment.firstname get() = EditText::class.java.cast(view?.findViewById(R.id.firstname))
val Fragment.lastname get() = EditText::class.java.cast(view?.findViewById(R.id.lastname))
val Fragment.address_street_line1 get() = EditText::class.java.cast(view?.findViewById(R.id.address_street_line1))
val Fragment.address_street_line2 get() = EditText::class.java.cast(view?.findViewById(R.id.address_street_line2))
val Fragment.address_locality get() = EditText::class.java.cast(view?.findViewById(R.id.address_locality))
val Fragment.address_zipcode get() = EditText::class.java.cast(view?.findViewById(R.id.address_zipcode))
val Fragment.edt_infos_country get() = EditText::class.java.cast(view?.findViewById(R.id.edt_infos_country))
val Fragment.spn_infos_country_phone get() = Spinner::class.java.cast(view?.findViewById(R.id.spn_infos_country_phone))
val Fragment.contact_phone_number get() = EditText::class.java.cast(view?.findViewById(R.id.contact_phone_number))
val Fragment.contact_email get() = EditText::class.java.cast(view?.findViewById(R.id.contact_email))
val Fragment.txt_info_gender get() = TextView::class.java.cast(view?.findViewById(R.id.txt_info_gender))
val Fragment.birthday_clear get() = ImageView::class.java.cast(view?.findViewById(R.id.birthday_clear))
val Fragment.birthday get() = TextView::class.java.cast(view?.findViewById(R.id.birthday))
val Fragment.addresses_button get() = View::class.java.cast(view?.findViewById(R.id.addresses_button))
val Fragment.password_button get() = View::class.java.cast(view?.findViewById(R.id.password_button))
val Fragment.account_delete_button get() = View::class.java.cast(view?.findViewById(R.id.account_delete_button))
val Fragment.fl_info_loading get() = View::class.java.cast(view?.findViewById(R.id.fl_info_loading))
