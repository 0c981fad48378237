/*
 * A ConstraintLayout helper that pushes its own visibility and elevation onto the views it
 * references. init turns on each kind of propagation only when android:visibility or
 * android:elevation is set in the layout XML. onAttachedToWindow then copies the visibility to
 * each referenced view and adds the elevation to each view's translationZ. Later calls to
 * setVisibility or setElevation, and applying a constraint set, rerun applyLayoutFeatures through
 * the parent ConstraintLayout.
 */
package views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.R;

public abstract class ReferencedGroup extends ConstraintHelper {

    /**
     * These flags are set only by init from XML attributes; if both stay false, onAttachedToWindow
     * returns at once.
     */
    public boolean affectsVisibility;
    public boolean affectsElevation;

    protected ReferencedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);

        final ViewParent parent = getParent();
        // Only a ConstraintLayout parent can resolve the referenced views, so under any other
        // parent the change is made on this view alone.
        if (parent != null && parent instanceof ConstraintLayout) {
            ConstraintLayout constraintLayout = (ConstraintLayout) parent;
            this.applyLayoutFeatures(constraintLayout);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        final ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            ConstraintLayout constraintLayout = (ConstraintLayout) parent;
            this.applyLayoutFeatures(constraintLayout);
        }
    }

    @Override
    public void applyLayoutFeaturesInConstraintSet(ConstraintLayout container) {
        this.applyLayoutFeatures(container);
    }


    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);

        // Without XML attributes, both flags keep their default false.
        if (attrs == null) return;

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
        final int N = ta.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = ta.getIndex(i);
            // Each of the two attributes that is set turns on its own propagation
            if (attr == R.styleable.ConstraintLayout_Layout_android_visibility) {
                this.affectsVisibility = true;
            } else if (attr == R.styleable.ConstraintLayout_Layout_android_elevation) {
                this.affectsElevation = true;
            }
        }
        // Recycling returns the TypedArray to the system, so ta must not be read after this line.
        ta.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!(this.affectsVisibility || this.affectsElevation)) return;

        final ViewParent parent = this.getParent();
        if (!(parent instanceof ConstraintLayout)) return;

        // Apply this group's visibility and elevation to every referenced view
        ConstraintLayout constraintLayout = (ConstraintLayout) parent;
        final int visibility = getVisibility();
        final float elevation = getElevation();

        // mCount and mIds hold the helper's referenced ids; an id with no matching view in the
        // parent is skipped.
        for (int i = 0; i < this.mCount; i++) {
            View view = constraintLayout.getViewById(this.mIds[i]);
            if (view == null) continue;
            if (this.affectsVisibility) {
                view.setVisibility(visibility);
            }

            // The elevation is added to the view's existing translationZ rather than replacing it.
            // For example, a view at 2 under a group elevation of 4 ends at 6, and a zero or
            // negative elevation leaves it unchanged.
            if (this.affectsElevation && elevation > 0) {
                view.setTranslationZ(view.getTranslationZ() + elevation);
            }
        }
    }
}
