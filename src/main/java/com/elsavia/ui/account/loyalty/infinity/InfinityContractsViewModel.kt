/*
 * Holds the screen state for a customer's infinity insurance contracts, published as a single
 * InfinityContractsUiState flow. loadContracts fetches every contract group through the SDK
 * account repository and moves apiState from LOADING to IDLE or ERROR. The selected contract type,
 * home or smartphone, decides which group is displayed and which URL the manage and unsubscribe
 * actions open. Navigation goes through DeepLinkManager using string routes and bundles, and
 * tracking calls record screen views and sub-pages. The repair bonus claim keeps its own
 * qualireparApiState and opens the URL returned by the claim request.
 */
package com.elsavia.ui.account.loyalty.infinity

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import elsavia.core.BLGMobileSDK
import elsavia.network.models.account.BLGInputInitiateInsuranceContractRepairBonusClaim
import elsavia.network.models.account.BLGInsuranceAllContracts
import elsavia.network.models.account.BLGInsuranceContract
import elsavia.network.models.account.BLGInsuranceContractRepairBonusClaimMode
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.infinity.InfinityRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page
import com.elsavia.data.usecase.SetCurrentPageUseCase
import com.elsavia.data.utils.launchApiRequest
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class InfinityContractsViewModel : ViewModel(), KoinComponent {

    /**
     * Every dependency is resolved lazily by Koin on first access, so Koin must be started before
     * any method here runs.
     */
    private val infinityRepo : InfinityRepo by inject()
    private val tracking: UserTrackingRepo by inject()
    private val deepLinkManager : DeepLinkManager by inject()
    private val kmm: BLGMobileSDK by inject()
    private val setCurrentPageUseCase : SetCurrentPageUseCase by inject()

    /**
     * Every update replaces the whole state through copy, so fields a method does not name keep
     * their previous values.
     */
    private val _uiState = MutableStateFlow(InfinityContractsUiState())
    val uiState: StateFlow<InfinityContractsUiState> = _uiState

    fun loadContracts() {
        _uiState.value = _uiState.value.copy(apiState = ApiState.LOADING)
        viewModelScope.launchApiRequest("fetchInfinityContracts", { exception ->
            Timber.e(exception)
            _uiState.value = _uiState.value.copy(apiState = ApiState.ERROR)
        }) {
            val allContracts =
                kmm.accountRepository.getAllInsuranceContracts().checkResult() as BLGInsuranceAllContracts

            val smartphoneContracts = allContracts.smartphoneContracts
            val homeContracts = allContracts.homeContracts
            // "IsEmpty" here means the group carries an emptyContract object; it does not check
            // whether its lists are empty, and a null group counts as not empty.
            val smartphoneContractIsEmpty = smartphoneContracts?.emptyContract != null
            val homeContractIsEmpty = homeContracts?.emptyContract != null

            // Smartphone is chosen only when home has an emptyContract and smartphone has none.
            // Home with an emptyContract and smartphone null gives SMARTPHONE; both with
            // emptyContract, or neither, gives HOME.
            val selectedContractType = if (homeContractIsEmpty && !smartphoneContractIsEmpty) {
                ContractType.SMARTPHONE
            } else {
                ContractType.HOME
            }

            // The success update is written on Dispatchers.Main, after the request work has
            // finished.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    apiState = ApiState.IDLE,
                    homeContracts = allContracts.homeContracts,
                    smartphoneContracts = allContracts.smartphoneContracts,
                    terminatedContracts = allContracts.terminatedContracts,
                    // On initialise la liste des contrats si homeContractIsEmpty == true && smartphoneContract =! Empty pour montrer la liste des contrats "Smartphone" à l'entrée de l'écrans
                    displayedContract = if (selectedContractType == ContractType.SMARTPHONE) { allContracts.smartphoneContracts } else { allContracts.homeContracts },
                    selectedContractType = selectedContractType,
                    isManageContractHomeAvailable = !infinityRepo.manageHomeContractURL.isNullOrBlank(),
                    repairBonuses = allContracts.repairBonuses
                )
            }
        }
        // This runs as soon as the request is launched, so the page is set before the fetch ends,
        // whatever its outcome.
        setCurrentPageUseCase(Page.AccountInfinity())
    }

    fun updateSelectedContractType(contractType : ContractType){
        val subPage = when (contractType) {
            ContractType.SMARTPHONE -> "Ecran principal - mon espace fid\u00e9lit\u00e9 - mes abonnements infinity - smartphone"
            ContractType.HOME -> "Ecran principal - mon espace fid\u00e9lit\u00e9 - mes abonnements infinity - maison"
        }
        tracking.trackCSQScreen("Espace client", subPage)

        // No new request is made: the displayed group is read from the groups that the last load
        // stored in the state.
        _uiState.value = _uiState.value.copy(
            selectedContractType = contractType,
            displayedContract =
            when(contractType){
                ContractType.SMARTPHONE -> uiState.value.smartphoneContracts
                ContractType.HOME -> uiState.value.homeContracts
            }
        )

    }

    fun trackScreenClosedContracts(){
        // Any type other than SMARTPHONE is tracked with the home label.
        val subPage = when (uiState.value.selectedContractType) {
            ContractType.SMARTPHONE -> "Ecran principal - mon espace fid\u00e9lit\u00e9 - mes abonnements infinity - smartphone - contrat clotur\u00e9"
            else -> "Ecran principal - mon espace fid\u00e9lit\u00e9 - mes abonnements infinity - maison - contrat clotur\u00e9"
        }

        tracking.trackCSQScreen("Espace client", subPage)
    }

    fun isDisplayedContractEmpty() : Boolean {
        // The group counts as empty only when it is null, or when all three lists are empty and
        // emptyContract is set. Empty lists with a null emptyContract give false.
        return !(uiState.value.displayedContract?.let { contracts ->
            contracts.beingTerminated.isNotEmpty() ||
                   contracts.pending.isNotEmpty() ||
                   contracts.active.isNotEmpty() ||
                contracts.emptyContract == null
        } ?: false)
    }

    fun trackScreenView(errorStatus : Boolean = false){
        tracking.trackScreenView(Page.AccountInfinity(), errorStatus= errorStatus)
    }

    /**
     * The home sub-page is reported whatever selectedContractType holds.
     */
    fun trackingScreen(){
        trackScreenView()
        tracking.trackCSQScreen("Espace client", "Ecran principal - mon espace fid\u00e9lit\u00e9 - mes abonnements infinity - maison")
    }

    fun goToModifyContract(){
        // When no modify URL is configured, nothing happens.
        infinityRepo.modifyHomeFormulaURL?.let { goToWebview(it) }
    }

    fun goToManageContract(){
        // The URL depends on the selected type; a null URL makes goToWebview do nothing.
        goToWebview(
            url = when (uiState.value.selectedContractType) {
                ContractType.SMARTPHONE -> infinityRepo.manageMobileContractURL
                ContractType.HOME -> infinityRepo.manageHomeContractURL
            }
        )
    }

    fun goToUnsubscribe(){
        goToWebview(
            url = when (uiState.value.selectedContractType) {
                ContractType.SMARTPHONE -> infinityRepo.unsubscribeMobileURL
                ContractType.HOME -> infinityRepo.unsubscribeHomeURL
            }
        )
    }

    fun goToWebview(url : String?){
        // The URL is passed under the "webview_url" key to the "webview" route.
        url?.let {
            val bundle = Bundle()
            bundle.putString("webview_url", it)
            deepLinkManager.navigate(
                "webview",
                bundle
            )
        }
    }

    fun goToContacts(){
        deepLinkManager.navigate("contact")
    }

    fun trackQualiRepar(){
        tracking.trackClickNavigation(Page.AccountInfinity(), "infos-bonus-qualirepar")
    }

    fun openWebview(url : String){
        // Unlike goToWebview, the URL is opened directly as a parsed Uri instead of through the
        // webview route.
        deepLinkManager.open(Uri.parse(url))
    }

    fun initiateInsuranceContractRepairBonusClaim(referenceId : String){
        // The claim always uses the BANK_TRANSFER mode. On failure, the exception is not logged
        // and only qualireparApiState becomes ERROR.
        _uiState.value = _uiState.value.copy(qualireparApiState = ApiState.LOADING)
        viewModelScope.launchApiRequest("initiateInsuranceContractRepairBonusClaim", { exception ->
            _uiState.value = _uiState.value.copy(qualireparApiState = ApiState.ERROR)
        }){
            // The result is cast to String and used as the URL to open, so a result of any other
            // type fails the cast and goes to the error callback.
            val response =
                kmm.accountRepository.initiateInsuranceContractRepairBonusClaim(
                    BLGInputInitiateInsuranceContractRepairBonusClaim(
                        referenceId, BLGInsuranceContractRepairBonusClaimMode.BANK_TRANSFER
                    )
                ).checkResult() as String

            // The loading state is cleared before the URL is opened.
            _uiState.value = _uiState.value.copy(qualireparApiState = ApiState.IDLE)
            openWebview(response)
        }
    }

    fun goToClosedContracts(){
        _uiState.value.terminatedContracts?.let {
            // Terminated contracts are sent to the closed-contracts route as Gson JSON under
            // "infinity_contracts"; when they are null, no navigation happens.
            deepLinkManager.navigate("infinity_closed", bundleOf("infinity_contracts" to Gson().toJson(it)))
        }
    }
    /**
     * Formats the fee with French number formatting and exactly two decimals, so 9.5 becomes
     * "9,50", then inserts it into the contract_fee string resource.
     */
    private fun getMonthlyFee(
        insuranceContract: BLGInsuranceContract,
        context: Context
    ): String {
       return context.getString(
           R.string.contract_fee,
           NumberFormat.getInstance(Locale.FRANCE).apply {
               minimumFractionDigits = 2
               maximumFractionDigits = 2
           }.format(insuranceContract.monthlyFee)
       )
    }

}
