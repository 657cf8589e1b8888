package com.nst.supremekustomztvbox.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * The parental-control page for the movie categories, one tab of ParentalControlPagerAdapter.
 */
public class ParentalControlVODCatFragment extends Fragment {
}
