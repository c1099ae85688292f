package app.home;

import api.ApiParams;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;

import com.renleria.app.R;

import java.util.ArrayList;
import media.genre.Genre;
import language.Language;
import provider.Provider;
import country.Country;

public class FilterFragment2 extends Fragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each request is cancelled along with the view so none outlives it; a null field means
        // that request was never started.
        if(movieGenreCall != null) movieGenreCall.cancel();
        if(tvGenreCall != null) tvGenreCall.cancel();
        if(providersCall != null) providersCall.cancel();
        if(languagesCall != null) languagesCall.cancel();
        if(countriesCall != null) countriesCall.cancel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run first, since birthplaceText is used right after.
        setupViews(view);

        birthplaceText.setText(getResources().getString(R.string.app_shows));
    }

    /**
     * The first matching name wins; an unknown name yields an empty string, never null.
     */
    public String genreIdByName(String genreName) {
        // Entries are cast straight to Genre, so every entry must be a non-null Genre here.
        for (int i = 0; i < pendingItems.size(); i++) {
            if (((Genre) pendingItems.get(i)).getGenreName().equals(genreName)) {
                return String.valueOf(((Genre) pendingItems.get(i)).getGenreId());
            }
        }
        return "";
    }

    public ArrayList genreNames() {
        // Names keep list order; null entries are skipped.
        ArrayList<String> pendingItemsNames = new ArrayList<>();
        for (int i = 0; i < pendingItems.size(); i++) {
            Genre object = (Genre) pendingItems.get(i);
            if (object != null) {
                pendingItemsNames.add(object.getGenreName());
            }
        }
        return pendingItemsNames;
    }

    public String isoCodeByEnglishName(String englishName) {
        for (int i = 0; i < cachedItems.size(); i++) {
            if (((Language) cachedItems.get(i)).getEnglishName().equals(englishName)) {
                return ((Language) cachedItems.get(i)).getIsoCode();
            }
        }
        return "";
    }

    public ArrayList englishNames() {
        ArrayList<String> cachedItemsNames = new ArrayList<>();
        for (int i = 0; i < cachedItems.size(); i++) {
            Language object = (Language) cachedItems.get(i);
            if (object != null) {
                cachedItemsNames.add(object.getEnglishName());
            }
        }
        return cachedItemsNames;
    }

    public ArrayList providerNames() {
        ArrayList<String> visibleItemsNames = new ArrayList<>();
        for (int i = 0; i < visibleItems.size(); i++) {
            Provider object = (Provider) visibleItems.get(i);
            if (object != null) {
                visibleItemsNames.add(object.getProviderName());
            }
        }
        return visibleItemsNames;
    }

    public String isoCodeByLanguageName(String countryName) {
        for (int i = 0; i < selectedItems.size(); i++) {
            if (((Country) selectedItems.get(i)).getEnglishName().equals(countryName)) {
                return ((Country) selectedItems.get(i)).getIsoCode();
            }
        }
        // With no country name matched, the value comes from ApiParams instead; requireContext()
        // throws if the fragment is no longer attached.
        return ApiParams.getFeatureValue(requireContext());
    }
}
