/*
 * Feeds a two-page pager: getItem builds a new favourites fragment for the page, and getPageTitle
 * gives each page's tab label from string resources; the context is kept only for those strings.
 */
package app.cast;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renleria.app.R;

import app.home.FavoriteMoviesFragment;
import app.home.FavoriteTvShowsFragment;

/** My list's two pages: favourite movies and favourite TV shows. */
public class WishListPagerAdapter extends FragmentPagerAdapter {
    private final Context context;

    public WishListPagerAdapter(FragmentManager manager, Context context) {
        // With this behaviour only the page on screen reaches the resumed state, and the other
        // page stays started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new FavoriteMoviesFragment() : new FavoriteTvShowsFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.movies : R.string.tv_shows);
    }
}
