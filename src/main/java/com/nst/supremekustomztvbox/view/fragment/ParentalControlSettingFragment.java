package com.nst.supremekustomztvbox.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * The parental-control page for the parental-control settings, one tab of ParentalControlPagerAdapter.
 */
public class ParentalControlSettingFragment extends Fragment {
}
