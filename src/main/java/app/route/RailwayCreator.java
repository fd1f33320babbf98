/*
 * Parcelable.Creator that reads Railway objects back from a Parcel and creates typed Railway
 * arrays.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.Railway;

public final class RailwayCreator implements Parcelable.Creator {
   /**
    * Railway's Parcel constructor reads the fields in their written order, starting at the
    * Parcel's current position.
    */
   public Railway parse(Parcel in) {
      return new Railway(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public Railway[] newTypedArray(int size) {
      return new Railway[size];
   }
}
