package fr.elsavia.designsystem.theme

/**
 * Ten steps, 050 to 900; 050 is declared last, after 700.
 */
internal interface IDSPurple {

    val purple800_0d7_KjU: Long

    val purple900_0d7_KjU: Long

    val purple100_0d7_KjU: Long

    val purple200_0d7_KjU: Long

    val purple300_0d7_KjU: Long

    val purple400_0d7_KjU: Long

    val purple500_0d7_KjU: Long

    val purple600_0d7_KjU: Long

    val purple700_0d7_KjU: Long

    val purple050_0d7_KjU: Long
}
