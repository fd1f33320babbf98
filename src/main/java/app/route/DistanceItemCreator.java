/*
 * Parcelable.Creator for DistanceItem that reads instances back from a Parcel and creates typed
 * arrays.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.DistanceItem;

public final class DistanceItemCreator implements Parcelable.Creator {
   public DistanceItem parse(Parcel in) {
      return new DistanceItem(in);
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
    * The array is typed as DistanceItem[], so for example size 2 gives two empty slots that the
    * framework fills one by one.
    */
   public DistanceItem[] newTypedArray(int size) {
      return new DistanceItem[size];
   }
}
