/*
 * Feeds a RecyclerView a mixed list of header entries and event rows. getItemViewType asks each
 * ListItem for its type, onCreateViewHolder inflates header_layout for 1 and row_item for 0, and
 * onBindViewHolder fills the matching holder, picking an icon from the event type code. A tap on a
 * row's icon or its text reports the row position through one listener that every adapter instance
 * shares.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.solicitacoes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.modelo.HeaderModel;
import br.com.quanono.fullarm.mobile.modelo.ListItem;
import br.com.quanono.fullarm.mobile.widgetandroid.interfaces.ItemClickListener;
import br.com.quanono.fullarm.mobile.widgetandroid.model.ModelEvento;

import java.util.ArrayList;

public class AdapterEventos extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ListItem> items;
    /**
     * The listener is static, so setting it on any adapter replaces it for all of them, and it
     * outlives the adapter that set it.
     */
    private static ItemClickListener itemClickListener;
    Context context;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        AdapterEventos.itemClickListener = itemClickListener;
    }

    public AdapterEventos(Context context, ArrayList<ListItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1 = header, 0 = item
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header_layout, parent, false);

            return new VHHeader(v);
        } else if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_item, parent, false);

            return new VHItem(v);
        }
        // Any type other than 0 or 1 ends here, so a new ListItem type needs its own layout branch
        // above.
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof VHHeader) {
            // The cast holds only if every item reporting type 1 is a HeaderModel; otherwise a
            // ClassCastException is thrown here.
            HeaderModel item = (HeaderModel) items.get(position);
            VHHeader VHheader = (VHHeader) holder;
            VHheader.txtHeader.setText(item.getName());
        } else if (holder instanceof VHItem) {
            ModelEvento itemTemp = (ModelEvento) items.get(position);
            VHItem viewHolder = (VHItem) holder;

            viewHolder.descricaoCena.setText(itemTemp.getDescricaoEvento());

            viewHolder.imagemCena.setBackgroundResource(R.color.branco);
            // This is the fallback icon. A type code not listed below, such as "2", keeps the
            // lifebuoy drawable, and a null code makes the String switch throw
            // NullPointerException.
            int icone = R.drawable.ic_boia_salva_vidas;

            switch (itemTemp.getTipoEvento()) {
                case "1":
                    icone = R.drawable.ic_boia_salva_vidas;
                    break;
                case "3":
                    icone = R.drawable.ic_fogo;
                    break;
                case "5":
                    icone = R.drawable.ic_primeiros_socorros;
                    break;
                case "6":
                    icone = R.drawable.ic_olho;
                    break;
            }

            viewHolder.imagemCena.setImageResource(icone);

            // position is the final value captured when the row was bound, so if items move
            // without a rebind, both listeners report the old index.
            viewHolder.imagemCena.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

            viewHolder.descricaoCena.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        // The item decides its own type, so the order of header and row objects in the list fully
        // decides the layout at each position.
        return items.get(position).getItemType();
    }

    class VHItem extends RecyclerView.ViewHolder {

        TextView descricaoCena;
        ImageButton imagemCena;

        public VHItem(View itemView) {
            super(itemView);
            this.descricaoCena = (TextView) itemView.findViewById(R.id.descricao_cena);
            this.imagemCena = (ImageButton) itemView.findViewById(R.id.image_cena);
        }
    }

    class VHHeader extends RecyclerView.ViewHolder {
        TextView txtHeader;

        public VHHeader(View itemView) {
            super(itemView);
            this.txtHeader = (TextView) itemView.findViewById(R.id.headerCena);
        }
    }
}
