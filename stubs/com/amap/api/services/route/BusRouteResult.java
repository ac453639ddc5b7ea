// Stand-in for AMap's bus route result type (its SDK only asks AMap's servers): named by the
// route listener; the stand-in computes no bus routes.
package com.amap.api.services.route;

public class BusRouteResult {
}
