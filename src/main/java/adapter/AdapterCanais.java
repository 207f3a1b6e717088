/*
 * Backs a RecyclerView with a list of channel names: onCreateViewHolder inflates adapter_canais
 * for each row, MyViewHolder keeps that row as a TextView, and onBindViewHolder writes the name at
 * the row's position into it. The list is kept by reference, so the count and the texts follow
 * whatever it holds whenever the RecyclerView asks.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvalio.tvabertabrasiltvonline.R;

import java.util.List;

/**
 * Shows each channel name in a row of its own, in the order of the list.
 */
public class AdapterCanais extends RecyclerView.Adapter<AdapterCanais.MyViewHolder> {

    private final List<String> canais;
    private final Context context;

    public AdapterCanais(List<String> canais, Context context) {
        this.canais = canais;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView, which adds and recycles rows itself.
        View itemLista = LayoutInflater.from(context).inflate(R.layout.adapter_canais, parent, false);
        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.nome.setText(canais.get(position));
    }

    @Override
    public int getItemCount() {
        return canais.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        final TextView nome;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The cast needs the root of adapter_canais to be a TextView itself; any other root
            // fails here.
            nome = (TextView) itemView;
        }
    }
}
