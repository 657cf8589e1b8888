/*
 * Wraps one ModuleLoader.checkModule call and its three fixed arguments as a Callable. The check
 * can then be handed to an executor and run later. call forwards the stored fields unchanged.
 */
package app.common;

import java.util.concurrent.Callable;

public final class ModuleCallable implements Callable {
    public final boolean preferRemote;
    public final String moduleName;
    public final AbstractByteToken token;
    
    public ModuleCallable(final boolean preferRemote, final String moduleName, final AbstractByteToken token) {
        this.preferRemote = preferRemote;
        this.moduleName = moduleName;
        this.token = token;
    }
    
    @Override
    public final Object call() {
        return ModuleLoader.checkModule(preferRemote, moduleName, token);
    }
}
