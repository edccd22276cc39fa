/*
 * Interpolation contract for map positions, with one spherical implementation. MarkerAnimation
 * passes it an eased fraction each frame and gets the point that far between start and end.
 */
package com.bellavio.aeon.customer.ui.home.bus.map;

import com.google.android.gms.maps.model.LatLng;

/**
 * Gives the point at a fraction (0 to 1) of the way from a to b.
 */
public interface LatLngInterpolator {

    /**
     * In Spherical, fraction 0 gives a and fraction 1 gives b.
     */
    LatLng interpolate(float fraction, LatLng a, LatLng b);

    /**
     * Follows the great circle between the two points.
     */
    class Spherical implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng from, LatLng to) {
            double fromLat = Math.toRadians(from.latitude);
            double fromLng = Math.toRadians(from.longitude);
            double toLat = Math.toRadians(to.latitude);
            double toLng = Math.toRadians(to.longitude);
            double cosFromLat = Math.cos(fromLat);
            double cosToLat = Math.cos(toLat);

            // Angle between the two points, by the haversine formula.
            double angle = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin((fromLat - toLat) / 2), 2)
                    + cosFromLat * cosToLat * Math.pow(Math.sin((fromLng - toLng) / 2), 2)));
            // Points under about 1e-9 radians apart count as one. This also keeps the division by
            // sin(angle) below away from zero.
            if (angle < 1E-9) {
                return from;
            }
            double sinAngle = Math.sin(angle);
            // Spherical linear interpolation weights. For (0,0) to (0,90) at fraction 0.5, the
            // angle is π/2 and both weights are about 0.7071. That gives x=y≈0.7071 and z=0, so
            // the result is (0,45).
            double a = Math.sin((1 - fraction) * angle) / sinAngle;
            double b = Math.sin(fraction * angle) / sinAngle;

            // The two points as 3D unit vectors, summed with the weights above.
            double x = a * cosFromLat * Math.cos(fromLng) + b * cosToLat * Math.cos(toLng);
            double y = a * cosFromLat * Math.sin(fromLng) + b * cosToLat * Math.sin(toLng);
            double z = a * Math.sin(fromLat) + b * Math.sin(toLat);

            // Converts the vector back to degrees; atan2 keeps longitude within -180 to 180.
            double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
            double lng = Math.atan2(y, x);
            return new LatLng(Math.toDegrees(lat), Math.toDegrees(lng));
        }
    }
}
