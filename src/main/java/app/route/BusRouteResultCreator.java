/*
 * Parcelable.Creator for BusRouteResult that rebuilds instances from a Parcel and allocates typed
 * arrays for them.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.BusRouteResult;

public final class BusRouteResultCreator implements Parcelable.Creator {
   /**
    * Reads fields sequentially, so the Parcel must be positioned at data written by
    * BusRouteResult.
    */
   public BusRouteResult parse(Parcel in) {
      return new BusRouteResult(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   /**
    * For example, newArray(3) yields a BusRouteResult array with three null slots.
    */
   public BusRouteResult[] newTypedArray(int size) {
      return new BusRouteResult[size];
   }
}
