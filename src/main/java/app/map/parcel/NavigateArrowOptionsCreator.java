/*
 * Rebuilds NavigateArrowOptions from a Parcel. Points, four numbers and two byte flags are first
 * read into locals in the written order and then handed to the options object, and the trailing
 * string is read only after that.
 */
package app.map.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NavigateArrowOptions;

import java.util.ArrayList;

public class NavigateArrowOptionsCreator implements Parcelable.Creator<NavigateArrowOptions> {

    @Override
    public NavigateArrowOptions createFromParcel(Parcel parcel) {
        NavigateArrowOptions navigateArrowOptions = new NavigateArrowOptions();
        ArrayList points = new ArrayList();
        parcel.readTypedList(points, LatLng.CREATOR);
        float firstFloat = parcel.readFloat();
        int firstInt = parcel.readInt();
        int secondInt = parcel.readInt();
        float secondFloat = parcel.readFloat();
        // Any byte other than 1, including 0, reads as false.
        boolean visible = parcel.readByte() == 1;
        boolean clickable = parcel.readByte() == 1;
        navigateArrowOptions.a(points);
        navigateArrowOptions.a(firstFloat);
        navigateArrowOptions.b(firstInt);
        navigateArrowOptions.a(secondInt);
        navigateArrowOptions.b(secondFloat);
        navigateArrowOptions.b(visible);
        // This string comes after the two flag bytes in the parcel, so it has to be read after
        // them.
        navigateArrowOptions.h = parcel.readString();
        navigateArrowOptions.a(clickable);
        return navigateArrowOptions;
    }

    @Override
    public NavigateArrowOptions[] newArray(int size) {
        return new NavigateArrowOptions[size];
    }
}
