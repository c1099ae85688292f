package app.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import api.ApiParams;
import app.auth.ConstantTable;
import com.renleria.app.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import util.ColorUtils;

public class FilterFragment2 extends Fragment {

    // Wires the filter drawer's pickers and its apply, reset and close buttons.
    private void setupClickListeners(View view){
        sideLayout.setOnClickListener(v -> {

            List<String> combinedList = new ArrayList<>();
            combinedList.add(getResources().getString(R.string.all_genres));
            combinedList.addAll(genreNames());

            // The "all" entry is always added first, so the list is never empty. A size of 1 means
            // genreNames() returned nothing; a toast is shown and no dialog opens.
            if (combinedList.isEmpty() || combinedList.size() == 1) {
                Toast.makeText(getActivity(), "API Maintenance is going on",Toast.LENGTH_LONG).show();
                return;
            }

            CharSequence[] items1   = combinedList.toArray(new CharSequence[0]);

            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
            dialog.setTitle(getResources().getString(R.string.select_genre));

            // offsetCount is an index into combinedList, and index 0 is the "all" entry. The
            // checked row stays right only while genreNames() keeps the same order between
            // openings.
            dialog.setSingleChoiceItems(items1, offsetCount, (dialogInterface, i) -> {
                // Index 0 clears cursor to "" instead of looking up an id. Any other row maps its
                // display name back to an id through genreIdByName.
                if (i!= 0) {
                    offsetCount = i;
                    hintView.setText(items1[i]);
                    cursor = genreIdByName(combinedList.get(i));
                }else {
                    offsetCount = 0;
                    hintView.setText(getResources().getString(R.string.all_genres));
                    cursor = "";
                }
                dialogInterface.dismiss();
            });

            dialog.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });

            AlertDialog alertDialog = dialog.create();
            // The size and button colour changes come after show(). AlertDialog creates its
            // buttons only when shown, so getButton would return null before this.
            alertDialog.show();

            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeButton.setTextColor(ColorUtils.getColor(getActivity(), R.color.mColorAccent));
            }

            Window window = alertDialog.getWindow();
            if (window != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // For a 1080 x 2400 display this gives 972 x 1680. The casts truncate toward zero.
                int dialogWidth = (int) (metrics.widthPixels * 0.9); // 90% of screen width
                int dialogHeight = (int) (metrics.heightPixels * 0.7); // 70% of screen height


                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                // copyFrom keeps the dialog's existing window attributes, so only the width and
                // height are overridden.
                params.copyFrom(alertDialog.getWindow().getAttributes());
                params.width = dialogWidth;
                params.height = dialogHeight;
                window.setAttributes(params);
            }

        });

        bottomBarLayout.setOnClickListener(v -> {

            // yearItems is replaced on every opening with a fresh getGenreFilters() result. page
            // is an index into that list, so it must keep the same order for the checked row to
            // match.
            CharSequence[] items2 = (yearItems = getGenreFilters()).toArray( new CharSequence[0]);

            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
            dialog.setTitle(getResources().getString(R.string.select_year));

            dialog.setSingleChoiceItems(items2, page, (dialogInterface, i) -> {
                // Index 0 shows the default filter label and clears query. Any other row uses its
                // own text as the query value.
                if (i!= 0) {
                    page = i;
                    badgeView.setText(items2[i]);
                    query = items2[i].toString();
                }else {
                    page = 0;
                    badgeView.setText(getResources().getString(R.string.default_filter));
                    query = "";
                }
                dialogInterface.dismiss();
            });

            dialog.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });

            AlertDialog alertDialog = dialog.create();
            alertDialog.show();

            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeButton.setTextColor(ColorUtils.getColor(getActivity(), R.color.mColorAccent));
            }

            Window window = alertDialog.getWindow();
            if (window != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int dialogWidth = (int) (metrics.widthPixels * 0.9); // 90% of screen width
                int dialogHeight = (int) (metrics.heightPixels * 0.7); // 70% of screen height


                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(alertDialog.getWindow().getAttributes());
                params.width = dialogWidth;
                params.height = dialogHeight;
                window.setAttributes(params);
            }

        });

        extraLayout.setOnClickListener(v -> {

            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
            dialog.setTitle(getResources().getString(R.string.sort_by));

            String[] strings;
            int selectedIndex;

            // In TV mode the checked row comes from sortOrder for the first three entries only.
            // Every other sort falls back to totalCount, the last picked index.
            if (ConstantTable.isTvMode)
            {
                // This order must match the TV switch below, where index 0 and any unmatched index
                // mean "first_air_date.desc".
                strings = new String[]{"Newest First", "Oldest First", "Popularity", "Vote Count", "Title (A - Z)", "Title (Z - A)"};
                if (sortOrder.equals("first_air_date.desc")) {
                    selectedIndex = 0;
                }else if (sortOrder.equals("first_air_date.asc")) {
                    selectedIndex = 1;
                }else if (sortOrder.equals("popularity.desc")) {
                    selectedIndex = 2;
                }else selectedIndex = totalCount;
            }else {
                // This order must match the second switch, where index 0 and any unmatched index
                // mean "popularity.desc". In this mode the checked row always comes from
                // totalCount.
                strings = new String[]{"Popularity", "Newest First", "Oldest First", "Vote Count", "Grosses", "Title (A - Z)", "Title (Z - A)"};
                selectedIndex = totalCount;
            }

            // The label is taken from the array and sortOrder from the switch. The two stay in
            // step only while the array order and the case numbers agree.
            dialog.setSingleChoiceItems(strings, selectedIndex, (dialogInterface, i) -> {
                sortView.setText(strings[i]);
                if (ConstantTable.isTvMode) {
                    switch (i) {
                        case 1:
                            sortOrder = "first_air_date.asc";
                            break;
                        case 2:
                            sortOrder = "popularity.desc";
                            break;
                        case 3:
                            sortOrder = "vote_count.desc";
                            break;
                        case 4:
                            sortOrder = "original_name.asc";
                            break;
                        case 5:
                            sortOrder = "original_name.desc";
                            break;
                        default:
                            sortOrder = "first_air_date.desc";
                            break;
                    }
                }else {
                    switch (i) {
                        case 1:
                            sortOrder = "first_air_date.desc";
                            break;
                        case 2:
                            sortOrder = "first_air_date.asc";
                            break;
                        case 3:
                            sortOrder = "vote_count.desc";
                            break;
                        case 4:
                            sortOrder = "revenue.desc";
                            break;
                        case 5:
                            sortOrder = "original_title.asc";
                            break;
                        case 6:
                            sortOrder = "original_title.desc";
                            break;
                        default:
                            sortOrder = "popularity.desc";
                            break;
                    }
                }
                // totalCount records the picked index in whichever list was shown, so both modes
                // share it.
                totalCount = i;
                dialogInterface.dismiss();
            });

            dialog.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });

            // Unlike the other pickers, this dialog keeps its default window size.
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();

            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeButton.setTextColor(ColorUtils.getColor(getActivity(), R.color.mColorAccent));
            }

        });


        ageText.setOnClickListener(v -> {

            List<String> combinedList = new ArrayList<>();
            combinedList.add(getResources().getString(R.string.all_region));
            combinedList.addAll(getGenreNames());

            if (combinedList.isEmpty() || combinedList.size() == 1) {
                Toast.makeText(getActivity(), "API Maintenance is going on",Toast.LENGTH_LONG).show();
                return;
            }
            // Only the entries after index 0 are sorted, so the "all" entry stays first. The sort
            // runs before the array is built, so items2 and combinedList line up index for index.
            Collections.sort(combinedList.subList(1, combinedList.size()), String.CASE_INSENSITIVE_ORDER);
            CharSequence[] items2   = combinedList.toArray(new CharSequence[0]);

            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
            dialog.setTitle(getResources().getString(R.string.select_region));

            // minYear indexes the sorted list, so the checked row depends on getGenreNames()
            // yielding the same set of names each time.
            dialog.setSingleChoiceItems(items2, minYear, (dialogInterface, i) -> {
                if (i!= 0) {
                    minYear = i;
                    captionView.setText(items2[i]);
                    // The name is mapped back to an ISO code rather than stored as shown.
                    genre = isoCodeByLanguageName(combinedList.get(i));
                }else {
                    minYear = 0;
                    captionView.setText(getResources().getString(R.string.all_region));
                    // Unlike the other pickers, index 0 does not clear the value. It sets genre to
                    // the default region from ApiParams.
                    genre = ApiParams.getDefaultRegion(requireContext());
                }
                dialogInterface.dismiss();
            });

            dialog.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });

            AlertDialog alertDialog = dialog.create();
            alertDialog.show();

            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeButton.setTextColor(ColorUtils.getColor(getActivity(), R.color.mColorAccent));
            }

            Window window = alertDialog.getWindow();
            if (window != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int dialogWidth = (int) (metrics.widthPixels * 0.9); // 90% of screen width
                int dialogHeight = (int) (metrics.heightPixels * 0.7); // 70% of screen height


                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(alertDialog.getWindow().getAttributes());
                params.width = dialogWidth;
                params.height = dialogHeight;
                window.setAttributes(params);
            }

        });

        languageText.setOnClickListener(v -> {

            List<String> combinedList = new ArrayList<>();
            combinedList.add(getResources().getString(R.string.all_language));
            combinedList.addAll(englishNames());

            if (combinedList.isEmpty() || combinedList.size() == 1) {
                Toast.makeText(getActivity(), "API Maintenance is going on",Toast.LENGTH_LONG).show();
                return;
            }
            // Only the entries after index 0 are sorted, so the "all" entry stays first and
            // loading indexes the sorted order.
            Collections.sort(combinedList.subList(1, combinedList.size()), String.CASE_INSENSITIVE_ORDER);
            CharSequence[] items2   = combinedList.toArray(new CharSequence[0]);

            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
            dialog.setTitle(getResources().getString(R.string.select_language));

            dialog.setSingleChoiceItems(items2, loading, (dialogInterface, i) -> {
                if (i!= 0) {
                    loading = i;
                    linkView.setText(items2[i]);
                    // The English name is mapped back to an ISO code. Index 0 clears language to
                    // "".
                    language = isoCodeByEnglishName(combinedList.get(i));
                }else {
                    loading = 0;
                    linkView.setText(getResources().getString(R.string.all_language));
                    language = "";
                }
                dialogInterface.dismiss();
            });

            dialog.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });

            AlertDialog alertDialog = dialog.create();
            alertDialog.show();

            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeButton.setTextColor(ColorUtils.getColor(getActivity(), R.color.mColorAccent));
            }

            Window window = alertDialog.getWindow();
            if (window != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int dialogWidth = (int) (metrics.widthPixels * 0.9); // 90% of screen width
                int dialogHeight = (int) (metrics.heightPixels * 0.7); // 70% of screen height


                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(alertDialog.getWindow().getAttributes());
                params.width = dialogWidth;
                params.height = dialogHeight;
                window.setAttributes(params);
            }

        });

        footerView.setOnClickListener(v -> {
            // The list is built inside the loadTvShows callback, so providerNames() is read only
            // after that call hands control back.
            loadTvShows(() -> {
                List<String> combinedList = new ArrayList<>();
                combinedList.add(getResources().getString(R.string.all_channel));
                combinedList.addAll(providerNames());

                if (combinedList.isEmpty() || combinedList.size() == 1) {
                    Toast.makeText(getActivity(), "API Maintenance is going on",Toast.LENGTH_LONG).show();
                    return;
                }
                // Only the entries after index 0 are sorted, so the "all" entry stays at index 0
                // and limit indexes the sorted order.
                Collections.sort(combinedList.subList(1, combinedList.size()), String.CASE_INSENSITIVE_ORDER);
                CharSequence[] items2   = combinedList.toArray(new CharSequence[0]);

                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
                dialog.setTitle(getResources().getString(R.string.select_channel));

                dialog.setSingleChoiceItems(items2, limit, (dialogInterface, i) -> {
                    if (i!= 0) {
                        limit = i;
                        channelView.setText(items2[i]);
                        // The provider name is mapped to an id through getProviderId3. Index 0
                        // clears title to "".
                        title = getProviderId3(combinedList.get(i));
                    }else {
                        limit = 0;
                        channelView.setText(getResources().getString(R.string.all_channel));
                        title = "";
                    }
                    dialogInterface.dismiss();
                });

                dialog.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                });

                AlertDialog alertDialog = dialog.create();
                alertDialog.show();

                Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (negativeButton != null) {
                    negativeButton.setTextColor(ColorUtils.getColor(getActivity(), R.color.mColorAccent));
                }

                Window window = alertDialog.getWindow();
                if (window != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int dialogWidth = (int) (metrics.widthPixels * 0.9); // 90% of screen width
                    int dialogHeight = (int) (metrics.heightPixels * 0.7); // 70% of screen height


                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(alertDialog.getWindow().getAttributes());
                    params.width = dialogWidth;
                    params.height = dialogHeight;
                    window.setAttributes(params);
                }
            });
        });

        view.findViewById(R.id.btn_apply).setOnClickListener(v -> {
            drawerLayout.ʻʻـˋˎʼʻᵢˋיٴﾞﾞⁱˎˊﾞᵎٴـᵎٴˎᐧٴᵢˊﾞˎʻⁱʻיﹳיᵔٴʻᵎˋﾞᵔʽˈـˋⁱﹳʼʼˎᵔיʾـיʻʾـⁱʽᵔᵔʻٴᵔʼﾞˎˎʾˋˋʼʻٴʾˋʼˈˋˋʻˋـٴﹳייٴˋʻٴˈʼﾞʾʻـˎ(Gravity.END);
            loadingOverlay.setVisibility(View.VISIBLE);

            // The chips and selected items are cleared and the flags reset before fetchTvShows, so
            // the fetch starts from an emptied result state.
            selectedItems.clear();
            chipContainer.removeAllViews();
            enabled = false;
            isLoading = false;

            // columnCount is set back to 1 on every apply, so each fetch starts from that value.
            columnCount = 1;
            fetchTvShows();
        });

        // Reset asks for confirmation first. Cancelling leaves every filter value as it was.
        view.findViewById(R.id.btn_reset).setOnClickListener(v -> new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme)
                .ʻʼᵎـʻٴˑʽʻʼᵢʻˈٴʻˈⁱᵢˎـʼⁱـʻﹳᵢˎـיˈـʿʾᵔـייᵔﹳⁱٴٴᐧˎיʾٴˊˋᵔˈיʼʼˈʿʼʻʻˑˈˈˎᵢٴٴᵎﾞʼˋʼﹳـʿﾞٴʼٴˋﾞﾞˈˎʼˋʼיᐧﹳᵢˎˑʻᵔـיʻיٴٴ(getResources().getString(R.string.reset_desc))
                .ʻʿˎﾞᵔʿᵔﾞﾞˎʼᵢᵢـᐧʻˋʻˋʻˋיʾיˎˈᵔʿˋᵎʼﾞˈˎˋⁱיʾᵎʻʻˋˎיʽﹳᵎיᵢˎⁱʻˋʻˊʻʽʼᵢᵔˈᵎˑʻʿᐧיʻⁱיﾞᵢˊˈﾞᵔˋיʻʾʻˑٴʼיٴٴˎᐧᵔˊˊיˋˎˋˊᵢʻʿ(getResources().getString(R.string.exit_dialog_ok), (dialogInterface, which) -> {
                    // setupFilterLabels runs before the state reset and fetch, so fetchTvShows
                    // sees its changes.
                    setupFilterLabels();
                    dialogInterface.dismiss();
                    drawerLayout.ʻʻـˋˎʼʻᵢˋיٴﾞﾞⁱˎˊﾞᵎٴـᵎٴˎᐧٴᵢˊﾞˎʻⁱʻיﹳיᵔٴʻᵎˋﾞᵔʽˈـˋⁱﹳʼʼˎᵔיʾـיʻʾـⁱʽᵔᵔʻٴᵔʼﾞˎˎʾˋˋʼʻٴʾˋʼˈˋˋʻˋـٴﹳייٴˋʻٴˈʼﾞʾʻـˎ(Gravity.END);
                    loadingOverlay.setVisibility(View.VISIBLE);

                    // These steps repeat the apply path, so a reset refetches straight away.
                    enabled = false;
                    isLoading = false;

                    selectedItems.clear();
                    chipContainer.removeAllViews();

                    columnCount = 1;
                    fetchTvShows();
                })
                .ʻʼᵔיⁱʽٴˎˊʾʻˈٴᵎﾞˈᵢʻᵎˋٴʻٴⁱᐧʾʻˑʼʿᵢˑˈٴˈˋˈⁱʻיᐧᵔיﾞﹳᵢʼᵢⁱʾיʿˊﾞˑˋʼᵢˎʾˎᵢˎˎﾞʻˋᵎˋיˈᵎʼʻʿˋٴˋʻʽʼـʻˎʻٴـˊˋˋʾˊʻʻᵎˈˊⁱˑˎ(getResources().getString(R.string.exit_dialog_cancel), (dialogInterface, i) -> dialogInterface.cancel())
                .create().show());

        view.findViewById(R.id.btn_close_filter).setOnClickListener(v -> {
            drawerLayout.ʻʻـˋˎʼʻᵢˋיٴﾞﾞⁱˎˊﾞᵎٴـᵎٴˎᐧٴᵢˊﾞˎʻⁱʻיﹳיᵔٴʻᵎˋﾞᵔʽˈـˋⁱﹳʼʼˎᵔיʾـיʻʾـⁱʽᵔᵔʻٴᵔʼﾞˎˎʾˋˋʼʻٴʾˋʼˈˋˋʻˋـٴﹳייٴˋʻٴˈʼﾞʾʻـˎ(Gravity.END);
        });

        filterButton.setOnClickListener(v -> drawerLayout.ʻיʿˎٴٴﹳʼˊٴʻٴٴﹳٴᵔˋٴʾˊʾיʼˋיﾞᵢʼʿʻʼﹳʻˈˈˎʻˎˎﾞˋʼˈﾞʻיᵎʾﾞᐧᵢʻٴⁱⁱـˎʻⁱʼʻʼˑــˑˑٴᵢˎʼˊⁱٴᵔייˋˑיˎᵎיˋˊٴיʻˊˊˑˎˋיʽᵔᵢיˈʼ(Gravity.END));
    }

}
