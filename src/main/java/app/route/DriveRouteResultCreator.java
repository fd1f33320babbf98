/*
 * Parcelable.Creator for DriveRouteResult that rebuilds objects from a Parcel and allocates typed
 * arrays.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.DriveRouteResult;

public final class DriveRouteResultCreator implements Parcelable.Creator {
   public DriveRouteResult parse(Parcel in) {
      return new DriveRouteResult(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public DriveRouteResult[] newTypedArray(int size) {
      // For example, a size of 4 gives a DriveRouteResult array with four null entries, ready for
      // the framework to fill.
      return new DriveRouteResult[size];
   }
}
