// Stands in for Gson's @SerializedName under the name the recovery tool gave it (json.JsonKey).
// Every key the app gives equals its field's name, which is the name Gson writes by default.
package json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonKey {
    String value();
}
