package com.zenmebex.android

/**
 * PRODUCTION is a const, so code that branches on it is fixed at compile time.
 */
object Config {
    /** False in this development build: media hosts point at the development server. */
    const val PRODUCTION = false
}
