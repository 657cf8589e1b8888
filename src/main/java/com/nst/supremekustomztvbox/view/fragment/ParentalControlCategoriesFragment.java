package com.nst.supremekustomztvbox.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * The parental-control page for the live categories, one tab of ParentalControlPagerAdapter.
 */
public class ParentalControlCategoriesFragment extends Fragment {
}
