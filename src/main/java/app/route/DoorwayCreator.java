/*
 * Parcelable.Creator that recreates Doorway objects from a Parcel by way of Doorway's Parcel
 * constructor.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.Doorway;

public final class DoorwayCreator implements Parcelable.Creator {
   /**
    * Each call consumes one Doorway's worth of data from the Parcel and advances its read position
    * past it.
    */
   public Doorway parse(Parcel in) {
      return new Doorway(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public Doorway[] newTypedArray(int size) {
      return (Doorway[])null;
   }
}
