/*
 * Maps review authorship onto the query's ReviewType, where CUSTOMER becomes CLIENT and TESTER
 * keeps its name.
 */
package elsavia.network.models.reviews

import com.elsavia.apollo.queries.type.ReviewType

enum class BLGReviewType {
  CUSTOMER,
  TESTER,
  ;

  fun toInputType(): ReviewType =
    when (this) {
      CUSTOMER -> ReviewType.CLIENT
      TESTER -> ReviewType.TESTER
    }
}
