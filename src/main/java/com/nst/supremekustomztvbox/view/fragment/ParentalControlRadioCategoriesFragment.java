package com.nst.supremekustomztvbox.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * The parental-control page for the radio categories, one tab of ParentalControlPagerAdapter.
 */
public class ParentalControlRadioCategoriesFragment extends Fragment {
}
