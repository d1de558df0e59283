/*
 * The two kinds of reviewer, tester or customer, with no mapping to a generated type.
 */
package elsavia.network.models.search

enum class BLGReviewerType {
    TESTER,
    CUSTOMER
}
