/*
 * Parcelable.Creator that turns Parcel data back into DistanceResult instances and provides arrays
 * of that type.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.DistanceResult;

public final class DistanceResultCreator implements Parcelable.Creator {
   /**
    * createFromParcel routes here, so the raw Creator's Object result is really a DistanceResult
    * built from the Parcel.
    */
   public DistanceResult parse(Parcel in) {
      return new DistanceResult(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public DistanceResult[] newTypedArray(int size) {
      return new DistanceResult[size];
   }
}
