package app.dynamite;

import android.content.Context;

/**
 * Reports local and remote versions of a named module.
 */
public interface DynamiteVersionSource {

    int getLocalVersion(Context context, String moduleName, boolean test);

    int getRemoteVersion(Context context, String moduleName);
}
