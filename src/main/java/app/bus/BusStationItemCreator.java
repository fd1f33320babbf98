/*
 * Rebuilds BusStationItem objects from a Parcel for Android's Parcelable machinery.
 * createFromParcel passes the parcel to fromParcel, which uses BusStationItem's Parcel
 * constructor.
 */
package app.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusStationItem;

final public class BusStationItemCreator implements Parcelable.Creator
{
	public BusStationItem fromParcel(Parcel parcel)
	{
		return new BusStationItem(parcel);
	}

	@Override
	public Object createFromParcel(Parcel parcel)
	{
		return fromParcel(parcel);
	}

	@Override
	public Object[] newArray(int i)
	{
		return newItemArray(i);
	}

	public BusStationItem[] newItemArray(int i)
	{
		return null;
	}
}
