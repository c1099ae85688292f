/*
 * Shows the stored addons in a RecyclerView, or an empty-state layout when there are none.
 * onCreateView binds the views, creates the SessionStore, loads the list and then builds the
 * adapter over it; onResume and reloadAddons re-read the store, give the adapter the new list,
 * refresh it and pick the visible view again. Clicks on the install card go to the host context,
 * which onAttach requires to be an InstallAddonDialogListener.
 */
package app.addons.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;

import app.addons.AddonAdapter;

import app.addons.install.InstallAddonDialogListener;

import app.session.SessionStore;

import app.auth.SpacingItemDecoration;

import java.util.List;

public class AddonsFragment extends Fragment {
    public AddonAdapter adapter;
    public List addons;
    public InstallAddonDialogListener listener;

    public CoordinatorLayout coordinatorLayout;

    public RecyclerView recyclerView;


    public ProgressBar progressBar;

    public SessionStore sessionStore;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_installed, viewGroup, false);
        coordinatorLayout = (CoordinatorLayout) inflate.findViewById(R.id.coordinator_lyt);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view_view_all);
        progressBar = (ProgressBar) inflate.findViewById(R.id.progressLine);
        // The store must exist before fetchAddons on the next line, which reads from it.
        sessionStore = new SessionStore(getContext());
        // The adapter is still null here, so fetchAddons only sets the field, and the adapter is
        // then built over that list.
        fetchAddons();
        adapter = new AddonAdapter(addons, sessionStore, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.addItemDecoration(new SpacingItemDecoration(12));
        // Runs after the list is loaded because updateView reads addons.
        updateView();
        ((CardView) inflate.findViewById(R.id.install_addon_button)).setOnClickListener(view -> {
            // The listener is cleared in onDetach, so a click after detaching does nothing.
            if (listener != null) {
                listener.onInstallAddonClick();
            }
        });
        return inflate;
    }




    public void hideProgress() {
        // The bar is only bound in onCreateView, so a call before that does nothing.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    // Reloads the addons and refreshes the list on the UI thread
    public void reloadAddons() {
        if (getActivity() != null) {
            // Adapter and visibility changes touch views, so they run on the UI thread, and the
            // reload is skipped when there is no activity.
            getActivity().runOnUiThread(() -> {
                fetchAddons();
                adapter.notifyDataSetChanged();
                updateView();
                int size = addons.size();
            });
        }
    }

    // Loads the addons from the session store
    public final void fetchAddons() {
        // Requires sessionStore, which is only set in onCreateView. Each call replaces the addons
        // reference, and the adapter is handed the new list.
        addons = sessionStore.getAddons();
        // Without this the adapter would keep showing the previous list object.
        if (adapter != null) adapter.addons = addons;
        int addonCount = addons.size();
    }

    public void showEmptyState() {
        // Needs both views, which are set only in onCreateView.
        coordinatorLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void updateView() {
        if (addons.isEmpty()) {
            showEmptyState();
        } else {
            showList();
        }
    }

    private void showList() {
        coordinatorLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attaching fail with a
        // RuntimeException.
        if (context instanceof InstallAddonDialogListener) {
            listener = (InstallAddonDialogListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement InstallAddonDialogListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on resume picks up changes made to the store while the fragment was not
        // visible.
        fetchAddons();
        updateView();
        // The adapter is only created in onCreateView.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
