/*
 * Parcelable.Creator that restores TruckRouteQuery objects from a Parcel and supplies arrays of
 * that type.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.RouteSearch.TruckRouteQuery;

public final class TruckRouteQueryCreator implements Parcelable.Creator {
   /**
    * createFromParcel routes here, returning a TruckRouteQuery built from the fields at the
    * Parcel's current read position.
    */
   public TruckRouteQuery parse(Parcel in) {
      return new TruckRouteQuery(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public TruckRouteQuery[] newTypedArray(int size) {
      return new TruckRouteQuery[size];
   }
}
