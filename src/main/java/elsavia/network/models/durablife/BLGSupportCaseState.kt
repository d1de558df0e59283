/*
 * Sealed root of the support case states, so a when over them can be exhaustive.
 */
package elsavia.network.models.durablife

sealed class BLGSupportCaseState
