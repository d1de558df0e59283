package fr.elsavia.designsystem.theme

/**
 * Ten steps, 050 to 900; 800 and 900 come before 400.
 */
internal interface IDSYellow {

    val yellow050_0d7_KjU: Long

    val yellow100_0d7_KjU: Long

    val yellow200_0d7_KjU: Long

    val yellow300_0d7_KjU: Long

    val yellow800_0d7_KjU: Long

    val yellow900_0d7_KjU: Long

    val yellow400_0d7_KjU: Long

    val yellow500_0d7_KjU: Long

    val yellow600_0d7_KjU: Long

    val yellow700_0d7_KjU: Long
}
