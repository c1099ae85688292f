/*
 * Builds the tab list at runtime. The streams tab is always present, the servers tab only when
 * ServerManager has servers for the intent's type, and the providers tab always last. The pager
 * adapter maps each title id to its fragment and gives every page the activity's intent extras as
 * arguments. ServersFragment fills its list from ServerManager's media links, and for shows it
 * first looks up the IMDb id.
 */
package com.renleria.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
import com.renleria.app.R;
import com.renleria.app.videoplayer.PlayerActivity;

import app.addon.ServerManager;
import app.api.ApiClient;
import app.cast.ServerAdapter2;
import app.player.StremioFragment;
import app.player.WatchProvidersFragment;

import config.ApiParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The links screen of a movie or an episode: the streams of the installed addons, the stream servers of the remote
 * config (when it has some for the type) and where to watch it in the device's region; ApiClient knows its requests
 * by this class.
 */
public class LinksActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_links);
        ((TextView) findViewById(R.id.links_title)).setText(getIntent().getStringExtra("title"));
        // Initialised first because the tab decision just below queries the same singleton.
        ServerManager.getInstance().initialize(this);
        // Titles hold string resource ids and also serve as page keys; e.g. with no servers for
        // the type, the tabs are streams at position 0 and providers at 1.
        List<Integer> titles = new ArrayList<>();
        titles.add(R.string.links_tab_streams);
        if (!ServerManager.getInstance().getServersForType(getIntent().getStringExtra("type")).isEmpty()) {
            titles.add(R.string.links_tab_servers);
        }
        titles.add(R.string.links_tab_providers);
        ViewPager pager = findViewById(R.id.view_pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed; the pages
        // beside it stop at STARTED.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Pages are chosen by title id rather than position, because a missing servers tab
                // moves providers from position 2 to 1.
                int title = titles.get(position);
                Fragment page = title == R.string.links_tab_streams ? new StremioFragment()
                        : title == R.string.links_tab_servers ? new ServersFragment() : new WatchProvidersFragment();
                // Every page reads type, ids and season and episode numbers from the same intent
                // extras.
                page.setArguments(getIntent().getExtras());
                return page;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles.get(position));
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }

    /** The static servers that ServerManager holds for the title; a tap plays the server's address in the player. */
    public static class ServersFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Bundle args = getArguments();
            // A raw list shared with the adapter by reference; showLinks appends to it and then
            // notifies the adapter.
            List links = new ArrayList<>();
            // Only links, the last list, is ever filled here; the other three stay empty.
            ServerAdapter2 adapter = new ServerAdapter2(requireContext(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), links);
            // A tap starts the player with all of the title's extras plus "server" and a "url"
            // that ServerManager builds from the link's server id, type, host, path, season and
            // episode.
            adapter.setStaticServerListener((view, link) -> startActivity(new Intent(getContext(), PlayerActivity.class).putExtras(args)
                    .putExtra("server", link.getServerName()).putExtra("url", ServerManager.getInstance().buildServerUrl(link.getServerId(),
                            link.getType(), link.getHost(), link.getPath(), link.getSeason(), link.getEpisode()))));
            RecyclerView list = new RecyclerView(requireContext());
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(adapter);
            // An episode's address takes the show's IMDb id, which the Streams page looks up the same way
            if ("tvshow".equals(args.getString("type"))) {
                // Calls the TMDB external_ids endpoint; on success optString gives "" when imdb_id
                // is absent, on error null is passed, and in both cases the list is still filled.
                Volley.newRequestQueue(requireContext()).add(new JsonObjectRequest(Request.Method.GET, ApiClient.getTmdbBaseUrl() + "tv/"
                        + args.getString("videoID") + "/external_ids?api_key=" + ApiParams.apiKey, null,
                        response -> showLinks(links, adapter, response.optString("imdb_id")), error -> showLinks(links, adapter, null)));
            } else {
                // For movies the IMDb id comes straight from the imdbID extra, so no lookup is
                // needed.
                showLinks(links, adapter, args.getString("imdbID"));
            }
            // The view is returned at once; for shows it is filled later, when the lookup answers.
            return list;
        }

        /**
         * For shows this runs from the Volley callback; addAll appends, so every call adds another
         * full set of links.
         */
        private void showLinks(List links, ServerAdapter2 adapter, String imdbId) {
            Bundle args = getArguments();
            links.addAll(ServerManager.getInstance().getMediaLinks(args.getString("type"), args.getString("videoID"),
                    imdbId, null, null, args.getString("seasonNo"), args.getString("episodeNo")));
            // notifyDataSetChanged redraws every row because the whole set arrives at once.
            adapter.notifyDataSetChanged();
        }
    }
}
