/*
 * Contract for an incoming request: its headers, URI, method name, host name, port and the
 * Environment it belongs to.
 */
package solutions.viae.coreutils.service

import java.net.URI

import solutions.viae.coreutils.domain.Environment

interface ViaeHttpRequest {
    val headers: Map<String, String>
    val uri: URI
    val method: String   // POST, GET, PUT, DELETE, etc...

    val hostName: String
    val port: Int
    val environment: Environment

}
