/*
 * Computes great-circle distances between coordinates and builds a four-point bounding box around
 * a center. distanceInKm applies the haversine formula with a 6371 km radius. getBoundingBoxFor
 * calls the private getNewLatLng once per compass direction, and each call moves the center by the
 * radius along one axis with a flat offset over a 6378 km radius. toRadians turns a metre distance
 * into an angle using that same 6378 km radius. No state is kept, so the calls can come in any
 * order.
 */
package solutions.viae.coreutils.utils

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

import solutions.viae.coreutils.domain.BoundingBox
import solutions.viae.coreutils.domain.LatLng

object GeoUtils {
    private const val rEarthInKm = 6378
    private const val metersInAKm = 1000.0
    private const val earthCircleRadius = 6371.0
    private const val degreesOfHalfACircle = 180

    /**
     * Here a is the squared half-chord between the points and c is the central angle in radians.
     * Example: two points 1° of latitude apart on one meridian give a ≈ 7.615e-5, c ≈ 0.017453 and
     * about 111.19 km.
     */
    fun distanceInKm(location1: LatLng, location2: LatLng): Double {
        val radianLatDelta = Math.toRadians(location2.lat - location1.lat)
        val radianLongDelta = Math.toRadians(location2.lng - location1.lng)
        val radianLat1 = Math.toRadians(location1.lat)
        val radianLat2 = Math.toRadians(location2.lat)

        val a = sin(radianLatDelta / 2).pow(2.0) +
                sin(radianLongDelta / 2).pow(2) * cos(radianLat1) * cos(radianLat2)
        val c = 2 * asin(sqrt(a))

        return earthCircleRadius * c
    }

    /**
     * The multipliers 1, 0 and -1 pick the axis and the direction. So east and west shift only
     * longitude, north and south shift only latitude, and every corner gets the same
     * correctionFactor.
     */
    fun getBoundingBoxFor(center: LatLng, radiusInMeter: Long, correctionFactor: Double = 1.0): BoundingBox {
        return BoundingBox(
            center = center,
            east = getNewLatLng(
                center = center,
                dxInMeter = radiusInMeter * 1,
                dyInMeter = radiusInMeter * 0,
                correctionFactor = correctionFactor
            ),
            west = getNewLatLng(
                center = center,
                dxInMeter = radiusInMeter * -1,
                dyInMeter = radiusInMeter * 0,
                correctionFactor = correctionFactor
            ),
            north = getNewLatLng(
                center = center,
                dxInMeter = radiusInMeter * 0,
                dyInMeter = radiusInMeter * 1,
                correctionFactor = correctionFactor
            ),
            south = getNewLatLng(
                center = center,
                dxInMeter = radiusInMeter * 0,
                dyInMeter = radiusInMeter * -1,
                correctionFactor = correctionFactor
            ),
            radiusInMeter = radiusInMeter

        )
    }

    /**
     * Gives the angle in radians for an arc of that length; for example, 6378000 m gives 1.0.
     */
    fun toRadians(distanceInMeter: Long): Double = (distanceInMeter / metersInAKm) / rEarthInKm

    private fun getNewLatLng(center: LatLng, dxInMeter: Long, dyInMeter: Long, correctionFactor: Double): LatLng {
        val dxInKm = dxInMeter / metersInAKm
        val dyInKm = dyInMeter / metersInAKm
        val degreesPerRadian = (degreesOfHalfACircle / Math.PI)
        val newLatitude = center.lat + (dyInKm / rEarthInKm) * degreesPerRadian
        // Dividing by the cosine of the latitude widens the longitude step toward the poles. At
        // 60°, a 1000 m step is about 0.00898° north but about 0.01797° east, and near ±90° the
        // step becomes extremely large.
        val newLongitude = center.lng +
                (dxInKm / rEarthInKm) * degreesPerRadian / cos(center.lat * Math.PI / degreesOfHalfACircle)
        // correctionFactor scales the final coordinates themselves, not only the offset, so 1.0
        // leaves the point as computed.
        return LatLng(newLatitude * correctionFactor, newLongitude * correctionFactor)
    }
}
