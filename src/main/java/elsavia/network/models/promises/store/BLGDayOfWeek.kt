package elsavia.network.models.promises.store

import com.elsavia.apollo.queries.type.DayOfWeek

/**
 * Weekday of a store opening day; raw is the label shown for it.
 */
enum class BLGDayOfWeek(val raw: String) {
    MONDAY("Lundi"),
    TUESDAY("Mardi"),
    WEDNESDAY("Mercredi"),
    THURSDAY("Jeudi"),
    FRIDAY("Vendredi"),
    SATURDAY("Samedi"),
    SUNDAY("Dimanche"),
    ;

    fun toKotlinDateTimeDayOfWeek(): kotlinx.datetime.DayOfWeek = kotlinx.datetime.DayOfWeek.valueOf(name)

    companion object {
        fun from(dto: DayOfWeek): BLGDayOfWeek = valueOf(dto.rawValue)
    }
}
