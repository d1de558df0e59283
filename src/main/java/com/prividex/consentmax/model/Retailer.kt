/*
 * Lists the known retailers, each with a short id and a display name, and resolves an id back to
 * its entry.
 */
package com.prividex.consentmax.model

import com.prividex.consentmax.R

enum class Retailer(val id: String, val readableName: String) {
    LEROY_MERLIN("lrm", "Leroy Merlin"),
    ELSAVIA("bou", "Elsavia"),
    ELECTRO_DEPOT("eld", "Electro Dépôt"),
    KIABI("kia", "Kiabi"),
    AUCHAN("auc", "Auchan"),
    NORAUTO("nor", "Norauto"),
    DECATHLON("dec", "Decathlon"),
    JULES("jul", "Jules"),
    ROUGE_GORGE("rgo", "Rougegorge"),
    SAINT_MACLOU("tsm", "Saint-Maclou"),
    ONEY("ony", "Oney"),
    TAPE_A_L_OEIL("tao", "Tape à L'Oeil"),
    GRAIN_DE_MALICE("gdm", "Grain de Malice"),
    FLUNCH("flu", "Flunch"),
    ALINEA("ali", "Alinea"),
    BZB("bzb", "BZB"),
    NHOOD("cee", "Nhood"),
    CHRONODRIVE("chd", "Chronodrive"),
    PRIVIDEX("vlz", "Prividex");

    /**
     * Uses reflection to find a drawable resource field named exactly like the id and returns its
     * int value; any failure, such as no matching field, gives null.
     */
    fun assetPath(): Int? {
        return try {
            R.drawable::class.java.getField(this.id).getInt(null)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /**
         * Linear search over all entries; an unknown id returns null rather than throwing.
         */
        fun fromId(id: String): Retailer? {
            return Retailer.values().firstOrNull { retailer -> retailer.id == id }
        }
    }
}
