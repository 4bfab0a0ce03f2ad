/*
 * Checks the great-circle distance in GeoUtils and the bounding box around a centre. The box
 * places north, south, east and west points the given radius away, each on the centre's meridian
 * or parallel. It also checks the two log forms of the box.
 */
package solutions.viae.coreutils.utils

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

import solutions.viae.coreutils.RecordingLogger
import solutions.viae.coreutils.domain.LatLng

class GeoUtilsTest {
    private val center = LatLng(47.0, 8.0)

    @Test
    fun `one degree of latitude is about 111 km and a point to itself 0`() {
        // One degree of latitude is about 111.2 km on the sphere distanceInKm uses; the tolerance
        // is 0.05 km.
        assertEquals(111.2, GeoUtils.distanceInKm(center, LatLng(48.0, 8.0)), 0.05)
        assertEquals(0.0, GeoUtils.distanceInKm(center, center))
        // The expected value implies toRadians divides by 6,378,000: 6378 over that gives 0.001.
        assertEquals(0.001, GeoUtils.toRadians(6378), 1e-12)
    }

    @Test
    fun `bounding box points lie the radius away in their direction and print names them`() {
        val box = GeoUtils.getBoundingBoxFor(center, 1000)
        assertTrue(box.north.lng == center.lng && box.north.lat > center.lat)
        assertTrue(box.south.lng == center.lng && box.south.lat < center.lat)
        assertTrue(box.east.lat == center.lat && box.east.lng > center.lng)
        assertTrue(box.west.lat == center.lat && box.west.lng < center.lng)
        // A radius of 1000 must give points 1.0 km away, within 10 m, so the radius is in metres.
        listOf(box.north, box.south, box.east, box.west).forEach { assertEquals(1.0, GeoUtils.distanceInKm(center, it), 0.01) }

        val logger = RecordingLogger()
        box.print(logger)
        box.printForTesting(logger, referenceName = "office")
        // Each call logs exactly one line, so the destructuring takes the print line first and the
        // printForTesting line second.
        val (printed, forTesting) = logger.lines.map { it.second }
        listOf(center, box.north, box.east, box.south, box.west).forEach { assertTrue(printed.contains(it.print())) }
        // printForTesting writes tab-separated fields per point: latitude, longitude, the marker
        // circle4, the colour blue, size 2, and the point's name.
        assertTrue(forTesting.contains("${box.north.lat}\t${box.north.lng}\tcircle4\tblue\t2\tnorth."))
        assertTrue(forTesting.contains("reference: office."))
    }
}
