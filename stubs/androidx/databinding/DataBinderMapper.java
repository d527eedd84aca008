// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which the
// package registry does not serve. Written from this app's callers only.
package androidx.databinding;

import android.view.View;

/**
 * Picks the binding class of a layout. The app supplies the implementation
 * (com.allalio.dysport.DataBinderMapperImpl), which DataBindingUtil loads by name.
 */
public abstract class DataBinderMapper {

    /**
     * Returns the binding for a view inflated from layoutId, or null when layoutId is not a
     * binding layout of the app.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
