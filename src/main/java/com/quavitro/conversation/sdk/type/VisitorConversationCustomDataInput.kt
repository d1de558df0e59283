/*
 * Carries one custom-data entry as a GraphQL input: a required key plus four optional typed
 * values, each Absent unless the caller passes it. Equality, hashing and the text form all cover
 * the same six properties, so two inputs built from the same arguments compare equal, hash alike
 * and print the same. Nothing limits how many of the typed values may be present at once.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.Optional

class VisitorConversationCustomDataInput(
  val key: String,
  val intValue: Optional<Int?> = Optional.Absent,
  val floatValue: Optional<Double?> = Optional.Absent,
  val booleanValue: Optional<Boolean?> = Optional.Absent,
  val stringValue: Optional<String?> = Optional.Absent) {
  // Always absent; it cannot be set through the constructor.
  val isVisibleInDesk: Optional<Boolean?> = Optional.Absent

  /**
   * Compares each property through the Optional's own equals, in declaration order, and returns
   * false at the first mismatch.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is VisitorConversationCustomDataInput) {
      return false
    }

    if (key != other.key) {
      return false
    }

    if (intValue != other.intValue) {
      return false
    }

    if (floatValue != other.floatValue) {
      return false
    }

    if (booleanValue != other.booleanValue) {
      return false
    }

    if (stringValue != other.stringValue) {
      return false
    }

    if (isVisibleInDesk != other.isVisibleInDesk) {
      return false
    }

    return true
  }

  /**
   * Folds in the same six properties as equals with the usual 31 multiplier, so equal inputs hash
   * alike; Int overflow simply wraps.
   */
  override fun hashCode(): Int {
    var result = key.hashCode()

    result = 31 * result + intValue.hashCode()

    result = 31 * result + floatValue.hashCode()

    result = 31 * result + booleanValue.hashCode()

    result = 31 * result + stringValue.hashCode()

    result = 31 * result + isVisibleInDesk.hashCode()

    return result
  }

  override fun toString(): String =
      "VisitorConversationCustomDataInput(key=$key, intValue=$intValue, floatValue=$floatValue, booleanValue=$booleanValue, stringValue=$stringValue, isVisibleInDesk=$isVisibleInDesk)"
}
