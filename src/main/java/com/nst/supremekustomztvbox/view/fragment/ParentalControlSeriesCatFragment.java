package com.nst.supremekustomztvbox.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * The parental-control page for the series categories, one tab of ParentalControlPagerAdapter.
 */
public class ParentalControlSeriesCatFragment extends Fragment {
}
