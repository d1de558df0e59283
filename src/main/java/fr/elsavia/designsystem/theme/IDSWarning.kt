package fr.elsavia.designsystem.theme

/**
 * Ten steps, 050 to 900; 500 and 800 are declared first.
 */
internal interface IDSWarning {

    val warning500_0d7_KjU: Long

    val warning800_0d7_KjU: Long

    val warning050_0d7_KjU: Long

    val warning100_0d7_KjU: Long

    val warning200_0d7_KjU: Long

    val warning300_0d7_KjU: Long

    val warning400_0d7_KjU: Long

    val warning600_0d7_KjU: Long

    val warning700_0d7_KjU: Long

    val warning900_0d7_KjU: Long
}
