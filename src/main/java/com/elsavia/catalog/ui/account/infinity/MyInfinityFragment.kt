/*
 * Shows the user's membership state: an offer image, then either the member text and a contact
 * link or the non-member text. A null id means a non-member. The presenter loads a MyInfinity and
 * calls display, which stores it in a parcelable state property. onStart shows that stored value
 * again and only asks the presenter to load when nothing is stored. A load failure shows an error
 * view, and its retry button hides the view and loads again.
 */
package com.elsavia.catalog.ui.account.infinity

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.fragments.main.BaseMainFragment
import com.elsavia.catalog.ui.nullableParcelableState
import com.elsavia.catalog.ui.views.ErrorView
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.text.AdvancedTextView
import kotlinx.android.parcel.Parcelize

class MyInfinityFragment : BaseMainFragment<MyInfinityView, MyInfinityPresenter>(),
    MyInfinityView {

    override val page = Page.Named("Elsavia_INFINITY")
    override val layoutResId = R.layout.fragment_my_infinity

    /**
     * Last result displayed; it stays null until the first display while started, and a null value
     * makes onStart load.
     */
    private var infinity: MyInfinityFragment.MyInfinity? by nullableParcelableState("infinity")


    override fun display(infinity: MyInfinityFragment.MyInfinity) {
        // A result that arrives while stopped is dropped and not stored, so the next onStart loads
        // again if nothing was stored before.
        if (!isStopped) {
            this.infinity = infinity
            // Hides an error left over from an earlier failed load.
            requireView().findViewById<ErrorView>(ViewIds.error_view).visibility = View.GONE

            with(infinity) {
                // Image
                Images.load(url).hidesIfFails().into(requireView().findViewById<ImageView>(ViewIds.image))

                // Texts
                requireView().findViewById<TextView>(ViewIds.not_member_text).show(id == null)
                // A non-null id marks a member.
                requireView().findViewById<TextView>(ViewIds.member_text).show(id != null)

                // Link
                requireView().findViewById<AdvancedTextView>(ViewIds.link).show(id != null)
            }
        }
    }

    override fun displayErrorLoadingMyInfinity(error: Throwable) {
        val errorView = requireView().findViewById<ErrorView>(ViewIds.error_view)
        // Replaces any earlier retry listener, so each failure leaves one retry action.
        errorView.setOnButtonClickListener {
            errorView.visibility = View.GONE
            presenter.load()
        }
        errorView.showButton()
        errorView.show(true)
    }

    override fun onStart() {
        super.onStart()

        val infinity = this.infinity
        if (infinity == null) {
            presenter.load()
        } else {
            display(infinity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Top tool bar
        view.findViewById<Toolbar>(ViewIds.toolbar).addBackButton()

        // Link
        view.findViewById<AdvancedTextView>(ViewIds.link).setOnIntervalClickListener(View.OnClickListener {
            // The link is only visible for members; see display.
            _activity?.displayContactUs()
        })

        // Offer Image
        view.findViewById<ImageView>(ViewIds.image)
            .setOnIntervalClickListener(View.OnClickListener {
                // Reads the stored result at click time, so a tap before any load finishes also
                // opens the offers. For members the tap does nothing.
                if (infinity?.id == null) {
                    _activity?.displayInfinityOffers()
                }
            })

    }

    override fun createPresenter() = MyInfinityPresenterImpl(skope)

    /**
     * Parcelable so the result can be kept in the fragment's saved state.
     */
    @Parcelize
    data class MyInfinity(val id: String?, val url: String?) : Parcelable

    companion object {

        fun create(): MyInfinityFragment {
            return MyInfinityFragment()
        }
    }
}
