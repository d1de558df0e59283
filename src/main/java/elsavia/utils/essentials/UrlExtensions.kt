package elsavia.utils.essentials

fun String.fixHttpIfNeeded(): String {
    return if (this.startsWith("http://", ignoreCase = true)) {
        this.replaceFirst("http://", "https://", ignoreCase = true)
    } else {
        this.startsWith("https://", ignoreCase = true)
        this
    }
}
