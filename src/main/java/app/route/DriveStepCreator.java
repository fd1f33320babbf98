/*
 * Parcelable.Creator that restores DriveStep objects from a Parcel using DriveStep's
 * Parcel-reading constructor.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.DriveStep;

public final class DriveStepCreator implements Parcelable.Creator {
   /**
    * Each call advances the Parcel past one DriveStep, so calls must match the order in which the
    * steps were written.
    */
   public DriveStep parse(Parcel in) {
      return new DriveStep(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public DriveStep[] newTypedArray(int size) {
      return (DriveStep[])null;
   }
}
