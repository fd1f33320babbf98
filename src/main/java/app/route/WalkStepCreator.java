/*
 * Parcelable.Creator that restores WalkStep objects from a Parcel through WalkStep's
 * Parcel-reading constructor.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.WalkStep;

public final class WalkStepCreator implements Parcelable.Creator {
   /**
    * The Parcel must be positioned at a serialized WalkStep, because its fields are consumed
    * strictly in sequence.
    */
   public WalkStep parse(Parcel in) {
      return new WalkStep(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public WalkStep[] newTypedArray(int size) {
      return (WalkStep[])null;
   }
}
