package fr.elsavia.designsystem.theme

/**
 * Ten steps, 050 to 900, declared in ascending numeric order.
 */
internal interface IDSSuccess {

    val success050_0d7_KjU: Long

    val success100_0d7_KjU: Long

    val success200_0d7_KjU: Long

    val success300_0d7_KjU: Long

    val success400_0d7_KjU: Long

    val success500_0d7_KjU: Long

    val success600_0d7_KjU: Long

    val success700_0d7_KjU: Long

    val success800_0d7_KjU: Long

    val success900_0d7_KjU: Long
}
