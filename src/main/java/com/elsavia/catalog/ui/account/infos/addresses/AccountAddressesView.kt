/*
 * View contract for the addresses screen. It extends ErrorHandler.View, so the presenter can also
 * attach it to errorHandler.
 */
package com.elsavia.catalog.ui.account.infos.addresses

import com.elsavia.data.utils.ErrorHandler
import com.elsavia.catalog.ui.views.HttpErrorView
import co.jaltalia.identity.sdk.core.models.ProfileAddress
import co.jaltalia.identity.sdk.core.models.JaltaLiaError

interface AccountAddressesView : HttpErrorView, ErrorHandler.View {
    fun onLoadProfileError(error: JaltaLiaError)
    fun displayAddresses(addresses: List<ProfileAddress>)
    fun clearAdapter()
}
