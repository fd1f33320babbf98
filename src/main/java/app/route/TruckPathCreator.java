/*
 * Parcelable.Creator that reconstructs TruckPath objects from a Parcel and allocates typed
 * TruckPath arrays.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.TruckPath;

public final class TruckPathCreator implements Parcelable.Creator {
   /**
    * The fields are read sequentially, so the Parcel must be positioned at data written by
    * TruckPath.
    */
   public TruckPath parse(Parcel in) {
      return new TruckPath(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public TruckPath[] newTypedArray(int size) {
      return new TruckPath[size];
   }
}
