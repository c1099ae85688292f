package app.home;

import androidx.fragment.app.Fragment;
import app.auth.AdManager;
import app.auth.ConstantTable;

public class FilterFragment2 extends Fragment {

    /**
     * Reads ConstantTable.numberList as comma-separated ints; blank, non-numeric or
     * out-of-int-range entries are skipped, so "3, x,,7" matches only 3 and 7.
     */
    private boolean containsNumber(int number) {
        String[] numbers = ConstantTable.numberList.split(",");

        for (String numStr : numbers) {
            numStr = numStr.trim();

            if (!numStr.isEmpty() && isNumeric(numStr)) {
                int num = Integer.parseInt(numStr);
                if (num == number) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True only when the whole string fits an int, so "2147483648" and "1.0" fail.
     */
    private boolean isNumeric(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Flags are independent, so several ad kinds may run, in order one to four, each for both
     * progressBar and nameText.
     */
    private void showDialogs() {
        if (ConstantTable.adEnabledOne) {
            AdManager.showAdmobBanner(getActivity(), progressBar);
            AdManager.showAdmobBanner(getActivity(), nameText);
        }

        if (ConstantTable.adEnabledTwo) {
            AdManager.showAppLovinBanner(getActivity(), progressBar);
            AdManager.showAppLovinBanner(getActivity(), nameText);
        }
        if (ConstantTable.adEnabledThree) {
            AdManager.showZenvovelBanner(getActivity(), progressBar);
            AdManager.showZenvovelBanner(getActivity(), nameText);
        }
        if (ConstantTable.adEnabledFour) {
            AdManager.showUnityBanner(getActivity(), progressBar);
            AdManager.showUnityBanner(getActivity(), nameText);
        }
    }
}
