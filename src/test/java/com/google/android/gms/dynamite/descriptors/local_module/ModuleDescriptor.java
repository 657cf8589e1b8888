package com.google.android.gms.dynamite.descriptors.local_module;

/** A module bundled with the app, as DynamiteModule's local lookup finds it (test only). */
public class ModuleDescriptor {
    public static final String MODULE_ID = "local_module";
    public static final int MODULE_VERSION = 3;
}
