/*
 * Prividex environments, each carrying its string value.
 */
package com.elsavia.data.tracking

enum class PrividexEnv(val env : String) {
    PROD("prod"),
    QUA("recette")
}
