/*
 * Parcelable creator that reads a ConnectionTelemetryConfiguration from a safe-parcel object.
 * Fields are read in whatever order they appear, keyed by field ids 1 to 6, and unknown ids are
 * skipped. Absent fields keep their defaults: null for the nested root configuration and both int
 * arrays, false for the two booleans and 0 for the int.
 */
package app.gms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionTelemetryConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        int[] fourthField = null;
        int[] sixthField = null;
        boolean secondField = false;
        boolean thirdField = false;
        int fifthField = 0;
        // Reads until the end offset taken from the object header; each read call advances
        // dataPosition past its field.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    rootTelemetryConfiguration = (RootTelemetryConfiguration) SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    // continue moves to the next header; a repeated field id simply overwrites the
                    // earlier value.
                    continue;
                case 2:
                    secondField = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 3:
                    thirdField = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 4:
                    fourthField = SafeParcelReader.createIntArray(parcel, header);
                    continue;
                case 5:
                    fifthField = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 6:
                    sixthField = SafeParcelReader.createIntArray(parcel, header);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading ran past the object's end offset, so a field that overran its bounds
        // is rejected.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, secondField, thirdField, fourthField, fifthField, sixthField);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array creation lets callers store the result as
        // ConnectionTelemetryConfiguration[].
        return new ConnectionTelemetryConfiguration[size];
    }
}
