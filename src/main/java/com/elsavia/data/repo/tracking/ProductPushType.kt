package com.elsavia.data.repo.tracking

/**
 * Each entry holds the short code for a push source, e.g. EARLY_BIRDS is eb.
 */
enum class ProductPushType(val value: String) {
    /**
     * {@link ProductPushType.EARLY_BIRDS eb}
     * */
    EARLY_BIRDS("eb"),

    /**
     * {@link ProductPushType.FRED_HOPPER fh}
     * */
    FRED_HOPPER("fh"),

    /**
     * {@link ProductPushType.RETAIL_MEDIA rm}
     * */
    RETAIL_MEDIA("rm")
}
