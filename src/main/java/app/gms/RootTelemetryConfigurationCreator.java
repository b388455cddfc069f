/*
 * Parcelable creator that reads a RootTelemetryConfiguration, the nested object that
 * ConnectionTelemetryConfigurationCreator reads as field 1. Field ids 1, 4 and 5 are ints and ids
 * 2 and 3 are booleans. The nested ifs act as a switch: unknown ids are skipped, missing fields
 * stay 0 or false, and a repeated id overwrites the earlier value.
 */
package app.gms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RootTelemetryConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int firstField = 0;
        boolean secondField = false;
        boolean thirdField = false;
        int fourthField = 0;
        int fifthField = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                fifthField = SafeParcelReader.readInt(parcel, header);
                            }
                        } else {
                            fourthField = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        thirdField = SafeParcelReader.readBoolean(parcel, header);
                    }
                } else {
                    secondField = SafeParcelReader.readBoolean(parcel, header);
                }
            } else {
                firstField = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows the field ids, 1 to 5 in sequence, so it must stay aligned with
        // the constructor's parameters.
        return new RootTelemetryConfiguration(firstField, secondField, thirdField, fourthField, fifthField);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RootTelemetryConfiguration[size];
    }
}
