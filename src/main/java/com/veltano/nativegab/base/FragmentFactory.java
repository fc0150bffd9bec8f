/*
 * Maps a tab position to a fragment: 0 gives MainFragment, 1 gives MineFragment and any other
 * value gives null, which callers must handle.
 */
package com.veltano.nativegab.base;

import com.veltano.nativegab.view.fragment.MainFragment;
import com.veltano.nativegab.view.fragment.MineFragment;

public class FragmentFactory {

    public static BaseFragMent getMainFragment(int position) {
        switch (position) {
            case 0:
                return MainFragment.newInstance();
            case 1:
                return MineFragment.newInstance();
            default:
                return null;
        }
    }
}
