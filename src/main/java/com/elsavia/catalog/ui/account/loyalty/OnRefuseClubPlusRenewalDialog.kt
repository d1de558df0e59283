/*
 * Confirmation popup for refusing a club plus renewal, with close, confirm and cancel buttons.
 * onCreateDialog strips the title and window background, onCreateView inflates the popup layout,
 * and onViewCreated binds the buttons. Confirm and cancel report to the optional listener before
 * the dialog dismisses itself, while close only dismisses.
 */
package com.elsavia.catalog.ui.account.loyalty

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton

import androidx.fragment.app.DialogFragment

import com.elsavia.catalog.R
import com.elsavia.catalog.ui.views.button.CallToAction

class OnRefuseClubPlusRenewalDialog : DialogFragment() {

    lateinit var confirmBtn: CallToAction

    lateinit var cancelBtn: Button

    lateinit var closeBtn: ImageButton

    /**
     * Set by the caller after construction; as a plain field it is not restored when the fragment
     * is recreated, so clicks then reach no listener.
     */
    var listener: Listener? = null

    interface Listener {

        fun onConfirmBtnClicked()

        fun onCancelBtnClicked()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back press cancels the dialog without calling either listener method.
        isCancelable = true
        dialog.apply {
            // Must run before the content view is attached to the window, which is why it is done
            // in onCreateDialog.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window lets the inflated layout's own background and shape define the
            // visible popup.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.card_d_refuse_club_plus_renewal_popup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeBtn = view.findViewById(R.id.closeBtn)
        confirmBtn = view.findViewById(R.id.confirmBtn)
        cancelBtn = view.findViewById(R.id.cancelBtn)

        with(closeBtn) {
            setOnClickListener {
                this@OnRefuseClubPlusRenewalDialog.dismiss()
            }
        }

        // The confirm handler notifies the listener when one is set, and the dialog is dismissed
        // in either case.
        with(confirmBtn) {
            setOnClickListener {
                listener?.onConfirmBtnClicked() ?: this@OnRefuseClubPlusRenewalDialog.dismiss()
                this@OnRefuseClubPlusRenewalDialog.dismiss()
            }
        }

        with(cancelBtn) {
            setOnClickListener {
                listener?.onCancelBtnClicked()
                this@OnRefuseClubPlusRenewalDialog.dismiss()
            }
        }
    }
}
