package com.evnovia.tour.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error kinds carried as exceptions; the private constructor means only the nested classes can
 * extend it.
 */
public abstract class ErrorCause extends Exception {

    private final String message;

    public static final class NetworkUnavailable extends ErrorCause {
        private final boolean isTimeOut;

        public NetworkUnavailable(boolean isTimeOut) {
            // Carries an empty message; instances differ only by the timeout flag.
            super("", null);
            this.isTimeOut = isTimeOut;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NetworkUnavailable)) {
                return false;
            }
            return this.isTimeOut == ((NetworkUnavailable) obj).isTimeOut;
        }

        public int hashCode() {
            boolean timeOut = this.isTimeOut;
            // Reduces to 1 for a timeout and 0 otherwise.
            int hash = timeOut ? 1 : timeOut ? 1 : 0;
            if (hash != 0) {
                return 1;
            }
            return hash;
        }

        public final boolean isTimeOut() {
            return this.isTimeOut;
        }

        public String toString() {
            return "NetworkUnavailable(isTimeOut=" + this.isTimeOut + ")";
        }
    }

    public static final class Server extends ErrorCause {

        /**
         * Server keeps its own copy of the message, read from the JSON key "description", and
         * getMessage returns it; the same value is passed to the base class.
         */
        @SerializedName("description")
        private final String message;

        private final Integer code;

        public Server(String message, Integer code) {
            super(message, null);
            this.message = message;
            this.code = code;
        }

        public final Server copy(String message, Integer code) {
            return new Server(message, code);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Server)) {
                return false;
            }
            Server server = (Server) obj;
            return Intrinsics.areEqual(getMessage(), server.getMessage()) && Intrinsics.areEqual(this.code, server.code);
        }

        public final Integer getCode() {
            return this.code;
        }

        @Override // com.evnovia.tour.model.ErrorCause
        public String getMessage() {
            return this.message;
        }

        public int hashCode() {
            String message = getMessage();
            // A null message or a null code each add 0, so both may be absent.
            int hashCode = (message == null ? 0 : message.hashCode()) * 31;
            Integer num = this.code;
            return hashCode + (num != null ? num.hashCode() : 0);
        }

        public String toString() {
            return "Server(message=" + getMessage() + ", code=" + this.code + ")";
        }
    }

    public static final class Unknown extends ErrorCause {

        /**
         * Single shared instance; equals is not overridden, so comparison is by identity.
         */
        public static final Unknown INSTANCE = new Unknown();

        private Unknown() {
            super("", null);
        }
    }

    private ErrorCause(String message) {
        super(message);
        this.message = message;
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        return this.message;
    }

    /**
     * The marker argument is ignored; this only forwards the message.
     */
    public /* synthetic */ ErrorCause(String message, DefaultConstructorMarker marker) {
        this(message);
    }
}
