/*
 * Loads a country table from a bundled JSON asset into an in-memory list at construction, then
 * answers lookups by country code, bigram, name, display name and phone prefix. It also picks a
 * postal code and country code from several optional location sources. The init block runs before
 * FRANCE is set, because Kotlin runs initializers in declaration order, so FRANCE is resolved
 * against the filled list. Lookups by code, bigram and display name fall back to the entry for
 * DEFAULT_COUNTRY_CODE, while the name and prefix lookups return null instead.
 */
package com.elsavia.data.utils

import android.content.Context
import android.location.Address
import com.elsavia.data.models.user.rcu.UserAccountAddress
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber

class CountryUtils(context: Context) {

    /**
     * Filled only by init; if reading or parsing fails partway, it keeps whatever entries were
     * added before the error.
     */
    val countryList = ArrayList<CountryModel>()

    init {
        try {
            val inputSteam: InputStream = context.resources.assets.open("elsavia_countries.json")
            val size = inputSteam.available()
            val buffer = ByteArray(size)
            inputSteam.read(buffer)
            inputSteam.close()
            // The raw asset bytes are decoded as UTF-8 text before being parsed as a JSON array.
            val json = String(buffer, Charset.forName("UTF-8"))
            val jsonArray = JSONArray(json)
            for (i in 0 until jsonArray.length()) {
                // Each element needs an int priority and string bigram, trigram, name and
                // phoneCode fields; priority is passed on as its decimal string, so "1" rather
                // than 1.
                countryList.add(
                    CountryModel(
                        jsonArray.getJSONObject(i).getInt("priority").toString(),
                        jsonArray.getJSONObject(i).getString("bigram").toString(),
                        jsonArray.getJSONObject(i).getString("trigram").toString(),
                        jsonArray.getJSONObject(i).getString("name").toString(),
                        jsonArray.getJSONObject(i).getString("phoneCode").toString()
                    )
                )
            }
        } catch (e: IOException) {
            // Failures are only logged, so construction still completes with a partial or empty
            // list.
            Timber.e(e,"Error loading countries")
        } catch (e: JSONException) {
            Timber.e(e,"Error loading countries")
        }
    }

    /**
     * Resolved through the same case-insensitive code lookup, so it is the first entry whose code
     * matches "FRA".
     */
    val FRANCE: CountryModel = getCountryByCountryCode(DEFAULT_COUNTRY_CODE)

    // Unknown codes are logged and fall back to the default country
    fun getCountryByCountryCode(countryCode: String): CountryModel {
        // Case-insensitive match; with duplicate codes the first entry in asset order wins.
        return countryList.firstOrNull {
            it.countryCode.equals(countryCode, true)
        }
            ?: run {
                Timber.e(Exception("Unknown country code $countryCode"))
                getCountryByCountryCode(DEFAULT_COUNTRY_CODE)
            }
    }

    /**
     * Works like the code lookup but matches the bigram; an unknown bigram falls back to the
     * default-code entry, not to a default bigram.
     */
    fun getCountryByBigram(bigram: String): CountryModel {
        return countryList.firstOrNull {
            it.bigram.equals(bigram, true)
        }
            ?: run {
                Timber.e(Exception("Unknown country code $bigram"))
                getCountryByCountryCode(DEFAULT_COUNTRY_CODE)
            }
    }

    /** The country of that name, case-insensitively; null when none is. */
    fun getCountryByName(name: String): CountryModel? = countryList.firstOrNull { it.name.equals(name, true) }

    /** The country a picker listed under that display name; unknown names fall back to the default country. */
    fun getCountryByDisplayName(displayName: String): CountryModel =
        countryList.firstOrNull { it.displayName == displayName } ?: getCountryByCountryCode(DEFAULT_COUNTRY_CODE)

    /**
     * An Int prefix such as 33 becomes "+33", which the string overload then strips back to "33".
     */
    fun getCountryByPrefix(prefix: Int): CountryModel? {
        return getCountryByPrefix("+$prefix")
    }

    fun getCountryByPrefix(prefix: String): CountryModel? {
        // Every "+" is removed and the rest compared exactly to phoneCode, so "+33" and "33" find
        // the same first entry.
        return countryList.firstOrNull { it.phoneCode == prefix.replace("+", "") }
    }

    /**
     * Returns every entry sharing the phone code, in list order, or an empty list when none match.
     */
    fun getCountryListByPrefix(prefix: String): List<CountryModel> {
        return countryList.filter { it.phoneCode == prefix.replace("+", "") }
    }

    /**
     * Logged users try, in order: the last location (its postal code plus its bigram mapped to a
     * code), the last zip code with FRA, the favorite store's postal code with FRA, the default
     * address zip and country, then ("75001", DEFAULT_COUNTRY_CODE). For example, a logged user
     * with no location or zip and store id "12" with a null store postal code gets (null, "FRA").
     */
    fun getPostalAndCountryCode(
        isUserLogged: Boolean,
        favoriteStoreId: String?,
        lastLocationAdress: Address?,
        favoriteStorePostalCode: String?,
        lastZipCode: String?,
        userDefaultAddress: UserAccountAddress?
    ): Pair<String?, String?> =
        if (isUserLogged) {
            lastLocationAdress?.let {
                Pair(
                    it.postalCode,
                    getCountryByBigram(it.countryCode).countryCode
                )
            } ?: run {
                lastZipCode?.let {
                    Pair(it, COUNTRY_CODE_FRANCE)
                } ?: run {
                    // Only the store id decides this branch, so the postal code paired with FRA
                    // may be null.
                    favoriteStoreId?.let {
                        Pair(
                            favoriteStorePostalCode,
                            COUNTRY_CODE_FRANCE
                        )
                    } ?: run {
                        // This branch needs a non-null zip code; the address's country is returned
                        // as stored, without a lookup.
                        userDefaultAddress?.zipCode?.let {
                            Pair(
                                it,
                                userDefaultAddress.country
                            )
                        } ?: run {
                            Pair("75001", DEFAULT_COUNTRY_CODE)
                        }
                    }
                }
            }
        } else {
            // Maps the address's own two-letter country code through the bigram lookup.
            lastLocationAdress?.let { Pair(it.postalCode, it.countryCode?.let { code -> getCountryByBigram(code).countryCode } ?: "") } ?: run {
                // Anonymous users skip the store and default-address sources and go straight to
                // the Paris fallback.
                lastZipCode?.let { Pair(it, COUNTRY_CODE_FRANCE) } ?: run {
                    Pair("75001", DEFAULT_COUNTRY_CODE)
                }

            }
        }

}
