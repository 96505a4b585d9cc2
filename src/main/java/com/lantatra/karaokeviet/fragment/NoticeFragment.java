package com.lantatra.karaokeviet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantatra.karaokeviet.R;

/**
 * Shows the notice text of its layout.
 */
public class NoticeFragment extends PageFragment {

    @Override
    public void refresh() {
        // The notice is fixed text; there is nothing to reload.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.notice_fragment, container, false);
    }
}
