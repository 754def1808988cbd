// Stands in for the R8-merged Parcelable.Creator that the recovery tool named
// parcelers.ParcelableCreator (an int selects the class it creates). Kind 10 is the place
// picker's AddressData, read in the order its writeToParcel writes: latitude, longitude, then 1,
// the count and each Address, or 0 for no list.
package parcelers;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalbenix.placepicker.AddressData;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableCreator implements Parcelable.Creator<Object> {
    private final int kind;

    public ParcelableCreator(int kind) {
        if (kind != 10) throw new IllegalArgumentException("no parcelable of kind " + kind);
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        double latitude = parcel.readDouble();
        double longitude = parcel.readDouble();
        List<Address> addresses = null;
        if (parcel.readInt() != 0) {
            int count = parcel.readInt();
            addresses = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                addresses.add(parcel.readParcelable(Address.class.getClassLoader(), Address.class));
            }
        }
        return new AddressData(latitude, longitude, addresses);
    }

    @Override
    public Object[] newArray(int size) {
        return new AddressData[size];
    }
}
