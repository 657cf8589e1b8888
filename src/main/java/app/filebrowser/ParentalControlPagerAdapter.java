/*
 * Supplies the pages and tab labels for a tabbed parental-control screen. The constructor tests
 * categoryType against tabKeys[0] and fills tabTitles for one of two layouts: two tabs (a first
 * page and settings) or five (live, VOD, series and radio categories, then settings). getItem
 * repeats the same test, so the page at each position matches its title. The host builds each
 * tab's view with createTabView, then restyles it on focus changes with the selected and
 * unselected style methods, which set the given typeface and one of two colours from tabKeys.
 */
package app.filebrowser;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nst.supremekustomztvbox.R;
import com.nst.supremekustomztvbox.view.fragment.ParentalControlCategoriesFragment;
import com.nst.supremekustomztvbox.view.fragment.ParentalControlM3UFragment;
import com.nst.supremekustomztvbox.view.fragment.ParentalControlRadioCategoriesFragment;
import com.nst.supremekustomztvbox.view.fragment.ParentalControlSeriesCatFragment;
import com.nst.supremekustomztvbox.view.fragment.ParentalControlSettingFragment;
import com.nst.supremekustomztvbox.view.fragment.ParentalControlVODCatFragment;

import java.lang.reflect.Array;
import java.util.ArrayList;

import app.strings.StringDecoder;

public class ParentalControlPagerAdapter extends FragmentPagerAdapter {
    /**
     * The default of 4 never survives construction, because the constructor always overwrites it
     * with the caller's value.
     */
    public int tabCount = 4;
    /**
     * Sized for the five-tab layout; in the two-tab layout only slots 0 and 1 are filled and slots
     * 2 to 4 stay null.
     */
    public String[] tabTitles = new String[5];

    public Context context;
    public String categoryType;
    /**
     * The constructor stores the caller's own list reference, so later changes the caller makes to
     * that list are seen here.
     */
    public ArrayList<Integer> selectedIds = new ArrayList<>();
    // [0] category type that uses the two-tab layout, [1] its first tab title,
    // [2] selected tab text colour, [3] unselected tab text colour
    private static String[] tabKeys = new String[]{
            StringDecoder.decode("ScKit-5b71bd0661fe26414d2a3d750098e516"),
            StringDecoder.decode("ScKit-f6d9fc605b92db38f17bcce06601952f"),
            StringDecoder.decode("ScKit-0834f582ce5833aab373731fa625e1cb"),
            StringDecoder.decode("ScKit-126697304b7cdbf90e9a48ea0f0ddca3")
    };

    public ParentalControlPagerAdapter(FragmentManager fragmentManager, int tabCount, Context context, ArrayList<Integer> selectedIds, String categoryType) {
        super(fragmentManager);
        this.tabCount = tabCount;
        this.context = context;
        this.categoryType = categoryType;
        this.selectedIds = selectedIds;
        // A null categoryType throws NullPointerException here, because equals is called on it
        // rather than on the key.
        if((categoryType.equals((Array.get(tabKeys, 0)).toString()))){
            tabTitles[0]= (Array.get(tabKeys, 1)).toString();
            tabTitles[1] = context.getResources().getString(R.string.settings);
        } else {
            // The order of these titles must match the case order in getItem, since both are
            // indexed by the same tab position.
            tabTitles[0] = context.getResources().getString(R.string.left_menu_live);
            tabTitles[1] = context.getResources().getString(R.string.left_menu_vod);
            tabTitles[2] = context.getResources().getString(R.string.left_menu_series);
            tabTitles[3] = context.getResources().getString(R.string.left_menu_radio);
            tabTitles[4] = context.getResources().getString(R.string.settings);
        }
    }

    public boolean initialized = false;

    @Override
    public int getCount() {
        // Returns the count the caller passed in, not the number of titles filled, so the pager
        // asks for exactly that many pages.
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {


        // This repeats the constructor's test so that pages and titles are chosen by the same
        // rule.
        if((categoryType.equals((Array.get(tabKeys, 0)).toString()))){
            switch (position) {
                case 0:
                    return new ParentalControlM3UFragment();
                case 1:
                    return new ParentalControlSettingFragment();
                // Any position past the second tab yields null in the two-tab layout.
                default:
                    return null;
            }
        } else {
            switch (position) {
                case 0:
                    return new ParentalControlCategoriesFragment();
                case 1:
                    return new ParentalControlVODCatFragment();
                case 2:
                    return new ParentalControlSeriesCatFragment();
                case 3:
                    return new ParentalControlRadioCategoriesFragment();
                case 4:
                    return new ParentalControlSettingFragment();
                // Any position from 5 upward yields null.
                default:
                    return null;
            }
        }

    }

    public View createTabView(int position) {
        // The view is inflated without a parent and returned unattached, ready for the caller to
        // place in a tab.
        View tabView = LayoutInflater.from(context).inflate(R.layout.setting_tab_custom_view, null);
        TextView tabName = tabView.findViewById(R.id.txt_tab);
        // In the two-tab layout, position 2 reads tabTitles[2], which is null. Positions of 5 or
        // more throw ArrayIndexOutOfBoundsException.
        tabName.setText(tabTitles[position]);
        return tabView;
    }

    /**
     * The four selected-style methods do the same thing: apply the typeface and the tabKeys[2]
     * colour. The position argument does not change the result.
     */
    public void applySelectedTabStyle(View customTab, Typeface typeface, int position) {
        if (customTab != null) {
            final TextView textView = (TextView) customTab.findViewById(R.id.txt_tab);

            textView.setTypeface(typeface);
            // The colour string is parsed on every call. Color.parseColor throws
            // IllegalArgumentException if the string is not a colour it recognises.
            textView.setTextColor(Color.parseColor((Array.get(tabKeys, 2)).toString()));
        }
    }

    public void applySelectedTabFont(View customTab, Typeface typeface) {
        if (customTab != null) {
            final TextView textView = (TextView) customTab.findViewById(R.id.txt_tab);

            textView.setTypeface(typeface);
            textView.setTextColor(Color.parseColor((Array.get(tabKeys, 2)).toString()));
        }
    }

    public void applySelectedTabFontOnly(View customTab, Typeface typeface) {
        if (customTab != null) {
            final TextView textView = (TextView) customTab.findViewById(R.id.txt_tab);
            textView.setTypeface(typeface);
            textView.setTextColor(Color.parseColor((Array.get(tabKeys, 2)).toString()));
        }
    }

    public void applySelectedTabStyleAt(View customTab, Typeface typeface, int position) {
        if (customTab != null) {
            final TextView textView = (TextView) customTab.findViewById(R.id.txt_tab);
            textView.setTypeface(typeface);
            textView.setTextColor(Color.parseColor((Array.get(tabKeys, 2)).toString()));
        }
    }

    /**
     * The four unselected-style methods mirror the selected ones but take their colour from
     * tabKeys[3].
     */
    public void applyUnselectedTabStyleAt(View customTab, Typeface typeface) {
        if (customTab != null) {
            final TextView textView = (TextView) customTab.findViewById(R.id.txt_tab);
            textView.setTypeface(typeface);
            textView.setTextColor(Color.parseColor((Array.get(tabKeys, 3)).toString()));
        }
    }

    /**
     * A null customTab makes this a no-op. A view without a txt_tab child would throw
     * NullPointerException on the next line.
     */
    public void applyUnselectedTabStyle(View customTab, Typeface typeface) {
        if (customTab != null) {
            final TextView textView = (TextView) customTab.findViewById(R.id.txt_tab);
            textView.setTypeface(typeface);
            textView.setTextColor(Color.parseColor((Array.get(tabKeys, 3)).toString()));
        }
    }

    public void applyUnselectedTabFont(View customTab, Typeface typeface) {
        if (customTab != null) {
            final TextView textView = (TextView) customTab.findViewById(R.id.txt_tab);
            textView.setTypeface(typeface);
            textView.setTextColor(Color.parseColor((Array.get(tabKeys, 3)).toString()));
        }
    }

    /**
     * This has the same effect as applyUnselectedTabStyle, applyUnselectedTabFont and
     * applyUnselectedTabStyleAt.
     */
    public void applyUnselectedTabFontOnly(View customTab, Typeface typeface) {
        if (customTab != null) {
            final TextView textView = (TextView) customTab.findViewById(R.id.txt_tab);
            textView.setTypeface(typeface);
            textView.setTextColor(Color.parseColor((Array.get(tabKeys, 3)).toString()));
        }
    }
}
