package elsavia.utils.dates

/**
 * @property languageIsoCode2 Two letters language code (e.g. `fr`, `en`)
 * @property countryIsoCode2 Two letters country code (e.g. `FR`, `US`)
 */
class Locale(
    val languageIsoCode2: String,
    val countryIsoCode2: String,
)
