/*
 * Runs a four-page onboarding in a ViewPager2 kept in step with a StepPagerStrip, then opens
 * MainActivity and records that onboarding is done. init builds the adapter, links pager and strip
 * in both directions and sets the strip's page count. A page callback tracks the selected page;
 * once the pager has settled on the last page, the next scroll reported at that page ends the
 * flow. The adapter's list only supplies the page count, while the displayed fragments are created
 * afresh for each position.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.elrimex.sainte_rita_de_cascia.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class OnboardingActivity extends AppCompatActivity {
    private StepPagerStrip mStepPagerStrip;
    Fragment fragment;
    private ViewPager2 mPager;
    private MyPagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        Utils.amplitudeEvent("Act_onboarding");
        init();
    }

    void init() {
        mPager = findViewById(R.id.viewPager);
        setupViewPager(mPager);
        mStepPagerStrip = findViewById(R.id.strip);
        mPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Starts at -1, so no page counts as the last one until onPageSelected has run.
            private int selectedPageIndex = -1;
            private boolean exitWhenScrollNextPage = false;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Leaving the last page after it has settled finishes the onboarding
                if (exitWhenScrollNextPage && position == mPagerAdapter.getItemCount() - 1) {
                    // Cleared first, so repeated scroll callbacks launch MainActivity only once.
                    exitWhenScrollNextPage = false;

                    Log.e("","-------- YEAH!");
                    Intent mainActivity = new Intent(OnboardingActivity.this, MainActivity.class);
                    mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mainActivity );
                    // finish keeps this screen off the back stack, and the statement after it
                    // still runs, because finish does not end the method.
                    finish();
                    Constants.saveBoolPrefsByKey(OnboardingActivity.this,Constants.ONBOARDING_DONE,true);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mStepPagerStrip.setCurrentPage(position);
                selectedPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Recomputed every time scrolling stops, so settling on an earlier page
                    // disarms the exit again.
                    exitWhenScrollNextPage = selectedPageIndex == mPagerAdapter.getItemCount() - 1;
                }
            }
        });

        mStepPagerStrip.setOnPageSelectedListener(new StepPagerStrip.OnPageSelectedListener() {
            @Override
            public void onPageStripSelected(int position) {
                // Clamps to the last index, so with four pages a strip position of 5 becomes 3.
                position = Math.min(mPagerAdapter.getItemCount() - 1, position);
                if (mPager.getCurrentItem() != position) {
                    mPager.setCurrentItem(position);
                }
            }
        });

        // Must follow setupViewPager because it reads mPagerAdapter. If the adapter is null, the
        // exception is printed and the strip keeps its old count.
        onPageTreeChanged();

    }

    public void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // When no view has focus, getCurrentFocus returns null and the resulting exception is
            // swallowed, so the call does nothing.
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    public void setupViewPager(ViewPager2 mPager) {
        try {
            mPagerAdapter = new MyPagerAdapter(this);
            fragment = new OnboardingFragment();
            Bundle info = new Bundle();
            info.putString(Constants.ONBOARDING_TYPE_KEY, Constants.ONBOARDING_SCREEN_1);
            fragment.setArguments(info);
            // Each added fragment raises getItemCount by one. The pager displays the fragments
            // returned by createFragment, not these instances.
            mPagerAdapter.addFragment(fragment);
            
            fragment = new OnboardingFragment();
            Bundle info1 = new Bundle();
            info1.putString(Constants.ONBOARDING_TYPE_KEY, Constants.ONBOARDING_SCREEN_2);
            fragment.setArguments(info1);
            mPagerAdapter.addFragment(fragment);
            
            fragment = new OnboardingFragment();
            Bundle info2 = new Bundle();
            info2.putString(Constants.ONBOARDING_TYPE_KEY, Constants.ONBOARDING_SCREEN_3);
            fragment.setArguments(info2);
            mPagerAdapter.addFragment(fragment);
            
            fragment = new OnboardingFragment();
            Bundle info3 = new Bundle();
            info3.putString(Constants.ONBOARDING_TYPE_KEY, Constants.ONBOARDING_SCREEN_4);
            fragment.setArguments(info3);
            mPagerAdapter.addFragment(fragment);

            // The adapter is attached only after all four pages are added, so the pager starts
            // with the full count.
            mPager.setAdapter(mPagerAdapter);
            mPagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPageTreeChanged() {
        try {
            mStepPagerStrip.setPageCount(mPagerAdapter.getItemCount());
            mPagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds a list whose size gives the page count, and creates each page's fragment from its
     * position alone.
     */
    public static class MyPagerAdapter extends FragmentStateAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        public MyPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns a new fragment on every call, with its type key chosen by position.
            Fragment fragment = new OnboardingFragment();
            Bundle info = new Bundle();
            info.putString(Constants.ONBOARDING_TYPE_KEY, getOnboardingByPosition(position));
            fragment.setArguments(info);
            return fragment;
        }
        String getOnboardingByPosition(int position){
            String[] screens = {Constants.ONBOARDING_SCREEN_1,Constants.ONBOARDING_SCREEN_2,Constants.ONBOARDING_SCREEN_3,Constants.ONBOARDING_SCREEN_4};
            // Has exactly four entries, so a position of 4 or more throws
            // ArrayIndexOutOfBoundsException. Adding a fifth page also needs a fifth screen here.
            return screens[position];
        }
        @Override
        public int getItemCount() {
            return mFragmentList.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids are the positions, which the default containsItem accepts; the list never
            // changes once the pager is set up.
            return position;
        }

        /**
         * Only changes the count; the caller must notify the adapter afterwards.
         */
        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }

    }
}
