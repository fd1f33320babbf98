/*
 * Parcelable.Creator that rebuilds WalkPath objects from a Parcel through the Parcel constructor
 * of WalkPath.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.WalkPath;

public final class WalkPathCreator implements Parcelable.Creator {
   /**
    * Each call consumes one serialized WalkPath, so reads must follow the order in which the paths
    * were written.
    */
   public WalkPath parse(Parcel in) {
      return new WalkPath(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public WalkPath[] newTypedArray(int size) {
      return (WalkPath[])null;
   }
}
