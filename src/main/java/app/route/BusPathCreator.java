/*
 * Parcelable.Creator that rebuilds BusPath objects from a Parcel using BusPath's Parcel-reading
 * constructor.
 */
package app.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.BusPath;

public final class BusPathCreator implements Parcelable.Creator {
   /**
    * This is the typed entry point behind createFromParcel; the Parcel must hold BusPath data in
    * the order its writer stored it.
    */
   public BusPath parse(Parcel in) {
      return new BusPath(in);
   }

   @Override
   public Object createFromParcel(Parcel in) {
      return parse(in);
   }

   @Override
   public Object[] newArray(int size) {
      return newTypedArray(size);
   }

   public BusPath[] newTypedArray(int size) {
      return (BusPath[])null;
   }
}
