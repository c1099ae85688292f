/*
 * Shows the search results for the "query" extra, which also becomes the screen's title. The
 * results sit in a three-page pager whose pages each build their own result fragment from the same
 * query. The titles array sets both the page count and the tab labels, and TabLayout takes its
 * tabs from the pager's page titles. getItem's position order must therefore match titles: 0
 * people, 1 shows, 2 movies.
 */
package com.renleria.app.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renleria.app.R;

import app.search2.SearchResultFragment;
import app.search2.SearchResultFragment2;
import app.search2.SearchResultsFragment;

/** Search results for the extra "query", in three tabs: people, shows and movies. */
public class SearchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        String query = getIntent().getStringExtra("query");
        ((TextView) findViewById(R.id.search_title)).setText(query);
        int[] titles = {R.string.search_tab_people, R.string.search_tab_shows, R.string.search_tab_movies};
        ViewPager pager = findViewById(R.id.view_pager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps the neighbouring pages created but not
        // resumed, so only the tab on screen reaches the resumed state.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Every position above 1 falls through to SearchResultsFragment. The pager only
                // asks for positions below getCount, so that means position 2.
                return position == 0 ? SearchResultFragment.newInstance(query)
                        : position == 1 ? SearchResultFragment2.newInstance(query) : SearchResultsFragment.newInstance(query);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }
}
