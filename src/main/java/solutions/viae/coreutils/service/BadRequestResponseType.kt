/*
 * Bad-request response variant carrying the error messages that caused it.
 */
package solutions.viae.coreutils.service

import solutions.viae.coreutils.domain.ErrorMessage

data class BadRequestResponseType<RDT>(val errors: List<ErrorMessage>) : ViaeHttpResponse<RDT> {
    override val type = ResponseType.BAD_REQUEST
}
