package auth

/** True when there is no portal URL to connect to: [url] is null or blank. */
fun isEmptyUrl(url: String?): Boolean = url.isNullOrBlank()
