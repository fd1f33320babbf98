/*
 * Parcelable.Creator that reconstructs WalkRouteQuery objects from a Parcel and supplies typed
 * arrays of them.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.RouteSearch.WalkRouteQuery;

public final class WalkRouteQueryCreator implements Parcelable.Creator {
   /**
    * WalkRouteQuery's Parcel constructor reads the fields in their written order, starting at the
    * current position.
    */
   public WalkRouteQuery parse(Parcel in) {
      return new WalkRouteQuery(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public WalkRouteQuery[] newTypedArray(int size) {
      return new WalkRouteQuery[size];
   }
}
