/*
 * Parcelable.Creator that restores SearchCity objects from a Parcel through SearchCity's Parcel
 * constructor.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.SearchCity;

public final class SearchCityCreator implements Parcelable.Creator {
   /**
    * The read starts at the Parcel's current position, so the data there must come from a
    * serialized SearchCity.
    */
   public SearchCity parse(Parcel in) {
      return new SearchCity(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public SearchCity[] newTypedArray(int size) {
      return (SearchCity[])null;
   }
}
