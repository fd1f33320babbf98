/*
 * Parcelable.Creator that rebuilds District objects from a Parcel through District's Parcel
 * constructor.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.District;

public final class DistrictCreator implements Parcelable.Creator {
   /**
    * The Parcel must be positioned where a District was written, because the fields are read
    * strictly in sequence.
    */
   public District parse(Parcel in) {
      return new District(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public District[] newTypedArray(int size) {
      return (District[])null;
   }
}
