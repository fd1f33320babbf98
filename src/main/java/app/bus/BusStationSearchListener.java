/*
 * Callback interface that receives a bus station search result with an int code.
 */
package app.bus;

public interface BusStationSearchListener {
	public void onBusStationSearched(BusStationResult busStationResult, int code);
}
