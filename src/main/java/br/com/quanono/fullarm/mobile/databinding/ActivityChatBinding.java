/*
 * Binds the activity_chat layout to typed fields for ten of its child views, among them
 * RecordButton and RecordView from the record_view library. inflate builds the tree and hands it
 * to bind, which resolves each child by resource ID in declaration order and passes all of them to
 * the private constructor, so a returned binding never has a null field. If any child is absent,
 * binding stops at the first absent ID and throws, with that ID's resource name in the message.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton chatAnexoButton;

  @NonNull
  public final CardView chatBottomFinalizada;

  @NonNull
  public final ConstraintLayout chatBottomLayout;

  @NonNull
  public final AppCompatImageButton chatCameraButton;

  @NonNull
  public final AppCompatEditText chatEditText;

  @NonNull
  public final AppCompatImageButton chatEnviarButton;

  @NonNull
  public final ProgressBar chatProgress;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final RecordButton recordButton;

  /**
   * recordButton and recordView use IDs without the chat_ prefix that the other views share, so
   * renaming them in the layout means changing their lookups in bind as well.
   */
  @NonNull
  public final RecordView recordView;

  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton chatAnexoButton, @NonNull CardView chatBottomFinalizada,
      @NonNull ConstraintLayout chatBottomLayout, @NonNull AppCompatImageButton chatCameraButton,
      @NonNull AppCompatEditText chatEditText, @NonNull AppCompatImageButton chatEnviarButton,
      @NonNull ProgressBar chatProgress, @NonNull RecyclerView chatRecyclerView,
      @NonNull RecordButton recordButton, @NonNull RecordView recordView) {
    this.rootView = rootView;
    this.chatAnexoButton = chatAnexoButton;
    this.chatBottomFinalizada = chatBottomFinalizada;
    this.chatBottomLayout = chatBottomLayout;
    this.chatCameraButton = chatCameraButton;
    this.chatEditText = chatEditText;
    this.chatEnviarButton = chatEnviarButton;
    this.chatProgress = chatProgress;
    this.chatRecyclerView = chatRecyclerView;
    this.recordButton = recordButton;
    this.recordView = recordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookup order decides which ID is reported when several views are missing: only the first
    // null result is seen, because control leaves the block at once.
    missingId: {
      id = R.id.chat_anexo_button;
      AppCompatImageButton chatAnexoButton = ViewBindings.findChildViewById(rootView, id);
      if (chatAnexoButton == null) {
        break missingId;
      }

      id = R.id.chat_bottom_finalizada;
      CardView chatBottomFinalizada = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomFinalizada == null) {
        break missingId;
      }

      id = R.id.chat_bottom_layout;
      ConstraintLayout chatBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomLayout == null) {
        break missingId;
      }

      id = R.id.chat_camera_button;
      AppCompatImageButton chatCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (chatCameraButton == null) {
        break missingId;
      }

      // If chat_editText were absent, the four lookups above would already have succeeded, the
      // break below would leave id equal to R.id.chat_editText, and the exception would name that
      // ID.
      id = R.id.chat_editText;
      AppCompatEditText chatEditText = ViewBindings.findChildViewById(rootView, id);
      if (chatEditText == null) {
        break missingId;
      }

      id = R.id.chat_enviar_button;
      AppCompatImageButton chatEnviarButton = ViewBindings.findChildViewById(rootView, id);
      if (chatEnviarButton == null) {
        break missingId;
      }

      id = R.id.chat_progress;
      ProgressBar chatProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatProgress == null) {
        break missingId;
      }

      id = R.id.chat_recyclerView;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.record_button;
      RecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_view;
      RecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout matches getRoot's return type and throws ClassCastException
      // for any other root type.
      return new ActivityChatBinding((ConstraintLayout) rootView, chatAnexoButton,
          chatBottomFinalizada, chatBottomLayout, chatCameraButton, chatEditText, chatEnviarButton,
          chatProgress, chatRecyclerView, recordButton, recordView);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
