/*
 * Binds a LinearLayout-rooted layout into typed final fields: two image views, a ListView, two
 * text views and a ProgressBar. The inflate overloads feed bind, which finds each child by id and
 * either constructs the instance or throws naming the first id not found.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class AppWidgetTodosAtalhosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ListView listItemAtalho;

  @NonNull
  public final ImageView widgetAtalhoRefresh;

  @NonNull
  public final TextView widgetAtalhoTitle;

  @NonNull
  public final TextView widgetAtalhosSemAtalhos;

  @NonNull
  public final ProgressBar widgetProgressBar;

  private AppWidgetTodosAtalhosBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull ListView listItemAtalho, @NonNull ImageView widgetAtalhoRefresh,
      @NonNull TextView widgetAtalhoTitle, @NonNull TextView widgetAtalhosSemAtalhos,
      @NonNull ProgressBar widgetProgressBar) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.listItemAtalho = listItemAtalho;
    this.widgetAtalhoRefresh = widgetAtalhoRefresh;
    this.widgetAtalhoTitle = widgetAtalhoTitle;
    this.widgetAtalhosSemAtalhos = widgetAtalhosSemAtalhos;
    this.widgetProgressBar = widgetProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root exactly as passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static AppWidgetTodosAtalhosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are derived and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetTodosAtalhosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, the root is added to parent
    // afterwards, so bind gets the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.app_widget_todos_atalhos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetTodosAtalhosBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run from app_icon to widgetProgressBar, and the first null breaks out to the throw
    // with id still holding that lookup's id. Only one missing view is reported, even when several
    // are absent.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.list_item_atalho;
      ListView listItemAtalho = ViewBindings.findChildViewById(rootView, id);
      if (listItemAtalho == null) {
        break missingId;
      }

      id = R.id.widget_atalho_refresh;
      ImageView widgetAtalhoRefresh = ViewBindings.findChildViewById(rootView, id);
      if (widgetAtalhoRefresh == null) {
        break missingId;
      }

      id = R.id.widget_atalho_title;
      TextView widgetAtalhoTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetAtalhoTitle == null) {
        break missingId;
      }

      id = R.id.widget_atalhos_sem_atalhos;
      TextView widgetAtalhosSemAtalhos = ViewBindings.findChildViewById(rootView, id);
      if (widgetAtalhosSemAtalhos == null) {
        break missingId;
      }

      id = R.id.widgetProgressBar;
      ProgressBar widgetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetProgressBar == null) {
        break missingId;
      }

      // All six views were found; the cast makes a LinearLayout top view a requirement, and any
      // other root type throws ClassCastException.
      return new AppWidgetTodosAtalhosBinding((LinearLayout) rootView, appIcon, listItemAtalho,
          widgetAtalhoRefresh, widgetAtalhoTitle, widgetAtalhosSemAtalhos, widgetProgressBar);
    }
    // The resource name, not the integer id, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
