// Stands in for a Firebase internal registry under its R8 name (s9.a; the library is not served):
// a = its pending entries by uid, guarded by the map's own monitor.
package s9;

import java.util.HashMap;
import java.util.Map;

public final class a {
    public final Map<String, Object> a = new HashMap<>();
}
