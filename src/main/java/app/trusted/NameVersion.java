package app.trusted;

import app.billing.f_2;

// Builder for a result made of a response code and a debug message.
public final class NameVersion {
    public int responseCode;
    public String debugMessage;
    public NameVersion(String message,int code) {
        super();
        debugMessage=message;
        responseCode=code;
    }
    /**
     * Defaults to responseCode 0 and an empty debugMessage. The other two constructors take the
     * same values in opposite argument order.
     */
    public NameVersion() {
        debugMessage = "";
    }
    public NameVersion(int code,String message) {
        super();
        responseCode = code;
        debugMessage=message;
    }
    public final f_2 toProto() {
        f_2 result = new f_2();
        result.a_2 =responseCode;
        result.b = debugMessage;
        return result;
    }
}
