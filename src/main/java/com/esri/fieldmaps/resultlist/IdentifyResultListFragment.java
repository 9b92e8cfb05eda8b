package com.esri.fieldmaps.resultlist;

import androidx.fragment.app.Fragment;

import app.ui.TitledToggleItem;

import java.util.List;

/**
 * The list of identify results: one section per kind of result, each a header row with its rows.
 */
public final class IdentifyResultListFragment extends Fragment {

    /**
     * A section of the result list: its header row (titled with the section's name and count) and
     * the rows under it.
     */
    public static final class Section {
        public final TitledToggleItem header;
        public final List items;

        public Section(TitledToggleItem header, List items) {
            this.header = header;
            this.items = items;
        }
    }
}
