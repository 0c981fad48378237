/*
 * Checks under Robolectric how a ReferencedGroup subclass passes its visibility and elevation to
 * the views it references inside a ConstraintLayout: attribute values are copied on attach, later
 * setter calls reach the views, and a group built without attributes copies nothing on attach.
 */
package views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferencedGroupTest {

    static class Group extends ReferencedGroup {
        Group(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View first = new View(activity);
    private final View second = new View(activity);

    /** Puts the group and the two views it references in a ConstraintLayout on the screen. */
    private void attach(Group group) {
        ConstraintLayout layout = new ConstraintLayout(activity);
        first.setId(101);
        second.setId(102);
        // A nonzero starting depth lets the tests tell added elevation from replaced elevation: 2
        // + 4 = 6.
        second.setTranslationZ(2);
        layout.addView(first);
        layout.addView(second);
        group.setReferencedIds(new int[]{101, 102});
        layout.addView(group);
        activity.setContentView(layout);
    }

    @Test
    public void copiesVisibilityAndElevationToReferencedViews() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.visibility, "invisible")
                .addAttribute(android.R.attr.elevation, "4px").build();
        Group group = new Group(activity, attrs);
        attach(group);
        assertEquals(View.INVISIBLE, first.getVisibility());
        assertEquals(View.INVISIBLE, second.getVisibility());
        // This is second's own 2 plus the 4px elevation attribute; px avoids density scaling.
        assertEquals(6f, second.getTranslationZ(), 0.01f);

        group.setVisibility(View.VISIBLE);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        float before = first.getTranslationZ();
        group.setElevation(3);
        // Elevation adds to first's current translationZ instead of replacing it.
        assertEquals(before + 3, first.getTranslationZ(), 0.01f);
    }

    @Test
    public void withoutAttributesCopiesNothingOnAttach() {
        Group group = new Group(activity, null);
        group.setVisibility(View.INVISIBLE);
        attach(group);
        // Visibility set before attach on a group with no attributes is not copied, and second
        // keeps its 2.
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(2f, second.getTranslationZ(), 0.01f);
    }
}
