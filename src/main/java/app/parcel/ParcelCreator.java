package app.parcel;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.internal.location.zzdh;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.zzac;
import com.google.android.gms.location.zzb;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzbb;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zznc;

import java.util.ArrayList;
import java.util.List;

public final class ParcelCreator implements Parcelable.Creator {
    public final int typeId;

    public ParcelCreator(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.typeId) {
            case 0: {
                long firstLong = 0L;
                long secondLong = 0L;
                int[] intArray = null;
                WorkSource workSource = null;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            firstLong = kotlin.io.a.t0(header, parcel);
                            break;
                        }
                        case 2:
                            firstFlag = kotlin.io.a.m0(header, parcel);
                            break;
                        case 3:
                            workSource = (WorkSource) kotlin.io.a.E(parcel, header, WorkSource.CREATOR);
                            break;
                        case 4:
                            firstString = kotlin.io.a.F(header, parcel);
                            break;
                        case 5:
                            intArray = kotlin.io.a.D(header, parcel);
                            break;
                        case 6:
                            secondFlag = kotlin.io.a.m0(header, parcel);
                            break;
                        case 7:
                            secondString = kotlin.io.a.F(header, parcel);
                            break;
                        case 8:
                            secondLong = kotlin.io.a.t0(header, parcel);
                            break;
                        case 9:
                            thirdString = kotlin.io.a.F(header, parcel);
                            break;
                        default:
                            kotlin.io.a.C0(header, parcel);
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new zzb(firstLong, firstFlag, workSource, firstString, intArray, secondFlag, secondString, secondLong, thirdString);
            }
            case 1: {
                int firstInt = 0;
                int secondInt = 0;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            firstInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case 2:
                            secondInt = kotlin.io.a.s0(header, parcel);
                            break;
                        default:
                            kotlin.io.a.C0(header, parcel);
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new ActivityTransition(firstInt, secondInt);
            }
            case 2: {
                ArrayList transitions = null;
                String firstString = null;
                ArrayList clientIdentities = null;
                String secondString = null;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            transitions = kotlin.io.a.J(parcel, header, ActivityTransition.CREATOR);
                            break;
                        }
                        case 2:
                            firstString = kotlin.io.a.F(header, parcel);
                            break;
                        case 3:
                            clientIdentities = kotlin.io.a.J(parcel, header, ClientIdentity.CREATOR);
                            break;
                        case 4:
                            secondString = kotlin.io.a.F(header, parcel);
                            break;
                        default:
                            kotlin.io.a.C0(header, parcel);
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new ActivityTransitionRequest(transitions, firstString, clientIdentities, secondString);
            }
            case 3: {
                WorkSource workSource = new WorkSource();
                long firstLong = Long.MAX_VALUE;
                long secondLong = Long.MAX_VALUE;
                int firstInt = 0;
                boolean flag = false;
                int thirdInt = 0;
                String string = null;
                zzd extra = null;
                int secondInt = 102;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            firstLong = kotlin.io.a.t0(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            firstInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            secondInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            secondLong = kotlin.io.a.t0(header, parcel);
                            break;
                        }
                        case '\u0005': {
                            flag = kotlin.io.a.m0(header, parcel);
                            break;
                        }
                        case '\u0006': {
                            workSource = (WorkSource) kotlin.io.a.E(parcel, header, WorkSource.CREATOR);
                            break;
                        }
                        case '\u0007': {
                            thirdInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case '\b': {
                            string = kotlin.io.a.F(header, parcel);
                            break;
                        }
                        case '\t': {
                            extra = (zzd) kotlin.io.a.E(parcel, header, zzd.CREATOR);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new CurrentLocationRequest(firstLong, firstInt, secondInt, secondLong, flag, thirdInt, string, workSource, extra);
            }
            case 4: {
                ArrayList items = null;
                int intValue = 0;
                String firstString = "";
                String secondString = null;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            items = kotlin.io.a.J(parcel, header, zzdh.CREATOR);
                            break;
                        }
                        case 2: {
                            intValue = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case 3: {
                            firstString = kotlin.io.a.F(header, parcel);
                            break;
                        }
                        case 4: {
                            secondString = kotlin.io.a.F(header, parcel);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new GeofencingRequest(items, intValue, firstString, secondString);
            }
            case 5: {
                long longValue = Long.MAX_VALUE;
                int intValue = 0;
                boolean flag = false;
                String string = null;
                zzd extra = null;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            longValue = kotlin.io.a.t0(header, parcel);
                            break;
                        }
                        case 2: {
                            intValue = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case 3: {
                            flag = kotlin.io.a.m0(header, parcel);
                            break;
                        }
                        case 4: {
                            string = kotlin.io.a.F(header, parcel);
                            break;
                        }
                        case 5: {
                            extra = (zzd) kotlin.io.a.E(parcel, header, zzd.CREATOR);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new LastLocationRequest(longValue, intValue, flag, string, extra);
            }
            case 6: {
                int firstInt = 1000;
                long longValue = 0L;
                int secondInt = 1;
                int thirdInt = 1;
                zzac[] items = null;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            secondInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case 2: {
                            thirdInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case 3: {
                            longValue = kotlin.io.a.t0(header, parcel);
                            break;
                        }
                        case 4: {
                            firstInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case 5: {
                            items = (zzac[]) kotlin.io.a.I(parcel, header, zzac.CREATOR);
                            break;
                        }
                        case 6: {
                            // read and discarded
                            kotlin.io.a.m0(header, parcel);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new LocationAvailability(firstInt, secondInt, thirdInt, longValue, items);
            }
            case 7: {
                WorkSource workSource = new WorkSource();
                long firstLong = 3600000L;
                int secondInt = Integer.MAX_VALUE;
                long fourthLong = Long.MAX_VALUE;
                long fifthLong = Long.MAX_VALUE;
                long thirdLong = 0L;
                float floatValue = 0.0f;
                long secondLong = 600000L;
                boolean firstFlag = false;
                int thirdInt = 0;
                int fourthInt = 0;
                boolean secondFlag = false;
                String string = null;
                zzd extra = null;
                long sixthLong = -1L;
                int firstInt = 102;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            firstInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case '\u0002': {
                            firstLong = kotlin.io.a.t0(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            secondLong = kotlin.io.a.t0(header, parcel);
                            break;
                        }
                        case '\u0005': {
                            fourthLong = kotlin.io.a.t0(header, parcel);
                            break;
                        }
                        case '\u0006': {
                            secondInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case '\u0007': {
                            floatValue = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        case '\b': {
                            thirdLong = kotlin.io.a.t0(header, parcel);
                            break;
                        }
                        case '\t': {
                            firstFlag = kotlin.io.a.m0(header, parcel);
                            break;
                        }
                        case '\n': {
                            fifthLong = kotlin.io.a.t0(header, parcel);
                            break;
                        }
                        case '\u000b': {
                            sixthLong = kotlin.io.a.t0(header, parcel);
                            break;
                        }
                        case '\f': {
                            thirdInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case '\r': {
                            fourthInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case '\u000e': {
                            string = kotlin.io.a.F(header, parcel);
                            break;
                        }
                        case '\u000f': {
                            secondFlag = kotlin.io.a.m0(header, parcel);
                            break;
                        }
                        case '\u0010': {
                            workSource = (WorkSource) kotlin.io.a.E(parcel, header, WorkSource.CREATOR);
                            break;
                        }
                        case '\u0011': {
                            extra = (zzd) kotlin.io.a.E(parcel, header, zzd.CREATOR);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new LocationRequest(firstInt, firstLong, secondLong, thirdLong, fourthLong, fifthLong, secondInt, floatValue, firstFlag, sixthLong, thirdInt, fourthInt, string, secondFlag, workSource, extra);
            }
            case 8: {
                List locations = LocationResult.b;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        kotlin.io.a.C0(header, parcel);
                        continue;
                    }
                    locations = kotlin.io.a.J(parcel, header, Location.CREATOR);
                }
                kotlin.io.a.M(end, parcel);
                return new LocationResult(locations);
            }
            case 9: {
                boolean firstFlag = false;
                boolean secondFlag = false;
                ArrayList locationRequests = null;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            locationRequests = kotlin.io.a.J(parcel, header, LocationRequest.CREATOR);
                            break;
                        }
                        case 2: {
                            firstFlag = kotlin.io.a.m0(header, parcel);
                            break;
                        }
                        case 3: {
                            secondFlag = kotlin.io.a.m0(header, parcel);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new LocationSettingsRequest(locationRequests, firstFlag, secondFlag);
            }
            case 10: {
                float bearing = 0.0f;
                float tilt = 0.0f;
                float zoom = 0.0f;
                LatLng target = null;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            target = (LatLng) kotlin.io.a.E(parcel, header, LatLng.CREATOR);
                            break;
                        }
                        case 3: {
                            zoom = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        case 4: {
                            tilt = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        case 5: {
                            bearing = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new CameraPosition(target, zoom, tilt, bearing);
            }
            case 11: {
                float floatValue = 0.0f;
                int firstInt = 0;
                int secondInt = 0;
                boolean flag = false;
                StampStyle stampStyle = null;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            floatValue = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        case 3: {
                            firstInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case 4: {
                            secondInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case 5: {
                            flag = kotlin.io.a.m0(header, parcel);
                            break;
                        }
                        case 6: {
                            stampStyle = (StampStyle) kotlin.io.a.E(parcel, header, StampStyle.CREATOR);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new StrokeStyle(floatValue, firstInt, secondInt, flag, stampStyle);
            }
            case 12: {
                StrokeStyle strokeStyle = null;
                double doubleValue = 0.0;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            strokeStyle = (StrokeStyle) kotlin.io.a.E(parcel, header, StrokeStyle.CREATOR);
                            break;
                        }
                        case 3: {
                            doubleValue = kotlin.io.a.o0(header, parcel);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new StyleSpan(strokeStyle, doubleValue);
            }
            case 13: {
                byte[] data = null;
                int firstInt = 0;
                int secondInt = 0;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            firstInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case 3: {
                            secondInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case 4: {
                            data = kotlin.io.a.C(header, parcel);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new Tile(firstInt, data, secondInt);
            }
            case 14: {
                int intValue = 0;
                IBinder iBinder = null;
                Float floatValue = null;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            intValue = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case 3: {
                            iBinder = kotlin.io.a.r0(header, parcel);
                            break;
                        }
                        case 4: {
                            floatValue = kotlin.io.a.q0(header, parcel);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new Cap(intValue, iBinder, floatValue);
            }
            case 15: {
                ArrayList patternItems = null;
                double doubleValue = 0.0;
                float firstFloat = 0.0f;
                int firstInt = 0;
                int secondInt = 0;
                LatLng latLng = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                float secondFloat = 0.0f;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            latLng = (LatLng) kotlin.io.a.E(parcel, header, LatLng.CREATOR);
                            break;
                        }
                        case 3: {
                            doubleValue = kotlin.io.a.o0(header, parcel);
                            break;
                        }
                        case 4: {
                            firstFloat = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        case 5: {
                            firstInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case 6: {
                            secondInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case 7: {
                            secondFloat = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        case 8: {
                            firstFlag = kotlin.io.a.m0(header, parcel);
                            break;
                        }
                        case 9: {
                            secondFlag = kotlin.io.a.m0(header, parcel);
                            break;
                        }
                        case 10: {
                            patternItems = kotlin.io.a.J(parcel, header, PatternItem.CREATOR);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                CircleOptions circleOptions = new CircleOptions(latLng, doubleValue, firstFloat, firstInt, secondInt, secondFloat, firstFlag, secondFlag, patternItems);
                return circleOptions;
            }
            case 16: {
                LatLng northeast = null;
                LatLng southwest = null;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            southwest = (LatLng) kotlin.io.a.E(parcel, header, LatLng.CREATOR);
                            break;
                        }
                        case 3: {
                            northeast = (LatLng) kotlin.io.a.E(parcel, header, LatLng.CREATOR);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new LatLngBounds(southwest, northeast);
            }
            case 17: {
                double longitude = 0.0;
                double latitude = 0.0;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            latitude = kotlin.io.a.o0(header, parcel);
                            break;
                        }
                        case 3: {
                            longitude = kotlin.io.a.o0(header, parcel);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new LatLng(latitude, longitude);
            }
            case 18: {
                String json = null;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0002') {
                        kotlin.io.a.C0(header, parcel);
                        continue;
                    }
                    json = kotlin.io.a.F(header, parcel);
                }
                kotlin.io.a.M(end, parcel);
                return new MapStyleOptions(json);
            }
            case 19: {
                String firstString = null;
                String secondString = null;
                IBinder firstBinder = null;
                float firstFloat = 0.0f;
                float sixthFloat = 1.0f;
                LatLng latLng = null;
                float seventhFloat = 0.0f;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                int secondInt = 0;
                float secondFloat = 0.0f;
                float fourthFloat = 0.5f;
                float fifthFloat = 0.0f;
                float thirdFloat = 0.0f;
                IBinder secondBinder = null;
                int firstInt = 0;
                String thirdString = null;
                float eighthFloat = 0.0f;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            latLng = (LatLng) kotlin.io.a.E(parcel, header, LatLng.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            firstString = kotlin.io.a.F(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            secondString = kotlin.io.a.F(header, parcel);
                            break;
                        }
                        case '\u0005': {
                            firstBinder = kotlin.io.a.r0(header, parcel);
                            break;
                        }
                        case '\u0006': {
                            firstFloat = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        case '\u0007': {
                            secondFloat = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        case '\b': {
                            firstFlag = kotlin.io.a.m0(header, parcel);
                            break;
                        }
                        case '\t': {
                            secondFlag = kotlin.io.a.m0(header, parcel);
                            break;
                        }
                        case '\n': {
                            thirdFlag = kotlin.io.a.m0(header, parcel);
                            break;
                        }
                        case '\u000b': {
                            thirdFloat = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        case '\f': {
                            fourthFloat = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        case '\r': {
                            fifthFloat = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        case '\u000e': {
                            sixthFloat = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        case '\u000f': {
                            seventhFloat = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        case '\u0011': {
                            firstInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case '\u0012': {
                            secondBinder = kotlin.io.a.r0(header, parcel);
                            break;
                        }
                        case '\u0013': {
                            secondInt = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case '\u0014': {
                            thirdString = kotlin.io.a.F(header, parcel);
                            break;
                        }
                        case '\u0015': {
                            eighthFloat = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                MarkerOptions markerOptions = new MarkerOptions(latLng, firstString, secondString, firstBinder, firstFloat, secondFloat, firstFlag, secondFlag, thirdFlag, thirdFloat, fourthFloat, fifthFloat, sixthFloat, seventhFloat, firstInt, secondBinder, secondInt, thirdString, eighthFloat);
                return markerOptions;
            }
            case 20: {
                int intValue = 0;
                Float floatValue = null;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            intValue = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case 3: {
                            floatValue = kotlin.io.a.q0(header, parcel);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new PatternItem(intValue, floatValue);
            }
            case 21: {
                IBinder iBinder = null;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0002') {
                        kotlin.io.a.C0(header, parcel);
                        continue;
                    }
                    iBinder = kotlin.io.a.r0(header, parcel);
                }
                kotlin.io.a.M(end, parcel);
                return new StampStyle(iBinder);
            }
            case 22: {
                float tilt = 0.0f;
                float bearing = 0.0f;
                float zoom = 0.0f;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            zoom = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        case 3: {
                            tilt = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        case 4: {
                            bearing = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new StreetViewPanoramaCamera(zoom, tilt, bearing);
            }
            case 23: {
                float bearing = 0.0f;
                float tilt = 0.0f;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            tilt = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        case 3: {
                            bearing = kotlin.io.a.p0(header, parcel);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new StreetViewPanoramaOrientation(tilt, bearing);
            }
            case 24: {
                int intValue = 0;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0002') {
                        kotlin.io.a.C0(header, parcel);
                        continue;
                    }
                    intValue = kotlin.io.a.s0(header, parcel);
                }
                kotlin.io.a.M(end, parcel);
                return new StreetViewSource(intValue);
            }
            case 25: {
                byte firstByte = -1;
                byte secondByte = -1;
                byte thirdByte = -1;
                byte fourthByte = -1;
                byte fifthByte = -1;
                byte sixthByte = -1;
                byte seventhByte = -1;
                byte eighthByte = -1;
                byte ninthByte = -1;
                byte tenthByte = -1;
                byte eleventhByte = -1;
                byte twelfthByte = -1;
                int intValue = 0;
                CameraPosition cameraPosition = null;
                Float firstFloat = null;
                Float secondFloat = null;
                LatLngBounds latLngBounds = null;
                Integer integer = null;
                String string = null;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            firstByte = kotlin.io.a.n0(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            secondByte = kotlin.io.a.n0(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            intValue = kotlin.io.a.s0(header, parcel);
                            break;
                        }
                        case '\u0005': {
                            cameraPosition = (CameraPosition) kotlin.io.a.E(parcel, header, CameraPosition.CREATOR);
                            break;
                        }
                        case '\u0006': {
                            thirdByte = kotlin.io.a.n0(header, parcel);
                            break;
                        }
                        case '\u0007': {
                            fourthByte = kotlin.io.a.n0(header, parcel);
                            break;
                        }
                        case '\b': {
                            fifthByte = kotlin.io.a.n0(header, parcel);
                            break;
                        }
                        case '\t': {
                            sixthByte = kotlin.io.a.n0(header, parcel);
                            break;
                        }
                        case '\n': {
                            seventhByte = kotlin.io.a.n0(header, parcel);
                            break;
                        }
                        case '\u000b': {
                            eighthByte = kotlin.io.a.n0(header, parcel);
                            break;
                        }
                        case '\f': {
                            ninthByte = kotlin.io.a.n0(header, parcel);
                            break;
                        }
                        case '\u000e': {
                            tenthByte = kotlin.io.a.n0(header, parcel);
                            break;
                        }
                        case '\u000f': {
                            eleventhByte = kotlin.io.a.n0(header, parcel);
                            break;
                        }
                        case '\u0010': {
                            firstFloat = kotlin.io.a.q0(header, parcel);
                            break;
                        }
                        case '\u0011': {
                            secondFloat = kotlin.io.a.q0(header, parcel);
                            break;
                        }
                        case '\u0012': {
                            latLngBounds = (LatLngBounds) kotlin.io.a.E(parcel, header, LatLngBounds.CREATOR);
                            break;
                        }
                        case '\u0013': {
                            twelfthByte = kotlin.io.a.n0(header, parcel);
                            break;
                        }
                        case '\u0014': {
                            // a zero-length field stands for a null Integer
                            int size = kotlin.io.a.v0(header, parcel);
                            if (size == 0) {
                                integer = null;
                                break;
                            }
                            kotlin.io.a.P0(parcel, size, 4);
                            integer = parcel.readInt();
                            break;
                        }
                        case '\u0015': {
                            string = kotlin.io.a.F(header, parcel);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                GoogleMapOptions googleMapOptions = new GoogleMapOptions(firstByte, secondByte, intValue, cameraPosition, thirdByte, fourthByte, fifthByte, sixthByte, seventhByte, eighthByte, ninthByte, tenthByte, eleventhByte, firstFloat, secondFloat, latLngBounds, twelfthByte, integer, string);
                return googleMapOptions;
            }
            case 26: {
                StreetViewPanoramaCamera streetViewPanoramaCamera = null;
                String string = null;
                LatLng latLng = null;
                Integer integer = null;
                StreetViewSource streetViewSource = null;
                byte firstByte = 0;
                byte secondByte = 0;
                byte thirdByte = 0;
                byte fourthByte = 0;
                byte fifthByte = 0;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            streetViewPanoramaCamera = (StreetViewPanoramaCamera) kotlin.io.a.E(parcel, header, StreetViewPanoramaCamera.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            string = kotlin.io.a.F(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            latLng = (LatLng) kotlin.io.a.E(parcel, header, LatLng.CREATOR);
                            break;
                        }
                        case '\u0005': {
                            // a zero-length field stands for a null Integer
                            int size = kotlin.io.a.v0(header, parcel);
                            if (size == 0) {
                                integer = null;
                                break;
                            }
                            kotlin.io.a.P0(parcel, size, 4);
                            integer = parcel.readInt();
                            break;
                        }
                        case '\u0006': {
                            firstByte = kotlin.io.a.n0(header, parcel);
                            break;
                        }
                        case '\u0007': {
                            secondByte = kotlin.io.a.n0(header, parcel);
                            break;
                        }
                        case '\b': {
                            thirdByte = kotlin.io.a.n0(header, parcel);
                            break;
                        }
                        case '\t': {
                            fourthByte = kotlin.io.a.n0(header, parcel);
                            break;
                        }
                        case '\n': {
                            fifthByte = kotlin.io.a.n0(header, parcel);
                            break;
                        }
                        case '\u000b': {
                            streetViewSource = (StreetViewSource) kotlin.io.a.E(parcel, header, StreetViewSource.CREATOR);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new StreetViewPanoramaOptions(streetViewPanoramaCamera, string, latLng, integer, firstByte, secondByte, thirdByte, fourthByte, fifthByte, streetViewSource);
            }
            case 27: {
                long firstLong = 0L;
                long secondLong = 0L;
                long thirdLong = 0L;
                boolean flag = false;
                String firstString = null;
                String secondString = null;
                zznc entry = null;
                String thirdString = null;
                zzbg firstDetail = null;
                zzbg secondDetail = null;
                zzbg thirdDetail = null;
                int end = kotlin.io.a.L0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002': {
                            firstString = kotlin.io.a.F(header, parcel);
                            break;
                        }
                        case '\u0003': {
                            secondString = kotlin.io.a.F(header, parcel);
                            break;
                        }
                        case '\u0004': {
                            entry = (zznc) kotlin.io.a.E(parcel, header, zznc.CREATOR);
                            break;
                        }
                        case '\u0005': {
                            firstLong = kotlin.io.a.t0(header, parcel);
                            break;
                        }
                        case '\u0006': {
                            flag = kotlin.io.a.m0(header, parcel);
                            break;
                        }
                        case '\u0007': {
                            thirdString = kotlin.io.a.F(header, parcel);
                            break;
                        }
                        case '\b': {
                            firstDetail = (zzbg) kotlin.io.a.E(parcel, header, zzbg.CREATOR);
                            break;
                        }
                        case '\t': {
                            secondLong = kotlin.io.a.t0(header, parcel);
                            break;
                        }
                        case '\n': {
                            secondDetail = (zzbg) kotlin.io.a.E(parcel, header, zzbg.CREATOR);
                            break;
                        }
                        case '\u000b': {
                            thirdLong = kotlin.io.a.t0(header, parcel);
                            break;
                        }
                        case '\f': {
                            thirdDetail = (zzbg) kotlin.io.a.E(parcel, header, zzbg.CREATOR);
                            break;
                        }
                        default: {
                            kotlin.io.a.C0(header, parcel);
                        }
                    }
                }
                kotlin.io.a.M(end, parcel);
                return new zzad(firstString, secondString, entry, firstLong, flag, thirdString, firstDetail, secondLong, secondDetail, thirdLong, thirdDetail);
            }
            case 28: {
                int end = kotlin.io.a.L0(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        kotlin.io.a.C0(header, parcel);
                        continue;
                    }
                    bundle = kotlin.io.a.B(header, parcel);
                }
                kotlin.io.a.M(end, parcel);
                return new zzam(bundle);
            }
        }
        int end = kotlin.io.a.L0(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header != '\u0002') {
                kotlin.io.a.C0(header, parcel);
                continue;
            }
            bundle = kotlin.io.a.B(header, parcel);
        }
        kotlin.io.a.M(end, parcel);
        return new zzbb(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return switch (this.typeId) {
            case 0 -> new zzb[size];
            case 1 -> new ActivityTransition[size];
            case 2 -> new ActivityTransitionRequest[size];
            case 3 -> new CurrentLocationRequest[size];
            case 4 -> new GeofencingRequest[size];
            case 5 -> new LastLocationRequest[size];
            case 6 -> new LocationAvailability[size];
            case 7 -> new LocationRequest[size];
            case 8 -> new LocationResult[size];
            case 9 -> new LocationSettingsRequest[size];
            case 10 -> new CameraPosition[size];
            case 11 -> new StrokeStyle[size];
            case 12 -> new StyleSpan[size];
            case 13 -> new Tile[size];
            case 14 -> new Cap[size];
            case 15 -> new CircleOptions[size];
            case 16 -> new LatLngBounds[size];
            case 17 -> new LatLng[size];
            case 18 -> new MapStyleOptions[size];
            case 19 -> new MarkerOptions[size];
            case 20 -> new PatternItem[size];
            case 21 -> new StampStyle[size];
            case 22 -> new StreetViewPanoramaCamera[size];
            case 23 -> new StreetViewPanoramaOrientation[size];
            case 24 -> new StreetViewSource[size];
            case 25 -> new GoogleMapOptions[size];
            case 26 -> new StreetViewPanoramaOptions[size];
            case 27 -> new zzad[size];
            case 28 -> new zzam[size];
            default -> new zzbb[size];
        };
    }
}
