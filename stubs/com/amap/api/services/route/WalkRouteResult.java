// Stand-in for AMap's walk route result type (its SDK only asks AMap's servers): named by the
// route listener; the stand-in computes no walk routes.
package com.amap.api.services.route;

public class WalkRouteResult {
}
