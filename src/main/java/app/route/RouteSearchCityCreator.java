/*
 * Parcelable.Creator that rebuilds RouteSearchCity objects from a Parcel through the Parcel
 * constructor of RouteSearchCity.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.RouteSearchCity;

public final class RouteSearchCityCreator implements Parcelable.Creator {
   /**
    * This is the typed reader behind createFromParcel; it consumes exactly the fields that one
    * RouteSearchCity wrote.
    */
   public RouteSearchCity parse(Parcel in) {
      return new RouteSearchCity(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public RouteSearchCity[] newTypedArray(int size) {
      return (RouteSearchCity[])null;
   }
}
