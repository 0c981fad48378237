/*
 * Concrete holder that pairs a lifecycle owner with its view-model store and writes both on their
 * own lines when a debug dump is asked for.
 */
package lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Keeps the owner and its view-model store.
 */
final class LifecycleStoreHolderImpl extends LifecycleStoreHolder {
    final LifecycleOwner owner;
    final ViewModelStore store;

    LifecycleStoreHolderImpl(LifecycleOwner owner, ViewModelStore store) {
        this.owner = owner;
        this.store = store;
    }

    @Override
    public void dumpDebugState(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // The prefix is printed before each line rather than once, so both lines carry the
        // caller's indent.
        writer.print(prefix);
        writer.println("owner: " + owner);
        writer.print(prefix);
        writer.println("store: " + store);
    }
}
