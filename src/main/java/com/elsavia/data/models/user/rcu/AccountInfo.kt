package com.elsavia.data.models.user.rcu

// A missing address or an empty country counts as France.
fun UserAccountAddress?.isFromFrance(): Boolean {
  if (this == null) {
    return true
  }
  val country = this.country
  // Only the exact, case-sensitive code "FRA" matches a non-empty country.
  return country == "FRA" || country.isEmpty()
}
