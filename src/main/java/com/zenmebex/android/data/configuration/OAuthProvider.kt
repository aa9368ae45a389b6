/*
 * Holds one OAuth provider's raw settings, parsing its URL strings into URIs on each read.
 */
package com.zenmebex.android.data.configuration

import java.net.URI

class OAuthProvider {
  internal lateinit var client_id: String
  lateinit var name: String
    internal set
  internal var authentication_url: String? = null
  internal var authorization_url: String? = null
  internal var logo_url: String? = null
  var id = -1

  val clientId: String
    get() = client_id

  /**
   * Throws if authentication_url is still null or not a valid URI; authorizationUrl likewise.
   */
  val authenticationUrl: URI
    get() = URI(authentication_url)

  val authorizationUrl: URI
    get() = URI(authorization_url)

  val logoUrl: URI?
    get() = if (logo_url != null && !logo_url!!.isBlank()) URI(logo_url) else null
}
