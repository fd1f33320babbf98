/*
 * Callback interface that receives a bus line search result with an int code.
 */
package app.bus;

public interface BusLineSearchListener {
	public void onBusLineSearched(BusLineResult busLineResult, int code);
}
