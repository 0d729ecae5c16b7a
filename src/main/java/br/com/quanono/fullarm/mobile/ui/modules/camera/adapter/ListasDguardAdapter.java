package br.com.quanono.fullarm.mobile.ui.modules.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import br.com.quanono.fullarm.mobile.databinding.ListItemDguardBinding;
import br.com.quanono.fullarm.mobile.modelo.camera.CameraDguard;
import br.com.quanono.fullarm.mobile.ui.modules.camera.viewholder.DguardViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Grid of the system's D-Guard cameras on the cameras screen. A tap on a tile is reported with its
 * position in the list. Written in Java so that the list is read both as {@code getCameras()} and
 * as the property {@code cameras} from Kotlin.
 */
public class ListasDguardAdapter extends RecyclerView.Adapter<DguardViewHolder> {

    @Nullable
    private final Context context;

    /**
     * An ArrayList, since the screen hands it on as is to the full-screen D-Guard activity.
     */
    private final ArrayList<CameraDguard> cameras = new ArrayList<>();

    private Function1<? super Integer, Unit> itemClick = position -> Unit.INSTANCE;

    public ListasDguardAdapter(@Nullable Context context) {
        this.context = context;
    }

    @NonNull
    public ArrayList<CameraDguard> getCameras() {
        return cameras;
    }

    public void setItemClick(@NonNull Function1<? super Integer, Unit> itemClick) {
        this.itemClick = itemClick;
    }

    public void updateList(@NonNull List<CameraDguard> cameras) {
        this.cameras.clear();
        this.cameras.addAll(cameras);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DguardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context != null ? context : parent.getContext());
        return new DguardViewHolder(ListItemDguardBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DguardViewHolder holder, int position) {
        // The listener is read at tap time, so one set after binding is used too.
        holder.bindView(cameras.get(position), clicked -> itemClick.invoke(clicked));
    }

    @Override
    public int getItemCount() {
        return cameras.size();
    }
}
