package elsavia.network.models.durablife

/**
 * Inconnu
 */
class BLGSupportCaseStateUnknown : BLGSupportCaseState()
