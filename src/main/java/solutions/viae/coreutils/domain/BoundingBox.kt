package solutions.viae.coreutils.domain

import solutions.viae.coreutils.service.Logger

/*
   All borders are meant as shown in this illustration:
    *------+------+------*
    |             |            |
    |             |            |
    +---+---------+---+--+
    |radius|  radius |
    *---------------*---------------*
    P1          P2          P3
    * circle of radii
    + circle of diameter
    -+ rectangle of diameter and hight
 */
data class BoundingBox(
    val center: LatLng,
    val east: LatLng,
    val west: LatLng,
    val north: LatLng,
    val south: LatLng,
    val radiusInMeter: Long
){
    /**
     * Logs every point in one multi-line message; trimIndent strips the shared leading whitespace
     * of the raw string.
     */
    fun print(logger: Logger){
        logger.info(
        """
            bounding box:
            center: ${center.print()}
            radiusInMeter: $radiusInMeter
            north: ${north.print()}
            east: ${east.print()}
            south: ${south.print()}
            west: ${west.print()}
        """.trimIndent()
        )
    }

    /**
     * This generates output that can be copied and pasted into the website http://www.hamstermap.com/custommap.html for easy vilualization
     * */
    fun printForTesting(logger: Logger, reference:LatLng = center, referenceName:String = "reference name not set"){
        // Each row is tab-separated as lat, lng, marker shape, colour, a number and a label. The
        // reference defaults to center, so without one it plots on the center marker.
        logger.info(
            "\nsite: http://www.hamstermap.com/custommap.html\nbounding box:\n" +
            "${center.lat}\t${center.lng}\tcross5\tred\t1\tcenter.\n" +
            "${north.lat}\t${north.lng}\tcircle4\tblue\t2\tnorth.\n" +
            "${east.lat}\t${east.lng}\tcircle4\tblue\t3\teast.\n" +
            "${south.lat}\t${south.lng}\tcircle4\tblue\t4\tsouth.\n" +
            "${west.lat}\t${west.lng}\tcircle4\tblue\t5\twest.\n" +
            "${reference.lat}\t${reference.lng}\tstar2\tyellow\t6\treference: $referenceName.\n"
        )
    }
}
