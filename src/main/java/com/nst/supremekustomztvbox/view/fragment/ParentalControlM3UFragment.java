package com.nst.supremekustomztvbox.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * The parental-control page for the playlist categories, one tab of ParentalControlPagerAdapter.
 */
public class ParentalControlM3UFragment extends Fragment {
}
