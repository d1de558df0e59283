/*
 * Holds a customer account record (identity, addresses, consents, emails, phone numbers, favorite
 * stores, company) and the rules for editing it in place. Each email and phone entry carries
 * flags, and the setDefault methods move those flags between entries, adding or removing entries
 * as needed. Accessors such as loginEmail and contactPhoneNumber then read whichever entry holds a
 * flag at that moment. setProfileInfo rewrites the record from a profile form through those same
 * setters, and toBLGInputIndividualAccount reads the contact entries back out to build a network
 * request, so it needs a contact email and phone to exist. The record moves between Android
 * components as a Parcelable, and writeToParcel and CREATOR share one fixed field order.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable

import elsavia.network.models.account.BLGInputIndividualAccount
import elsavia.network.models.account.BLGInputUserConsent
import elsavia.network.models.account.BLGInputUserEmail
import elsavia.network.models.account.BLGInputUserPhoneNumber
import elsavia.network.models.loyalty.BLGLoyaltyProgram

import co.jaltalia.identity.sdk.core.models.Profile

import com.elsavia.apollo.queries.type.ProgramLoyalty
import com.elsavia.data.models.user.ProfileCompletionForm
import com.elsavia.data.models.user.rcu.UserAccountAddress.Types
import com.elsavia.data.utils.CountryModel
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.Credentials
import com.elsavia.data.utils.CredentialsType
import com.elsavia.data.utils.Gender
import com.elsavia.data.utils.formatInternationalNumber
import com.elsavia.data.utils.isContactPhoneNumberValid
import com.elsavia.data.utils.isSocialLogin
import com.elsavia.data.utils.parsePhoneNumberNoError

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import org.threeten.bp.LocalDate

import timber.log.Timber

/**
 * Most fields are var or mutable lists because the setters below edit the record in place rather
 * than returning a copy.
 */
data class UserAccountInfo(
                           val contactId: String,
                           var civility: String, var firstName: String, var lastName: String,
                           var birthdate: LocalDate?,
                           var addresses: List<UserAccountAddress>,
                           val consents: MutableList<UserAccountConsent>,
                           val emails: MutableList<UserAccountEmail>,
                           var phoneNumbers: MutableList<UserAccountPhone>,
                           var favoriteSeller: String?,
                           val favoriteStores: MutableList<String>,
                           var type: String,
                           var uid: String? = null, // From JaltaLia
                           var isSocialLogin: Boolean = false, // From JaltaLia
                           var isVerified: Boolean = false, // From JaltaLia
                           var company: CompanyInfo?,
                           var function: String?): Parcelable {

  companion object {
    /**
     * type is compared against these two strings exactly, so any other value makes both
     * isIndividual and isProfessional return false.
     */
    const val TYPE_INDIVIDUAL = "IND"
    const val TYPE_PROFESSIONAL = "PRO"

    /**
     * Builds a blank individual account in which every list is a fresh mutable list, so the
     * setters can add to it straight away.
     */
    fun empty() = UserAccountInfo("", "", "", "", null, mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf(), null, mutableListOf(), TYPE_INDIVIDUAL, null, false, false, null, null)

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each list is read as a count
     * followed by that many elements, and the !! reads throw if a non-null string field was
     * written as null.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<UserAccountInfo> = object : Parcelable.Creator<UserAccountInfo> {
      override fun createFromParcel(parcel: Parcel): UserAccountInfo {
        return UserAccountInfo(
          contactId = parcel.readString()!!,
          civility = parcel.readString()!!,
          firstName = parcel.readString()!!,
          lastName = parcel.readString()!!,
          birthdate = parcel.readSerializable() as LocalDate?,
          addresses = MutableList(parcel.readInt()) { UserAccountAddress.CREATOR.createFromParcel(parcel) },
          consents = MutableList(parcel.readInt()) { UserAccountConsent.CREATOR.createFromParcel(parcel) },
          emails = MutableList(parcel.readInt()) { UserAccountEmail.CREATOR.createFromParcel(parcel) },
          phoneNumbers = MutableList(parcel.readInt()) { UserAccountPhone.CREATOR.createFromParcel(parcel) },
          favoriteSeller = parcel.readString(),
          favoriteStores = parcel.createStringArrayList()!!,
          type = parcel.readString()!!,
          uid = parcel.readString(),
          isSocialLogin = parcel.readInt() != 0,
          isVerified = parcel.readInt() != 0,
          company = if (0 == parcel.readInt()) null else CompanyInfo.CREATOR.createFromParcel(parcel),
          function = parcel.readString())
      }

      override fun newArray(size: Int): Array<UserAccountInfo?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Copies the JaltaLia uid and social-login state; the verified flag comes from the caller, not
   * from the profile.
   */
  fun setJaltaLiaSpecificFields(profile: Profile, isVerified: Boolean) {
    this.uid = profile.uid
    this.isSocialLogin = profile.isSocialLogin
    this.isVerified = isVerified
  }

  fun isIndividual() = type == TYPE_INDIVIDUAL
  fun isProfessional() = type == TYPE_PROFESSIONAL


  /**
   * Returns the first stored id, or null if there is none; setProfileInfo keeps at most one entry.
   */
  fun favoriteStore() = favoriteStores.firstOrNull()
  /**
   * Flags are nullable Booleans, so an entry whose flag is null counts the same as one whose flag
   * is false.
   */
  fun loginEmail() = emails.firstOrNull { it.defaultLogin == true }?.email
  fun contactEmail() = emails.firstOrNull { it.defaultContact == true }?.email

  /**
   * Example: A is default login and contact, B is default login only, C has no flags.
   * setDefaultLoginEmail(C's address) keeps A without its login flags, removes B, and makes C the
   * default login. A new address is appended instead when none matches.
   */
  fun setDefaultLoginEmail(email: String) {
    // Entries flagged as default login are removed, except a contact address, which only loses
    // its login flags.
    emails.filter { it.defaultLogin == true && it.contact == true }.forEach { it.defaultLogin = false; it.login = false }
    emails.removeAll { it.defaultLogin == true }
    val existing = emails.firstOrNull { it.email == email }
    if (existing != null) {
      existing.defaultLogin = true
      existing.login = true
    } else {
      emails.add(UserAccountEmail(email, true, false, false, true))
    }
  }

  /**
   * Unlike the login setter, no entry is ever removed here, so an old contact address stays in the
   * list with its contact flags cleared.
   */
  fun setDefaultContactEmail(email: String) {
    // Previous contact entries lose both their default-contact and contact flags.
    emails.filter { it.defaultContact == true || it.contact == true }.forEach { it.defaultContact = false; it.contact = false }
    val existing = emails.firstOrNull { it.email == email }
    if (existing != null) {
      existing.defaultContact = true
      existing.contact = true
    } else {
      emails.add(UserAccountEmail(email, false, true, true, false))
    }
  }

  fun loginPhoneNumber() = phoneNumbers.firstOrNull { it.defaultLogin == true }?.phoneNumber

  fun contactPhoneNumber() = phoneNumbers.firstOrNull { it.defaultContact == true }?.phoneNumber

  /**
   * Follows the same steps as setDefaultLoginEmail: a contact entry loses its login flags, other
   * default-login entries are removed, and the number is flagged or appended.
   */
  fun setDefaultLoginPhoneNumber(phoneNumber: String) {
    phoneNumbers.filter { it.defaultLogin == true && it.contact == true }.forEach { it.defaultLogin = false; it.login = false }
    phoneNumbers.removeAll { it.defaultLogin == true }
    val existing = phoneNumbers.firstOrNull { it.phoneNumber == phoneNumber }
    if (existing != null) {
      existing.defaultLogin = true
      existing.login = true
    } else {
      phoneNumbers.add(UserAccountPhone(phoneNumber, "MOBILE", false, false, true, true))
    }
  }

  /**
   * The current contact entry is captured before its flags are cleared so it can be dropped later.
   * Only the first flagged entry of each kind is cleared. Example: if P1 is the contact and P2 is
   * new, P1 is removed and P2 is appended. If P2 already exists, P1 stays in the list with its
   * flags off.
   */
  fun setDefaultContactPhoneNumber(phoneNumber: String) {
    val phone = phoneNumbers.firstOrNull { it.contact == true }

    phoneNumbers.firstOrNull { it.defaultContact == true }?.defaultContact = false
    phoneNumbers.firstOrNull { it.contact == true }?.contact = false
    val existing = phoneNumbers.firstOrNull { it.phoneNumber == phoneNumber }
    if (existing != null) {
      existing.defaultContact = true
      existing.contact = true
    } else {
      if (phone != null) {
        phoneNumbers.remove(phone)
      }
      phoneNumbers.add(UserAccountPhone(phoneNumber, "MOBILE", true, true, false, false))
    }
  }

  /**
   * defaultAddress looks at every address type, but setDefaultAddress only changes delivery
   * addresses.
   */
  fun defaultAddress(): UserAccountAddress? = addresses.firstOrNull { it.isDefault }
  fun billingAddress(): UserAccountAddress? = addresses.firstOrNull { it.addressType == Types.BILLING.type }
  fun deliveryAddresses(): List<UserAccountAddress> = addresses.filter { it.addressType == Types.DELIVERY.type }
  /**
   * Membership is checked with equals. An address that is not a delivery address, such as the
   * billing one, only triggers a warning and changes nothing.
   */
  fun setDefaultAddress(address: UserAccountAddress) {
    val list = deliveryAddresses()

    if (list.contains(address)) {
      list.forEach { it.isDefault = false }
      address.isDefault = true
    } else {
      Timber.w("Trying to set unknown address as default")
    }
  }

  /**
   * Returns null, not false, when no consent with that name exists.
   */
  fun isConsentGranted(name: String) = consents.firstOrNull { it.name == name }?.granted

  /**
   * consentType is kept in step with granted: "opt-in" when granted, "opt-out" otherwise, whether
   * the entry is new or updated.
   */
  fun setConsent(name: String, granted: Boolean) {
    val consent = consents.firstOrNull { it.name == name }

    if (consent == null) {
      consents.add(UserAccountConsent(consentType = if (granted) "opt-in" else "opt-out", name = name, granted = granted))
    } else {
      consent.granted = granted
      consent.consentType = if (granted) "opt-in" else "opt-out"
    }
  }

  fun loginPhoneCountry(countryUtils: CountryUtils, phoneUtils: PhoneNumberUtil) = getPhoneCountry(countryUtils, phoneUtils, loginPhoneNumber())
  fun contactPhoneCountry(countryUtils: CountryUtils, phoneUtils: PhoneNumberUtil) = getPhoneCountry(countryUtils, phoneUtils, contactPhoneNumber())

  /**
   * Returns null when there is no phone number, or when none of the delivery, company and billing
   * addresses supplies a country, even if the number itself parses.
   */
  private fun getPhoneCountry(countryUtils: CountryUtils, phoneUtils: PhoneNumberUtil, phoneNumber: String?): CountryModel? {
    phoneNumber ?: return null

    val phone = phoneUtils.parsePhoneNumberNoError(phoneNumber, countryUtils.FRANCE)
    // Country priority: the first delivery address, then the company address, then the billing
    // address.
    val country = deliveryAddresses().firstOrNull()?.country
                  ?: company?.address?.countryCode
                  ?: billingAddress()?.country
                  ?: return null
    val countryModel = countryUtils.getCountryByCountryCode(country)

    if (phone != null) {
      // Example: a number with the shared +1 code may match several countries. If the address
      // country is among them, that country is picked, otherwise the first one returned. The pick
      // is kept only if the number validates for it, and the address country is used otherwise.
      val countries = countryUtils.getCountryListByPrefix(phone.countryCode.toString())

      if (countries.isNotEmpty()) {
        val result = countries.firstOrNull { it.countryCode == countryModel.countryCode } ?: countries.first()
        if (phoneUtils.isContactPhoneNumberValid(result, phoneNumber)) {
          return result
        } else {
          return countryModel
        }
      }
    }

    return countryModel
  }

  /**
   * Set profile info from [ProfileCompletionForm]
   * If field value are not valid, they may be transformed to solve problems
   * @param consentsList list of consent waiting to be set
   * @param credentials Set credentials as default login
   */
  fun setProfileInfo(countryUtils: CountryUtils, phoneUtils: PhoneNumberUtil,
                     form: ProfileCompletionForm, consentsList: List<AccountFieldValue>,
                     credentials: Credentials? = null) {
    // Country codes missing from the form fall back to FRANCE, both here and for the delivery and
    // company countries below.
    val country = form.country?.let { countryUtils.getCountryByCountryCode(it) } ?: countryUtils.FRANCE
    val phoneCountry = form.phoneCountry?.let { countryUtils.getCountryByCountryCode(it) } ?: countryUtils.FRANCE
    val internationalPhone = phoneUtils.formatInternationalNumber(form.phoneNumber, phoneCountry)

    val addresses = mutableListOf<UserAccountAddress>()

    // A professional gets no billing address; the same form fields go into the company address
    // further down.
    if (form.isProfessional != true) {
      addresses.add(UserAccountAddress(
              id = null,
              addressType = Types.BILLING.type,
              isDefault = true,
              civility = form.gender?.rcuType ?: Gender.MALE.rcuType,
              firstName = form.firstname ?: "",
              lastName = form.lastname ?: "",
              address = form.address ?: "",
              complement = form.complement,
              suite1 = form.suite1,
              suite2 = form.suite2,
              zipCode = form.zipcode,
              localizationCode = form.localizationCode,
              city = form.city ?: "",
              country = country.countryCode,
              phoneNumber = internationalPhone,
              canBeUpdated = null))
    }

    // A null value counts as the same as billing, so a delivery address is added only when the
    // form says false explicitly.
    if (form.deliverySameAsBilling == false) {
      val deliveryCountry = form.deliveryCountry?.let { countryUtils.getCountryByCountryCode(it) } ?: countryUtils.FRANCE

      addresses.add(UserAccountAddress(
              id = null,
              addressType = Types.DELIVERY.type,
              isDefault = true,
              civility = form.gender?.rcuType ?: Gender.MALE.rcuType,
              firstName = form.firstname ?: "",
              lastName = form.lastname ?: "",
              address = form.deliveryAddress ?: "",
              complement = form.deliveryComplement,
              suite1 = form.deliverySuite1,
              suite2 = form.deliverySuite2,
              zipCode = form.deliveryZipCode,
              localizationCode = form.deliveryLocalizationCode,
              city = form.deliveryCity ?: "",
              country = deliveryCountry.countryCode,
              phoneNumber = internationalPhone,
              canBeUpdated = null))
    }

    // Replaces the whole address list, so addresses not rebuilt from the form are dropped, and
    // birthdate is cleared as well.
    this.addresses = addresses.toMutableList()
    this.firstName = form.firstname ?: ""
    this.lastName = form.lastname ?: ""
    this.birthdate = null
    this.civility = form.gender?.rcuType ?: Gender.MALE.rcuType

    form.consentEmail?.let { setConsent(it.code, it.granted) }
    form.consentSms?.let { setConsent(it.code, it.granted) }
    form.consentMail?.let { setConsent(it.code, it.granted) }
    // The stored value is the inverse of what the form holds for this consent.
    form.consentOpposite?.let { setConsent(it.code, !it.granted) }
    form.consentSurvey?.let { setConsent(it.code, it.granted) }

    // DEMAT consent is always granted when offered
    consentsList.firstOrNull { it.code == "DEMAT" }?.let { setConsent(it.code, true) }

    // These calls run before the credentials block, so a login set below is applied to the email
    // and phone lists as they stand after the contact update.
    setDefaultContactEmail(form.email ?: "") // Contact email is always set by profile email
    setDefaultContactPhoneNumber(internationalPhone ?: "") // Contact phone is always set by profile phone

    // Login credentials should be set as default login creds
    credentials?.let { creds ->
      when (creds.type) {
        CredentialsType.EMAIL -> setDefaultLoginEmail(creds.id)
        CredentialsType.PHONE -> setDefaultLoginPhoneNumber(creds.id)
        CredentialsType.SOCIAL -> {
          // isSocialLogin is set only here; the email and phone branches leave it as it was.
          isSocialLogin = true
          setDefaultLoginEmail(form.email ?: "") // If login is social, profile email is also set as default login
        }
        else -> {}
      }
    }

    // Update favorite store
    favoriteStores.clear()
    // At most one favorite store is kept after this.
    form.favoriteStoreId?.let { favoriteStores.add(it) }

    if (form.isProfessional == true) {
      this.type = TYPE_PROFESSIONAL

      val companyCountry = form.companyCountry?.let { countryUtils.getCountryByCountryCode(it) } ?: countryUtils.FRANCE

      // noSiret is true when the siret is null or empty, and spaces are stripped from the stored
      // siret, so "123 456 789" becomes "123456789".
      this.company = CompanyInfo(address = CompanyAddressInfo(
              address = form.address ?: "",
              cedexCode = form.cedexCode,
              cedexLabel = form.cedexLabel,
              city = form.city ?: "",
              cityCode = form.localizationCode,
              complement = form.complement,
              countryCode = companyCountry.countryCode,
              postalBox = form.postalBox,
              zipCode = form.zipcode ?: ""),
              category = form.companyCategory,
              companyId = form.companyId,
              companyName = form.companySocialReason ?: "",
              intraCommunityVat = form.companyVAT,
              noSiret = form.companySiret.isNullOrEmpty(),
              siret = form.companySiret?.replace(" ", ""),
              inseeUpdatedDate = null)

      this.function = form.companyFunction
    } else {
      this.type = TYPE_INDIVIDUAL
    }
  }

  /**
   * Sends only the first contact email and the first contact phone. If there is no contact entry,
   * first() throws NoSuchElementException, so setDefaultContactEmail and
   * setDefaultContactPhoneNumber must have run first. Addresses and birthdate are not part of the
   * request.
   */
  fun toBLGInputIndividualAccount(loyaltyProgram: ProgramLoyalty?): BLGInputIndividualAccount {
    val consents = consents.map { BLGInputUserConsent(name = it.name, granted = it.granted) }
    val email = emails.filter { it.contact == true }
            .map { BLGInputUserEmail(email = it.email, login = it.login, contact = it.contact, defaultContact = it.defaultContact) }
            .first() // Contact is required
    val phoneNumber = phoneNumbers.filter { it.contact == true }
            .map { BLGInputUserPhoneNumber(phoneNumber = it.phoneNumber, login = it.login, contact = it.contact, defaultContact = it.defaultContact) }
            .first() // Contact is required
    val loyaltyProgram = loyaltyProgram?.let { BLGLoyaltyProgram.from(it) }

    return BLGInputIndividualAccount(civility = civility, consents = consents, email = email,
            firstName = firstName, lastName = lastName, phoneNumber = phoneNumber,
            subscribeProgram = loyaltyProgram)
  }

  fun isComplete(countryUtils: CountryUtils, phoneUtils: PhoneNumberUtil): Boolean {
    // Always considered complete
    return true
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Any field added here must be read at the same position in CREATOR, or every later field reads
   * the wrong data.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(contactId)
    dest.writeString(civility)
    dest.writeString(firstName)
    dest.writeString(lastName)
    // writeSerializable accepts null, which CREATOR reads back as a null birthdate.
    dest.writeSerializable(birthdate)
    dest.writeInt(addresses.size)
    addresses.forEach { it.writeToParcel(dest, flags) }
    dest.writeInt(consents.size)
    consents.forEach { it.writeToParcel(dest, flags) }
    dest.writeInt(emails.size)
    emails.forEach { it.writeToParcel(dest, flags) }
    dest.writeInt(phoneNumbers.size)
    phoneNumbers.forEach { it.writeToParcel(dest, flags) }
    dest.writeString(favoriteSeller)
    // Written as a string list so that createStringArrayList can rebuild it on the reading side.
    dest.writeStringList(favoriteStores)
    dest.writeString(type)
    dest.writeString(uid)
    dest.writeInt(if (isSocialLogin) 1 else 0)
    dest.writeInt(if (isVerified) 1 else 0)
    // Writes a presence flag first (0 for none, 1 when set) so CREATOR knows whether to read a
    // CompanyInfo.
    company.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        it.writeToParcel(dest, flags)
      }
    }
    dest.writeString(function)
  }
}
