/*
 * Common supertype of the response variants, where type names which variant an implementation is.
 */
package solutions.viae.coreutils.service

interface ViaeHttpResponse<RDT> {
    val type: ResponseType
}
