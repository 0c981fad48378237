package lifecycle;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LifecycleStoreHolder {

    /**
     * Creates a holder bound to the owner and its view-model store.
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner>
    LifecycleStoreHolder of(T lifecycleOwner) {
        // The owner must be both a LifecycleOwner and a ViewModelStoreOwner; its store is read once
        // here and kept with it.
        return new LifecycleStoreHolderImpl(
                lifecycleOwner,
                lifecycleOwner.getViewModelStore());
    }

    /**
     * Do not use.
     */
    @Deprecated
    public abstract void dumpDebugState(
            String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
