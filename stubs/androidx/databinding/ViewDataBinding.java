// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which the
// package registry does not serve. Written from this app's callers only.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's *Binding classes: holds the layout root, finds the views by id for the
 * generated constructors, and runs the bindings as soon as they are invalidated.
 */
public abstract class ViewDataBinding {

    private final View mRoot;

    /**
     * bindingComponent and localFieldCount (the number of observed fields, 0 in every binding of
     * the app) are not used: no layout has variables or binding adapters.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
                                                                   ViewGroup parent, boolean attachToParent,
                                                                   Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Returns an array of numBindings views: the root at index 0, as every binding of the app
     * expects, and each view of the tree whose id is a key of viewsWithIds at the mapped index
     * (the first one found in depth-first order when an id repeats). Indices with no view stay
     * null. includes is always null: the app's layouts include no other layout.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (root instanceof ViewGroup) {
            mapChildren((ViewGroup) root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(ViewGroup parent, Object[] bindings, SparseIntArray viewsWithIds) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int index = child.getId() == View.NO_ID || viewsWithIds == null ? -1 : viewsWithIds.get(child.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = child;
            }
            if (child instanceof ViewGroup) {
                mapChildren((ViewGroup) child, bindings, viewsWithIds);
            }
        }
    }

    /**
     * Registers this binding as the tag of its root view.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Runs the pending bindings at once (the app's bindings bind no expressions, so there is
     * nothing to defer to the next frame).
     */
    protected void requestRebind() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Describes the layouts included in a binding layout; the app's layouts have none, so it is
     * only the type of the null sIncludes fields.
     */
    protected static class IncludedLayouts {
    }
}
