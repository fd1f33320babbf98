/*
 * Parcelable.Creator that restores BusStep objects from a Parcel through the Parcel constructor of
 * BusStep.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.BusStep;

public final class BusStepCreator implements Parcelable.Creator {
   /**
    * Because the fields are read in order, the Parcel's read position must be at the start of a
    * serialized BusStep.
    */
   public BusStep parse(Parcel in) {
      return new BusStep(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public BusStep[] newTypedArray(int size) {
      return (BusStep[])null;
   }
}
