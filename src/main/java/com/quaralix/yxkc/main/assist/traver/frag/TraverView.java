/*
 * Contract the presenter relies on: list and permission callbacks, plus access to the adapter, the
 * fragment and the record type.
 */
package com.quaralix.yxkc.main.assist.traver.frag;

import android.support.v4.app.Fragment;

import com.zalnonix.ui.view.FragmentRecyclerView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

@SuppressWarnings("ALL")
interface TraverView extends FragmentRecyclerView, FcPermissionsCallbacks {

    TraverAdapter getAdapter();

    Fragment getFragment();

    int getRecordType();
}
