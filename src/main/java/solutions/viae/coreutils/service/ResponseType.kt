/*
 * The three outcome kinds a ViaeHttpResponse reports through its type.
 */
package solutions.viae.coreutils.service

enum class ResponseType { UNAUTHORIZED, BAD_REQUEST, OK }
