/*
 * Callback contract for route searches, with one method for each of the bus, drive, walk and ride
 * modes; each method receives that mode's result object and an integer result code.
 */
package app.route;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.WalkRouteResult;

public interface RouteResultListener {

  void onBusRouteSearched(BusRouteResult result, int resultCode);

  void onDriveRouteSearched(DriveRouteResult result, int resultCode);

  void onWalkRouteSearched(WalkRouteResult result, int resultCode);

  void onRideRouteSearched(RideRouteResult result, int resultCode);
}
