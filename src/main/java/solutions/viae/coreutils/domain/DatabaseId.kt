/*
 * Wraps a UUID id, random unless given; fromString throws on malformed text.
 */
package solutions.viae.coreutils.domain

import java.util.UUID

data class DatabaseId(val value: UUID = UUID.randomUUID()) {
    fun asString() = value.toString()

    companion object {
        fun fromString(value: String) = DatabaseId(value = UUID.fromString(value))
    }
}
