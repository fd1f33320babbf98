/*
 * Callback that receives a distance search result together with its integer result code.
 */
package app.route;

import com.amap.api.services.route.DistanceResult;

public interface DistanceResultListener {

  void onDistanceSearched(DistanceResult result, int resultCode);
}
