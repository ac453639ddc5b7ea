// Stand-in for AMap's ride route result type (its SDK only asks AMap's servers): named by the
// route listener; the stand-in computes no ride routes.
package com.amap.api.services.route;

public class RideRouteResult {
}
