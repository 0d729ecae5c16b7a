/*
 * Holds typed references to the views of the fragment_gravacoes layout. These are a
 * CoordinatorLayout root, image buttons, text views, an image view, a SeekBar, a ConstraintLayout
 * and a StyledPlayerView. inflate creates the layout and hands its root to bind. bind casts the
 * root, then looks up the other 13 views by ID in a fixed order and throws on the first absent
 * one. The finished object only exposes these references and adds no behavior of its own.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class FragmentGravacoesBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot. bind casts the given view to CoordinatorLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView: bind assigns the root here instead of searching for it. This
   * field and getRoot() always return one view.
   */
  @NonNull
  public final CoordinatorLayout fragmentGravacoes;

  @NonNull
  public final AppCompatImageButton fragmentGravacoesDataImageButton;

  @NonNull
  public final TextView fragmentGravacoesDataInicialMensagem;

  @NonNull
  public final AppCompatTextView fragmentGravacoesDataTextView;

  @NonNull
  public final AppCompatTextView fragmentGravacoesDescricaoTextView;

  @NonNull
  public final AppCompatImageButton fragmentGravacoesHoraImageButton;

  @NonNull
  public final TextView fragmentGravacoesHoraTextView;

  @NonNull
  public final TextView fragmentGravacoesHorarioInicialMensagem;

  @NonNull
  public final ImageView fragmentGravacoesImageView;

  @NonNull
  public final TextView fragmentGravacoesMinutoGravacaoTextView;

  @NonNull
  public final TextView fragmentGravacoesMinutoMaximoTextView;

  @NonNull
  public final SeekBar fragmentGravacoesMinutoSeekBar;

  @NonNull
  public final ConstraintLayout fragmentGravacoesMinutosControler;

  /**
   * This class attaches no player to the view; it only hands out the reference.
   */
  @NonNull
  public final StyledPlayerView fragmentGravacoesVideoPlayerView;

  /**
   * Stores the references in the order bind collects them. Any added view needs a field, a
   * parameter, an assignment and an argument in bind.
   */
  private FragmentGravacoesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fragmentGravacoes,
      @NonNull AppCompatImageButton fragmentGravacoesDataImageButton,
      @NonNull TextView fragmentGravacoesDataInicialMensagem,
      @NonNull AppCompatTextView fragmentGravacoesDataTextView,
      @NonNull AppCompatTextView fragmentGravacoesDescricaoTextView,
      @NonNull AppCompatImageButton fragmentGravacoesHoraImageButton,
      @NonNull TextView fragmentGravacoesHoraTextView,
      @NonNull TextView fragmentGravacoesHorarioInicialMensagem,
      @NonNull ImageView fragmentGravacoesImageView,
      @NonNull TextView fragmentGravacoesMinutoGravacaoTextView,
      @NonNull TextView fragmentGravacoesMinutoMaximoTextView,
      @NonNull SeekBar fragmentGravacoesMinutoSeekBar,
      @NonNull ConstraintLayout fragmentGravacoesMinutosControler,
      @NonNull StyledPlayerView fragmentGravacoesVideoPlayerView) {
    this.rootView = rootView;
    this.fragmentGravacoes = fragmentGravacoes;
    this.fragmentGravacoesDataImageButton = fragmentGravacoesDataImageButton;
    this.fragmentGravacoesDataInicialMensagem = fragmentGravacoesDataInicialMensagem;
    this.fragmentGravacoesDataTextView = fragmentGravacoesDataTextView;
    this.fragmentGravacoesDescricaoTextView = fragmentGravacoesDescricaoTextView;
    this.fragmentGravacoesHoraImageButton = fragmentGravacoesHoraImageButton;
    this.fragmentGravacoesHoraTextView = fragmentGravacoesHoraTextView;
    this.fragmentGravacoesHorarioInicialMensagem = fragmentGravacoesHorarioInicialMensagem;
    this.fragmentGravacoesImageView = fragmentGravacoesImageView;
    this.fragmentGravacoesMinutoGravacaoTextView = fragmentGravacoesMinutoGravacaoTextView;
    this.fragmentGravacoesMinutoMaximoTextView = fragmentGravacoesMinutoMaximoTextView;
    this.fragmentGravacoesMinutoSeekBar = fragmentGravacoesMinutoSeekBar;
    this.fragmentGravacoesMinutosControler = fragmentGravacoesMinutosControler;
    this.fragmentGravacoesVideoPlayerView = fragmentGravacoesVideoPlayerView;
  }

  /**
   * Returns the CoordinatorLayout type, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching. The root's layout_ attributes then have no
   * container to resolve against.
   */
  @NonNull
  public static FragmentGravacoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false to the inflater every time and adds the root by hand when asked. The
   * result is always the layout root that bind expects, never the parent.
   */
  @NonNull
  public static FragmentGravacoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gravacoes, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view of this layout. It checks 13 child IDs in order and returns
   * only if all of them exist under rootView.
   */
  @NonNull
  public static FragmentGravacoesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing ID, and falls
    // through to the error code below.
    missingId: {
      // No lookup happens here, because the root itself is this view. The cast runs first, so a
      // root of another type throws ClassCastException before any ID is checked.
      CoordinatorLayout fragmentGravacoes = (CoordinatorLayout) rootView;

      id = R.id.fragment_gravacoes_data_imageButton;
      // findChildViewById returns null when no view under rootView has the ID. A view of the wrong
      // class instead fails with ClassCastException on this typed assignment.
      AppCompatImageButton fragmentGravacoesDataImageButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGravacoesDataImageButton == null) {
        break missingId;
      }

      id = R.id.fragment_gravacoes_data_inicial_mensagem;
      TextView fragmentGravacoesDataInicialMensagem = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGravacoesDataInicialMensagem == null) {
        break missingId;
      }

      id = R.id.fragment_gravacoes_data_textView;
      AppCompatTextView fragmentGravacoesDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGravacoesDataTextView == null) {
        break missingId;
      }

      // The layout ID contains a double underscore that the field name does not. A rename must
      // change the XML ID and this line together.
      id = R.id.fragment_gravacoes__descricao_textView;
      AppCompatTextView fragmentGravacoesDescricaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGravacoesDescricaoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_gravacoes_hora_imageButton;
      AppCompatImageButton fragmentGravacoesHoraImageButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGravacoesHoraImageButton == null) {
        break missingId;
      }

      id = R.id.fragment_gravacoes_hora_textView;
      TextView fragmentGravacoesHoraTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGravacoesHoraTextView == null) {
        break missingId;
      }

      id = R.id.fragment_gravacoes_horario_inicial_mensagem;
      TextView fragmentGravacoesHorarioInicialMensagem = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGravacoesHorarioInicialMensagem == null) {
        break missingId;
      }

      id = R.id.fragment_gravacoes_imageView;
      ImageView fragmentGravacoesImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGravacoesImageView == null) {
        break missingId;
      }

      id = R.id.fragment_gravacoes_minuto_gravacao_textView;
      TextView fragmentGravacoesMinutoGravacaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGravacoesMinutoGravacaoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_gravacoes_minuto_maximo_textView;
      TextView fragmentGravacoesMinutoMaximoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGravacoesMinutoMaximoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_gravacoes_minuto_seekBar;
      SeekBar fragmentGravacoesMinutoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGravacoesMinutoSeekBar == null) {
        break missingId;
      }

      id = R.id.fragment_gravacoes_minutos_controler;
      ConstraintLayout fragmentGravacoesMinutosControler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGravacoesMinutosControler == null) {
        break missingId;
      }

      id = R.id.fragment_gravacoes_video_playerView;
      StyledPlayerView fragmentGravacoesVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGravacoesVideoPlayerView == null) {
        break missingId;
      }

      // rootView is cast again here. Both casts give the same object, which becomes both the
      // private root and fragmentGravacoes.
      return new FragmentGravacoesBinding((CoordinatorLayout) rootView, fragmentGravacoes,
          fragmentGravacoesDataImageButton, fragmentGravacoesDataInicialMensagem,
          fragmentGravacoesDataTextView, fragmentGravacoesDescricaoTextView,
          fragmentGravacoesHoraImageButton, fragmentGravacoesHoraTextView,
          fragmentGravacoesHorarioInicialMensagem, fragmentGravacoesImageView,
          fragmentGravacoesMinutoGravacaoTextView, fragmentGravacoesMinutoMaximoTextView,
          fragmentGravacoesMinutoSeekBar, fragmentGravacoesMinutosControler,
          fragmentGravacoesVideoPlayerView);
    }
    // Converts the numeric ID into its full resource name. A missing seek bar, for example, yields
    // the package name followed by :id/fragment_gravacoes_minuto_seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, naming only the first absent ID in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
