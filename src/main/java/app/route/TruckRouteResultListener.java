/*
 * Callback that receives a truck route search result together with its integer result code.
 */
package app.route;

import com.amap.api.services.route.TruckRouteRestult;

public interface TruckRouteResultListener {

  void onTruckRouteSearched(TruckRouteRestult result, int resultCode);
}
