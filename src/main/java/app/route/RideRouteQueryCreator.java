/*
 * Parcelable.Creator that reconstructs RideRouteQuery objects from a Parcel and supplies typed
 * RideRouteQuery arrays.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.RouteSearch.RideRouteQuery;

public final class RideRouteQueryCreator implements Parcelable.Creator {
   /**
    * The Parcel must contain a RideRouteQuery written in the same field order that this
    * constructor reads.
    */
   public RideRouteQuery parse(Parcel in) {
      return new RideRouteQuery(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public RideRouteQuery[] newTypedArray(int size) {
      return new RideRouteQuery[size];
   }
}
