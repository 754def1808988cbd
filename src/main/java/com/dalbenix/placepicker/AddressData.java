/*
 * Parcelable value holding a picked latitude and longitude plus an optional list of Address
 * results. toString, equals and hashCode all read the same three fields, and writeToParcel writes
 * them in a fixed order: both doubles, a presence flag, then the count and each address.
 */
package com.dalbenix.placepicker;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

import parcelers.ParcelableCreator;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import runtime.Intrinsics;

public final class AddressData implements Parcelable
{

    public static final Creator CREATOR;
    public final double latitude;

    public final double longitude;

    public final List addresses;

    public AddressData(double d, double d1, List list)
    {
        latitude = d;
        longitude = d1;
        addresses = list;
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(String.valueOf(latitude));
        stringbuilder.append("\n");
        stringbuilder.append(String.valueOf(longitude));
        stringbuilder.append("\n");
        Object obj = addresses;
        // Example: latitude 1.5, longitude 2.0 and a null or empty list give "1.5\n2.0\n";
        // otherwise the last line is the first address's first address line, which is checked to
        // be non-null.
        if (obj != null && !((Collection) (obj)).isEmpty())
        {
            obj = ((Address)((List) (obj)).get(0)).getAddressLine(0);
            Intrinsics.checkNotNullExpressionValue(obj, "it[0].getAddressLine(0)");
        } else
        {
            obj = "";
        }
        stringbuilder.append(((String) (obj)));
        return stringbuilder.toString();
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (obj instanceof AddressData)
            {
                obj = (AddressData)obj;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
                // matching the bit patterns hashCode uses, so equal objects hash alike.
                if (Double.compare(latitude, ((AddressData) (obj)).latitude) == 0 && Double.compare(longitude, ((AddressData) (obj)).longitude) == 0 && Intrinsics.areEqual(addresses, ((AddressData) (obj)).addresses))
                {
                    return true;
                }
            }
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public final int hashCode()
    {
        long l = Double.doubleToLongBits(latitude);
        long l1 = Double.doubleToLongBits(longitude);
        Object obj = addresses;
        int j;
        if (obj != null)
        {
            j = obj.hashCode();
        } else
        {
            j = 0;
        }
        // Each double is folded from 64 to 32 bits by XOR of its halves and combined with
        // multiplier 31; a null list contributes 0.
        return (((int)(l ^ l >>> 32)) * 31 + (int)(l1 ^ l1 >>> 32)) * 31 + j;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        List list = addresses;
        // The flag 1 or 0 tells a reader whether a count and addresses follow, so a null list and
        // an empty list stay distinct: an empty list writes 1 then 0.
        if (list != null)
        {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator iterator = list.iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                Address address = (Address)iterator.next();
                parcel.writeParcelable(address, i);
            } while (true);
        } else
        {
            parcel.writeInt(0);
        }
    }

    static 
    {
        CREATOR = new ParcelableCreator(10);
    }
}
