/*
 * Successful response variant carrying the result data, typed as OK.
 */
package solutions.viae.coreutils.service

data class OkResponseType<RDT>(val data: RDT) : ViaeHttpResponse<RDT> {
    override val type = ResponseType.OK
}
