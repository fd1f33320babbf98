/*
 * Parcelable.Creator that reads TruckStep objects back from a Parcel and creates typed TruckStep
 * arrays.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.TruckStep;

public final class TruckStepCreator implements Parcelable.Creator {
   public TruckStep parse(Parcel in) {
      return new TruckStep(in);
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
    * For example, a size of 5 gives a TruckStep array of five null slots, filled as the steps are
    * read.
    */
   public TruckStep[] newTypedArray(int size) {
      return new TruckStep[size];
   }
}
