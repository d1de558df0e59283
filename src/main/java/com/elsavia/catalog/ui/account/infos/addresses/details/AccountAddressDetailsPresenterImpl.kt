package com.elsavia.catalog.ui.account.infos.addresses.details

import com.elsavia.catalog.applyOnUI
import com.elsavia.catalog.errors.SessionExpiredException
import com.elsavia.catalog.managers.ErrorHandler2
import com.elsavia.data.models.rest.user.ErrorCode
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.account.infos.city.CityFormPresenter
import com.elsavia.catalog.ui.account.infos.city.CityFormPresenterImpl
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.utils.AddressFormatter
import com.elsavia.catalog.utils.NameFormatter
import com.elsavia.catalog.utils.PhoneFormatter
import com.elsavia.catalog.utils.markDefault
import co.jaltalia.identity.sdk.core.models.Profile
import co.jaltalia.identity.sdk.core.models.ProfileAddress
import co.jaltalia.identity.sdk.core.models.ProfileAddressType
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import org.koin.core.scope.Scope
import timber.log.Timber

class AccountAddressDetailsPresenterImpl(
  skope: Scope,
  val cityFormPresenter: CityFormPresenter = CityFormPresenterImpl(skope)
) :
  BaseMvpPresenter<AccountAddressDetailsView>(skope),
  AccountAddressDetailsPresenter,
  CityFormPresenter by cityFormPresenter {

  private var userProfile: Profile? = null
  private var currentProfileAddress: ProfileAddress? = null

  val errorHandler: ErrorHandler2 by lazy { this.skope.get<ErrorHandler2>() }

  override fun detachView(retainInstance: Boolean) {
    // The delegate and the error handler use the same view, so they are released together with
    // this presenter.
    cityFormPresenter.detachView(retainInstance)
    errorHandler.detachView()
    super.detachView(retainInstance)
  }

  override fun setCurrentProfileAddress(model: ProfileAddress?) {
    this.currentProfileAddress = model
  }

  override fun attachView(view: AccountAddressDetailsView) {
    cityFormPresenter.attachView(view)
    errorHandler.attachView(view)
    super.attachView(view)
  }

  override fun loadProfile() = labor("loadProfile") {
    if (!userRepo.isLoggedIn()) {
      cancel("user not logged")
    }
    execute {
      val profile = userRepo.getProfile()
      // Kept so that later create, modify and delete calls edit this profile's address list.
      this@AccountAddressDetailsPresenterImpl.userProfile = profile
      attachedView?.onProfileLoaded(profile)
    }
    onNotTreatedError {
      handleJaltaLiaError(it)
    }
  }

  override fun createAddress() = labor("createAddress") {

    compute {
      // The !! calls throw when the view has been detached, ending the update before any network
      // call.
      val willBeDefaultAddress = attachedView?.willBeDefaultAddress()!!
      val address = createAddress(willBeDefaultAddress)!!
      val profile = createProfile(address)!!

      val updatedProfile = userRepo.updateProfile(profile)

      Timber.tag(TAG).i("Profile updated $updatedProfile")
      attachedView?.applyOnUI {
        onProfileLoaded(updatedProfile)
        notifyAddressChanged()
      }
    }
    onError {
      handleJaltaLiaError(it)
    }
  }

  override fun modifyAddress() = labor("modifyAddress") {

    compute {
      val willBeDefaultAddress = attachedView?.willBeDefaultAddress()!!
      val address = createAddress(willBeDefaultAddress)!!
      val profile = createProfile(address)!!

      val updatedProfile = userRepo.updateProfile(profile)

      Timber.tag(TAG).i("Profile updated $updatedProfile")
      attachedView?.applyOnUI {
        onProfileLoaded(updatedProfile)
        notifyAddressChanged()
      }
    }
    onError {
      handleJaltaLiaError(it)
    }
  }

  private fun createAddress(willBeDefaultAddress: Boolean) : ProfileAddress? {
    val view = attachedView ?: return null
    // Every address saved here is a delivery address with no id.
    return ProfileAddress(
      null,
      willBeDefaultAddress,
      ProfileAddressType.delivery,
      AddressFormatter.format(view.getInputAddress(), view.getInputAddressComplement()),
      view.getInputCityName(),
      view.getInputCity()?.insee,
      view.getInputZipCode(),
      view.getInputCountry().code,
      null,
      null,
      NameFormatter.format(view.getInputGender(), view.getInputFirstName(), view.getInputLastName()),
      null,
      PhoneFormatter.format(view.getInputContactPhoneNumber(), view.getInputContactPhoneCountry())
    )
  }

  // Replaces the address being edited, or appends it when it is a new one.
  private fun createProfile(address: ProfileAddress): Profile? {
    // Until loadProfile has stored a profile this returns null, and the !! in the callers throws
    // into onError.
    val profile = userProfile ?: return null
    val addresses = profile.addresses?.toMutableList() ?: mutableListOf()
    // indexOf matches by equals, so a null or no-longer-equal current address gives -1 and the new
    // address is appended instead of replacing one.
    val index = addresses.indexOf(currentProfileAddress)
    if (index != -1) {
      addresses[index] = address
    } else {
      addresses.add(address)
    }

    // Other addresses' default flags change only when the new address is the default one.
    val finalAddresses = if (address.isDefault == true) addresses.markDefault(address) else addresses
    return profile.copy(addresses = finalAddresses)
  }

  @Deprecated("ne sert à rien")
  private fun handleJaltaLiaError(throwable: Throwable) {
    when (throwable) {
      is SessionExpiredException -> disconnect()
      is JaltaLiaError -> {
        Timber.d("JaltaLiaError ${throwable.data?.errorDescription}")
        val errorDescription = throwable.data?.errorDescription

        // A revoked or expired token logs the user out; other descriptions go to the shared error
        // handler.
        when (errorDescription) {
          ErrorCode.REVOKED_TOKEN.error -> disconnect()
          ErrorCode.ACCESS_TOKEN_INVALID_OR_EXPIRED.error -> disconnect()
          else -> errorHandler.handleError(throwable, TAG)
        }
      }
      else -> httpErrorManager.handle(throwable, presenter)
    }
  }

  override fun deleteAddress() = labor("deleteAddress") {

    // remove drops only the first equal address; when the profile has no address list, it stays
    // null.
    val profile = userProfile?.copy(addresses = userProfile?.addresses?.toMutableList()?.apply {
      remove(currentProfileAddress)
    }) ?: cancel("no profile")

    execute {
      val p = userRepo.updateProfile(profile)
      attachedView?.applyOnUI {
        onProfileLoaded(p)
        notifyAddressChanged()
      }
    }

    onError {
      handleJaltaLiaError(it)
    }
  }

  companion object {
    const val TAG = "AccAddressesPreImpl"
  }
}
