/*
 * Sets up a ViewPager whose adapter maps tab 0 to the calculator list, tab 1 to the converter list
 * and every other index to the reference fragment. TAB_TITLES supplies both the page count and
 * each tab's title.
 */
package com.dormetro.tdcalc;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * Main screen: three tabs holding the calculator, converter and reference lists.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The order of these titles must match the positions getItem uses, and the array's length
     * fixes the page count.
     */
    private static final int[] TAB_TITLES = {R.string.tab_calculators, R.string.tab_converters, R.string.tab_reference};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new CalculatorListFragment();
                } else if (position == 1) {
                    return new ConverterListFragment();
                }
                // Any position past 1 falls through to the reference page.
                return new ReferenceFragment();
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TAB_TITLES[position]);
            }
        });
    }
}
