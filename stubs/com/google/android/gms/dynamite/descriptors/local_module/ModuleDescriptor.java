package com.google.android.gms.dynamite.descriptors.local_module;

/**
 * Stands in for a dynamic module of the platform services, bundled with the app: DynamiteModule's
 * local lookup finds it by this class's package, so the version policies have a local copy to pick.
 */
public class ModuleDescriptor {
    public static final String MODULE_ID = "local_module";
    public static final int MODULE_VERSION = 3;
}
