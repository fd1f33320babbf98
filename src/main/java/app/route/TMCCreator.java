/*
 * Parcelable.Creator that rebuilds TMC objects from a Parcel through TMC's Parcel constructor.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.TMC;

public final class TMCCreator implements Parcelable.Creator {
   /**
    * Each call reads one TMC's fields in order and moves the Parcel's position past them.
    */
   public TMC parse(Parcel in) {
      return new TMC(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public TMC[] newTypedArray(int size) {
      return (TMC[])null;
   }
}
