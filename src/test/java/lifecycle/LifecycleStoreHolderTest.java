/*
 * Builds a set-up ComponentActivity under Robolectric and checks that
 * LifecycleStoreHolder.of(owner).dumpDebugState writes exactly two prefixed lines: the owner, then
 * the owner's ViewModelStore.
 */
package lifecycle;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.PrintWriter;
import java.io.StringWriter;

@RunWith(RobolectricTestRunner.class)
public class LifecycleStoreHolderTest {

    @Test
    public void dumpsOwnerAndItsStore() {
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        StringWriter out = new StringWriter();
        LifecycleStoreHolder.of(owner).dumpDebugState("  ", null, new PrintWriter(out, true), new String[0]);
        // Both lines print the objects' toString, so the expected text is built from the same
        // objects.
        assertEquals("  owner: " + owner + "\n  store: " + owner.getViewModelStore() + "\n", out.toString());
    }
}
