package com.lantatra.karaokeviet.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lantatra.karaokeviet.constant.Screen;

public abstract class PageFragment extends Fragment {

    /**
     * Returns null only if a new Screen value is added without a case here; a null screen throws
     * from the switch.
     */
    public static PageFragment create(Screen screen) {
        PageFragment f = null;
        switch (screen) {
            case FIND_CODE:
                f = new FindCodeFragment();
                break;
            case CATEGORY:
                f = new CategoryFragment();
                break;
            case FAVORITE:
                f = new FavoriteFragment();
                break;
            case NOTICE:
                f = new NoticeFragment();
                break;
        }
        return f;
    }
    /**
     * Called by the host to reset or reload a page that is already showing.
     */
    abstract public void refresh();

    /**
     * support-v4's Fragment has no getContext; the pages use their activity.
     */
    public Context getContext() {
        return getActivity();
    }

}
