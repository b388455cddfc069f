/*
 * Immutable request body carrying one device id, written by Gson under the key device_id and
 * compared by that id.
 */
package com.evnovia.tour.model.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceIdRequest {
    @SerializedName("device_id")
    private final String deviceId;

    public DeviceIdRequest(final String deviceId) {
        super();
        // A null deviceId throws a NullPointerException naming the parameter before the field is
        // set.
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.deviceId = deviceId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeviceIdRequest)) {
            return false;
        }
        final DeviceIdRequest that = (DeviceIdRequest) other;
        if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the id's String hash directly, consistent with equals comparing only that field.
        return this.deviceId.hashCode();
    }

    @Override
    public String toString() {
        return "DeviceIdRequest(deviceId=" + this.deviceId + ')';
    }
}
