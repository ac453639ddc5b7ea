package android.databinding;

import android.view.View;

/**
 * The mapper DataBindingUtil 1.3.1 instantiates; the project's mapping lives in DataBinderMapperImpl.
 */
class DataBinderMapper extends DataBinderMapperImpl {
ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return getDataBinderForViews(bindingComponent, views, layoutId);
}

String convertBrIdToString(int id) {
    return getPropertyName(id);
}
}
