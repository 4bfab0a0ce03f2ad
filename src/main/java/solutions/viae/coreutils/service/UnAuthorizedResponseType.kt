/*
 * Unauthorized response variant carrying one header name and value pair for the error message.
 */
package solutions.viae.coreutils.service

data class UnAuthorizedResponseType<RDT>(val errorMessageHeader: Pair<String, String>) : ViaeHttpResponse<RDT> {
    override val type = ResponseType.UNAUTHORIZED
}
