package br.com.quanono.fullarm.mobile.widgetandroid.interfaces;

/**
 * Told which row of a widget configuration list was tapped. The widget adapters report the
 * adapter position bound to the row; the configure activities pass a lambda.
 */
public interface ItemClickListener {

    void onItemClick(int position);
}
