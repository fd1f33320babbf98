/*
 * Parcelable.Creator that reconstructs DistanceQuery objects from a Parcel and supplies typed
 * arrays of them.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.DistanceSearch.DistanceQuery;

public final class DistanceQueryCreator implements Parcelable.Creator {
   /**
    * Delegates to DistanceQuery's Parcel constructor, which consumes the fields at the Parcel's
    * current read position.
    */
   public DistanceQuery parse(Parcel in) {
      return new DistanceQuery(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public DistanceQuery[] newTypedArray(int size) {
      return new DistanceQuery[size];
   }
}
