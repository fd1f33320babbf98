/*
 * Parcelable.Creator for RailwaySpace that rebuilds instances from a Parcel and allocates arrays
 * of them.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.RailwaySpace;

public final class RailwaySpaceCreator implements Parcelable.Creator {
   public RailwaySpace parse(Parcel in) {
      return new RailwaySpace(in);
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
    * For example, a size of 2 returns a RailwaySpace array whose two slots start out null.
    */
   public RailwaySpace[] newTypedArray(int size) {
      return new RailwaySpace[size];
   }
}
