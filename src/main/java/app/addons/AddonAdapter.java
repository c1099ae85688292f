/*
 * Shows addons as cards in a RecyclerView and changes the card's main button depending on which
 * fragment hosts the adapter. bindAddon fills the shared fields and the logo, then passes the row
 * to bindRemovableAddon for the installed-addons screen or to bindWebAddon for the store screen.
 * It finishes with updateSettingsButton. Uninstall clicks change both the SessionStore and the
 * addons list in place, then tell the store page in the activity's view pager to reload.
 */
package app.addons;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renleria.app.R;
import com.squareup.picasso.Picasso;

import app.session.SessionStore;
import app.addons.ui.AddonStoreFragment;
import app.addons.ui.AddonsFragment;
import model.Addon;
import util.ColorUtils;

import java.util.List;

public class AddonAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept by reference, so removals made by uninstall clicks also change the caller's
     * list.
     */
    public AddonAdapter(List addons, SessionStore sessionStore, Fragment parentFragment) {
        this.addons = addons;
        this.sessionStore = sessionStore;
        this.parentFragment = parentFragment;
    }

    public static class AddonViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView versionView;
        public TextView descriptionView;
        public ImageView logoView;
        public CardView uninstallCard;
        public CardView settingsCard;
        public TextView buttonText;

        public AddonViewHolder(View itemView) {
            super(itemView);
            nameView        = itemView.findViewById(R.id.addon_name);
            versionView     = itemView.findViewById(R.id.addon_version);
            descriptionView = itemView.findViewById(R.id.addon_description);
            logoView        = itemView.findViewById(R.id.addon_logo);
            uninstallCard   = itemView.findViewById(R.id.addon_uninstall);
            settingsCard    = itemView.findViewById(R.id.addon_settings);
            buttonText      = itemView.findViewById(R.id.btnText);
        }
    }

    @Override
    public AddonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_addon, parent, false);
        return new AddonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AddonViewHolder instances.
        bindAddon((AddonViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return addons.size();
    }

    public Fragment parentFragment;
    
    public List addons;
    public SessionStore sessionStore;

    // Finds the store page in the activity's view pager and asks it to reload.
    public final void refreshAddonsPage() {
        // The method does nothing if the fragment is detached or the pager or its adapter is
        // missing.
        if (parentFragment.getActivity() == null)
            return;

        ViewPager viewPager = parentFragment.getActivity().findViewById(R.id.view_pager);
        if (viewPager == null || viewPager.getAdapter() == null)
            return;

        // The pager adapter is assumed to be a TabFragmentAdapter, and only the first
        // AddonStoreFragment found is reloaded.
        TabFragmentAdapter adapter = (TabFragmentAdapter) viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
        Fragment fragment = adapter.getFragment(i);
        if (fragment instanceof AddonStoreFragment) {
            ((AddonStoreFragment) fragment).loadAddons();
            return;
        }
        }
    }

    public void bindAddon(AddonViewHolder holder, int position) {
        // The list is raw, so each element is cast to Addon.
        Addon addon = (Addon) addons.get(position);

        holder.nameView.setText(addon.getName());
        holder.versionView.setText("v" + addon.getVersion());
        holder.descriptionView.setText(addon.getDescription());

        // Holders are recycled, so the enabled state and colour are reset here in case a store row
        // left the card disabled and primary-coloured.
        holder.uninstallCard.setEnabled(true);
        holder.uninstallCard.setCardBackgroundColor(
                ColorUtils.getColor(holder.itemView.getContext(), R.color.gradient_start_bg)
        );

        String logoUrl = addon.getLogoUrl();
        // A null, empty or whitespace-only URL shows the default icon. Picasso also shows that
        // icon while loading and if loading fails.
        if (logoUrl != null && !logoUrl.trim().isEmpty()) {
            Picasso.get()
                    .load(logoUrl)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.ic_default)
                    .error(R.drawable.ic_default)
                    .into(holder.logoView);
        } else {
            holder.logoView.setImageResource(R.drawable.ic_default);
        }

        // If the host is neither fragment type, no button listener is bound here.
        if (parentFragment instanceof AddonsFragment) {
            bindRemovableAddon(holder, addon, position);
        } else if (parentFragment instanceof AddonStoreFragment) {
            bindWebAddon(holder, addon);
        }

        updateSettingsButton(holder, addon);
    }

    public final void updateSettingsButton(AddonViewHolder holder, Addon addon) {
        // The settings card is shown only when the addon is configurable and its config URL is
        // non-null and non-empty.
        if (addon.isConfigurable() && addon.getConfigUrl() != null && !addon.getConfigUrl().isEmpty()) {
            holder.settingsCard.setVisibility(View.VISIBLE);
            holder.settingsCard.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(addon.getConfigUrl()));
                holder.itemView.getContext().startActivity(intent);
            });
        } else {
            holder.settingsCard.setVisibility(View.GONE);
        }
    }

    public final void bindRemovableAddon(AddonViewHolder holder, Addon addon, int position) {
        holder.buttonText.setText(R.string.uninstall_addon);
        holder.uninstallCard.setCardBackgroundColor(
                ColorUtils.getColor(holder.itemView.getContext(), R.color.gradient_start_bg)
        );

        // The position is captured when the row is bound. notifyItemRangeChanged makes the later
        // rows bind again with shifted positions. For example, in a list of 3, removing index 0
        // rebinds the old rows 1 and 2 as 0 and 1. The bounds check ignores a stale position that
        // falls past the end.
        holder.uninstallCard.setOnClickListener(v -> {
            if (position < 0 || position >= addons.size()) return;

            // The addon is removed from the session store before it leaves the displayed list.
            sessionStore.uninstallAddon(addon);

            addons.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, addons.size());

            // The cast holds because this method is only called when the host is an
            // AddonsFragment.
            if (addons.isEmpty()) {
                ((AddonsFragment) parentFragment).showEmptyState();
            }

            Toast.makeText(holder.itemView.getContext(),
                    holder.itemView.getContext().getString(R.string.addon_delete_toast),
                    Toast.LENGTH_SHORT).show();

            // The store page is reloaded so its install buttons match the uninstall.
            refreshAddonsPage();
        });
    }


    public final void bindWebAddon(AddonViewHolder holder, Addon addon) {
        // Whether an addon is installed is looked up by its URL.
        boolean installed = sessionStore.isInstalled(addon.getUrl());
        updateInstallState(holder, installed);

        // Installed rows get no new listener here, and updateInstallState disables their card.
        if (!installed) {
            holder.uninstallCard.setOnClickListener(v -> {
                if (parentFragment instanceof AddonStoreFragment) {
                    ((AddonStoreFragment) parentFragment).openAddon(addon.getUrl());
                    // The button changes to "installed" at once, without asking sessionStore
                    // again.
                    updateInstallState(holder, true);
                }
            });
        }
    }

    /**
     * The card is either disabled and primary-coloured with "installed" text, or enabled and
     * gradient-coloured with "install" text.
     */
    public final void updateInstallState(AddonViewHolder holder, boolean installed) {
        Context ctx = holder.itemView.getContext();

        if (installed) {
            holder.buttonText.setText(R.string.installed);
            holder.uninstallCard.setEnabled(false);
            holder.uninstallCard.setCardBackgroundColor(
                    ColorUtils.getColor(ctx, R.color.mColorPrimary)
            );
        } else {
            holder.buttonText.setText(R.string.install);
            holder.uninstallCard.setEnabled(true);
            holder.uninstallCard.setCardBackgroundColor(
                    ColorUtils.getColor(ctx, R.color.gradient_start_bg)
            );
        }
    }

}
