/*
 * Parcelable creator that rebuilds a Road from a parcel; the untyped createFromParcel and newArray
 * entries delegate to the typed createRoad and newRoad helpers.
 */
package app.road;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.road.Road;

public final class RoadCreator
  implements Parcelable.Creator
{
    public Road createRoad(Parcel parcel)
    {
        // Reading is left wholly to Road's Parcel constructor.
        return new Road(parcel);
    }

    public Road[] newRoad(int i)
    {
        return null;
    }

    public Object createFromParcel(Parcel parcel)
    {
        return createRoad(parcel);
    }

    public Object[] newArray(int i)
    {
        return newRoad(i);
    }

    public RoadCreator()
    {
    }
}
