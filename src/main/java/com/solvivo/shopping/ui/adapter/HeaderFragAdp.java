package com.solvivo.shopping.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.solvivo.shopping.base.BaseFragment;

import java.util.List;

/**
 * The home screen's order tabs; same paging as FragLazyAdp.
 */
public class HeaderFragAdp extends FragLazyAdp {

    public HeaderFragAdp(FragmentManager fm, List<String> titles, List<BaseFragment> fragments) {
        super(fm, titles, fragments);
    }
}
