/*
 * showFullText puts the title and body into the arguments of a new FullTextFragment and shows it
 * under the tag "full_text". onCreateDialog reads them back to build an AlertDialog with a single
 * OK button.
 */
package app.home;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Shows a text in full, above the screen, under its title. */
public class FragmentHelper {

    public static void showFullText(FragmentManager fragmentManager, String title, String body) {
        FullTextFragment fragment = new FullTextFragment();
        // Arguments survive recreation, so the dialog rebuilds with the same text after a
        // rotation, for example.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("body", body);
        fragment.setArguments(args);
        fragment.show(fragmentManager, "full_text");
    }

    public static class FullTextFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext())
                    .setTitle(requireArguments().getString("title"))
                    .setMessage(requireArguments().getString("body"))
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }
    }
}
