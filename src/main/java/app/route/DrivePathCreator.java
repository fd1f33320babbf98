/*
 * Parcelable.Creator that restores DrivePath objects from a Parcel through the Parcel constructor
 * of DrivePath.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.DrivePath;

public final class DrivePathCreator implements Parcelable.Creator {
   /**
    * Fields are read sequentially, so the data must come from a DrivePath written into the same
    * Parcel layout.
    */
   public DrivePath parse(Parcel in) {
      return new DrivePath(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public DrivePath[] newTypedArray(int size) {
      return (DrivePath[])null;
   }
}
