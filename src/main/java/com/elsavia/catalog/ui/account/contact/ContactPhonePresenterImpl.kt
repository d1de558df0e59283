/*
 * Reads both phone numbers from the current environment's contact settings on every property
 * access, so no value is cached between calls.
 */
package com.elsavia.catalog.ui.account.contact

import com.elsavia.catalog.ui.BaseMvpPresenter

import org.koin.core.scope.Scope

class ContactPhonePresenterImpl(
	skope: Scope
) : BaseMvpPresenter<ContactPhoneView>(skope), ContactPhonePresenter {

    override val francePhone: String?
        get() = environmentManager.getEnvironment().getContactPhones().france.number

    override val overseasPhone: String?
        get() = environmentManager.getEnvironment().getContactPhones().overseas.number
}
