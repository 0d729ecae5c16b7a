/*
 * Shows a modal message dialog over an activity and closes that activity once the dialog is
 * answered or dismissed. showAlert posts the dialog build to the activity's UI thread, so it may
 * be called from a background thread.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.ContextThemeWrapper;

import br.com.quanono.fullarm.mobile.R;

public class Alert extends AsyncTask<String, Void, String> {

    private Activity activity;
    Context context;

    public Alert(Activity activity) {
        this.activity = activity;
    }

    public void showAlert(final String message) {

        this.activity.getBaseContext();
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The light Material dialog theme is wrapped around the activity, so the
                    // dialog's look does not depend on the activity's own theme.
                    context = new ContextThemeWrapper(activity, android.R.style.Theme_Material_Light_Dialog);
                    AlertDialog alertDialog = new AlertDialog.Builder(context)
                            .setTitle(activity.getString(R.string.app_name))
                            .setMessage(message)
                            .setCancelable(false)
                            .setIcon(R.mipmap.ic_launcher)
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    activity.finish();
                                }
                            }).show();
                    // This listener is registered after show(). Pressing ok also dismisses the
                    // dialog, so finish can be reached from both listeners.
                    alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            activity.finish();
                        }
                    });
                } catch (Exception ex) {
                    // If building or showing the dialog fails, the error is logged and the
                    // activity still closes, so the screen never stays open without its message.
                    Log.e("Alert", "" + ex);
                    activity.finish();
                }
            }
        });
    }

    @Override
    protected String doInBackground(String... args) {
        return null;
    }
}
