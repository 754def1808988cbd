package app.config;

import com.google.protobuf.WireFormat$FieldType;
import com.google.protobuf.h5_2;

/** Default entry for a map with string keys and string values. */
public abstract class StringMapEntryDefaults {
    /**
     * Key and value types are both STRING; this one static instance is shared by all callers.
     */
    public static final h5_2 DEFAULT_STRING_FIELD = new h5_2(WireFormat$FieldType.STRING, WireFormat$FieldType.STRING, "");
}
