/*
 * Feeds a RecyclerView with a mixed list of ListItem entries, where each entry's getItemType picks
 * the row: 1 inflates a header row showing a HeaderModel name, 0 inflates a shortcut row showing a
 * ShortcutWidgetItem description, a background drawn from its colour string and an icon, both
 * mapped through ThemeHelperKt. getItemViewType feeds onCreateViewHolder, and the holder class it
 * builds then decides the cast in onBindViewHolder, so an item's type code must match its real
 * class. Taps on a shortcut's image or text report the bound position to a listener kept in a
 * static field.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.atalhos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.constantes.ThemeHelperKt;
import br.com.quanono.fullarm.mobile.modelo.HeaderModel;
import br.com.quanono.fullarm.mobile.modelo.ListItem;
import br.com.quanono.fullarm.mobile.widgetandroid.atalhos.model.ShortcutWidgetItem;
import br.com.quanono.fullarm.mobile.widgetandroid.interfaces.ItemClickListener;

import java.util.ArrayList;

public class WidgetAtalhoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, as given to the constructor; changes the caller makes to this list show
     * up only once the RecyclerView is notified.
     */
    private ArrayList<ListItem> items;
    /**
     * Static, so the last listener set through any WidgetAtalhoAdapter is the one every instance
     * calls; until one is set it is null and taps are ignored.
     */
    private static ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        WidgetAtalhoAdapter.itemClickListener = itemClickListener;
    }
    Context context;

    public WidgetAtalhoAdapter(Context context, ArrayList<ListItem> items){
        this.items = items;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // 1 = header, 0 = shortcut item
        if (viewType == 1) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_layout, parent, false);
            holder = new VHHeader(item);
        } else if (viewType == 0) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_atalho, parent, false);
            holder = new VHItem(item);
        } else {
            // Any type code other than 0 or 1 fails fast here, e.g. an item whose getItemType
            // returns 2 throws as soon as its row is created.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

    return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof VHHeader) {
            // The cast relies on the item at a header position being a HeaderModel; a class that
            // returns 1 from getItemType without being one throws ClassCastException here.
            HeaderModel header = (HeaderModel) items.get(position);
            VHHeader headerHolder = (VHHeader) holder;
            headerHolder.txtHeader.setText(header.getName());
        } else if (holder instanceof VHItem) {
            // Same contract for type 0: the item at this position must be a ShortcutWidgetItem.
            ShortcutWidgetItem item = (ShortcutWidgetItem) items.get(position);
            VHItem vhItem = (VHItem) holder;
            vhItem.descricaoCena.setText(item.getDescription());
            String intColor = item.getShortcutColor();
            // The colour string is not applied as a colour directly; ThemeHelperKt maps it to a
            // drawable resource id used as the button background.
            vhItem.imagemCena.setBackgroundResource(ThemeHelperKt.getBackgroundDrawableColor(intColor));
            vhItem.imagemCena.setImageResource(ThemeHelperKt.getIconDrawableRes(item.getIcon()));
            // Both the image and the text report the position captured at bind time; the null
            // check lets rows be bound before any listener is set.
            vhItem.imagemCena.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
            vhItem.descricaoCena.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {

        // The type code comes from the item itself, so it must agree with the 0 and 1 mapping in
        // onCreateViewHolder.
        ListItem item = items.get(position);
        return item.getItemType();

    }


    class VHItem extends RecyclerView.ViewHolder {

        TextView descricaoCena;
        ImageButton imagemCena;


        public VHItem(View itemView) {
            super(itemView);
            // These ids must exist in item_widget_atalho, the layout inflated for type 0.
            descricaoCena = itemView.findViewById(R.id.widget_atalho_textView);
            imagemCena = itemView.findViewById(R.id.widget_atalho_imageButton);
        }

    }


    class VHHeader extends RecyclerView.ViewHolder {
        TextView txtHeader;

        public VHHeader(View itemView) {
            super(itemView);
            // headerCena must exist in header_layout, the layout inflated for type 1.
            txtHeader = itemView.findViewById(R.id.headerCena);
        }
    }
}
