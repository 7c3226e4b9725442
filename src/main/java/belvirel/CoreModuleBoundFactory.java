/*
 * Maps an index, fixed at construction, to one of three static calls on CoreModuleInterface, each
 * taking the stored module and the DI constructor. get dispatches on that index every time it is
 * called.
 */
package belvirel;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;

/** Resolves one of the providers bound to a core module instance, chosen by index. */
public final class CoreModuleBoundFactory implements ClassFactory {
    public final int index;
    public final CoreModuleInterface module;

    public CoreModuleBoundFactory(CoreModuleInterface module, int index) {
        this.index = index;
        this.module = module;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        int index = this.index;
        CoreModuleInterface module = this.module;
        // Only 0 and 1 are matched explicitly. Index 2 and any other value, negatives included, go
        // to e.
        switch (index) {
            case 0:
                return CoreModuleInterface.y(module, constructor);
            case 1:
                return CoreModuleInterface.v(module, constructor);
            default:
                return CoreModuleInterface.e(module, constructor);
        }
    }
}
