package com.zenmebex.android.util

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
    /** The HMAC-SHA256 of the UTF-8 message under the UTF-8 secret, in lowercase hex. */
    fun hmacSha256(message: String, secret: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        // Kotlin's toByteArray encodes UTF-8 by default.
        mac.init(SecretKeySpec(secret.toByteArray(), "HmacSHA256"))
        // %02x gives two digits even for negative bytes, so the result is always 64 characters.
        return mac.doFinal(message.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
