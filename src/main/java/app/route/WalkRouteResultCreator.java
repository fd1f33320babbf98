/*
 * Parcelable.Creator for WalkRouteResult that rebuilds results from a Parcel and allocates typed
 * result arrays.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.WalkRouteResult;

public final class WalkRouteResultCreator implements Parcelable.Creator {
   /**
    * The raw Creator returns Object, so this typed method is what actually builds the
    * WalkRouteResult from the Parcel.
    */
   public WalkRouteResult parse(Parcel in) {
      return new WalkRouteResult(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public WalkRouteResult[] newTypedArray(int size) {
      return new WalkRouteResult[size];
   }
}
