package com.zenmebex.android.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Each call builds a new format, since SimpleDateFormat is not thread-safe; Locale.US keeps the
 * digits ASCII.
 */
object DateFormats {
    /** The server's date format: ISO 8601 in UTC, such as 2026-08-01T12:00:00Z. */
    fun getServerFormat(): DateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
}
