/*
 * Parcelable.Creator for TaxiItem that reads instances from a Parcel and builds typed TaxiItem
 * arrays.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.TaxiItem;

public final class TaxiItemCreator implements Parcelable.Creator {
   public TaxiItem parse(Parcel in) {
      return new TaxiItem(in);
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
    * For example, newArray(1) returns a one-slot TaxiItem array that holds null until it is
    * filled.
    */
   public TaxiItem[] newTypedArray(int size) {
      return new TaxiItem[size];
   }
}
