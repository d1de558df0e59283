/*
 * Lists the two loyalty programs a suggested subscription can name.
 */
package com.elsavia.catalog.models.user

enum class Program {
    CLUB, CLUB_PLUS
}
