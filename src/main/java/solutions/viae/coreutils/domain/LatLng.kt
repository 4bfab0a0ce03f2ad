/*
 * Holds a latitude and longitude pair as doubles, with a readable text form.
 */
package solutions.viae.coreutils.domain

data class LatLng(
        val lat: Double,
        val lng: Double
) {
    fun print(): String = "lat: ${lat}; lng: ${lng}"
}
