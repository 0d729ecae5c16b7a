package br.com.quanono.fullarm.mobile.widgetandroid.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * The one toast the widget screens show their messages with (translated texts from Tradutor),
 * long enough to read before the screen closes.
 */
public class ToastDefault {

    public void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
