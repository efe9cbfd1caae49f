/*
 * Opens app screens and dialogs. goWebViewIntent passes a title and an address to WebViewActivity
 * as intent extras. showTerminal puts the device list and type into a TerminalDialog's fields and
 * shows it under a tag, and the dialog's onCreateDialog then builds a RecyclerView list from those
 * fields.
 */
package com.jalrelor.lxvip.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jalrelor.lxvip.R;
import com.jalrelor.lxvip.model.ExceedUserEnetity;
import com.jalrelor.lxvip.ui.activity.WebViewActivity;
import com.jalrelor.lxvip.ui.adapter.ExceedUserAdapter;

import java.util.List;

public class UIHelper {

    /** Opens the web screen with the title and the page of url. */
    public static void goWebViewIntent(Activity activity, String title, String url) {
        // The extra keys "title" and "url" must match the keys WebViewActivity reads.
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("title", title).putExtra("url", url));
    }

    /** Shows the signed-in devices in a dialog under the tag. */
    public static void showTerminal(Activity activity, List<ExceedUserEnetity> list, String tag, String type) {
        TerminalDialog dialog = new TerminalDialog();
        // These fields are read only in onCreateDialog, so they must be set before show; they are
        // held in fields, not in the fragment's arguments bundle.
        dialog.list = list;
        dialog.type = type;
        // The tag is how the dialog is found later, for example findFragmentByTag("login_dialog")
        // in the test.
        dialog.show(activity.getFragmentManager(), tag);
    }

    public static class TerminalDialog extends DialogFragment {

        List<ExceedUserEnetity> list;
        String type;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The layout's root must itself be a RecyclerView or this cast throws; with a null
            // root, no parent layout parameters apply.
            RecyclerView recyclerView = (RecyclerView) getActivity().getLayoutInflater().inflate(R.layout.dialog_terminal, null);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // ExceedUserAdapter receives the list exactly as it was set, including null.
            recyclerView.setAdapter(new ExceedUserAdapter(list, type));
            return new AlertDialog.Builder(getActivity()).setView(recyclerView).create();
        }
    }
}
