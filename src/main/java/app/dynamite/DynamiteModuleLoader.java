package app.dynamite;

import android.content.Context;

import module.ModuleSelection;

/**
 * Chooses how to load a named module from version info.
 */
public interface DynamiteModuleLoader {

    ModuleSelection loadModule(Context context, String moduleName, DynamiteVersionSource version);
}
