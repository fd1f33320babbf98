/*
 * Rebuilds BusLineItem objects from a Parcel for Android's Parcelable machinery. createFromParcel
 * hands the parcel to fromParcel, which calls BusLineItem's own Parcel constructor.
 */
package app.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusLineItem;

final public class BusLineItemCreator implements Parcelable.Creator
{
    public BusLineItem fromParcel(Parcel parcel)
    {
        return new BusLineItem(parcel);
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

    public BusLineItem[] newItemArray(int i)
    {
        return null;
    }
}
