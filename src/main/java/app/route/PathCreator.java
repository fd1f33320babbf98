/*
 * Parcelable.Creator that rebuilds Path objects from a Parcel through Path's Parcel constructor.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.Path;

public final class PathCreator implements Parcelable.Creator {
   /**
    * createFromParcel calls this, so the Parcel must be at the start of serialized Path data.
    */
   public Path parse(Parcel in) {
      return new Path(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public Path[] newTypedArray(int size) {
      return (Path[])null;
   }
}
