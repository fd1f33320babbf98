/*
 * Parcelable.Creator for TruckRouteRestult that rebuilds instances from a Parcel and allocates
 * typed arrays of them.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.TruckRouteRestult;

public final class TruckRouteResultCreator implements Parcelable.Creator {
   /**
    * The Parcel must hold a TruckRouteRestult in the field order that its Parcel constructor
    * reads.
    */
   public TruckRouteRestult parse(Parcel in) {
      return new TruckRouteRestult(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public TruckRouteRestult[] newTypedArray(int size) {
      return new TruckRouteRestult[size];
   }
}
