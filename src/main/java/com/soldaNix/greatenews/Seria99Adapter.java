/*
 * Shows a list of Seria99Modal rows in a RecyclerView. onCreateViewHolder inflates one
 * list_serie_league card, and MyViewHolder looks up its views once. onBindViewHolder then copies
 * the model at the given position into those views and colours the card by row parity. The adapter
 * keeps the caller's list by reference, so changes to it appear only after the adapter is
 * notified.
 */
package com.soldaNix.greatenews;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.soldaNix.R;
import com.soldaNix.Seria99Modal;

import java.util.List;

public class Seria99Adapter extends RecyclerView.Adapter<Seria99Adapter.MyViewHolder> {

    Context context;

    List<Seria99Modal> serieList;

    public Seria99Adapter(Context context, List<Seria99Modal> serieList) {
        this.context = context;
        this.serieList = serieList;
    }

    @Override
    public Seria99Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout parameters from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_serie_league, parent, false);

        return new Seria99Adapter.MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(Seria99Adapter.MyViewHolder holder, int position) {
        holder.serieaImg1.setImageResource(serieList.get(position).getserieaImg1());
        holder.serieaImg2.setImageResource(serieList.get(position).getserieaImg2());
        holder.serieaTeam1.setText(serieList.get(position).getserieaName1());
        holder.serieaTeam2.setText(serieList.get(position).getserieaName2());
        holder.serieaTime.setText(serieList.get(position).getserieaTime());
        holder.seriea1.setText(serieList.get(position).getseriea1());
        holder.serieaDraw.setText(serieList.get(position).getserieaDraw());
        holder.seriea2.setText(serieList.get(position).getseriea2());

        // Rows alternate in colour: positions 0, 2 and 4 get #3A3A3A, and positions 1 and 3 get
        // #000000. Both branches set a colour, so a recycled holder never keeps its previous row's
        // background.
        if (position % 2 == 0) {
            holder.cardView.setCardBackgroundColor(Color.parseColor("#3A3A3A"));
        } else {
            holder.cardView.setCardBackgroundColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        return serieList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView serieaImg1, serieaImg2;
        public TextView serieaTeam1, serieaTeam2, serieaTime, seriea1, serieaDraw, seriea2;
        public CardView cardView;


        public MyViewHolder(View view) {
            super(view);

            // findViewById returns null for an id missing from list_serie_league; that would only
            // fail later, in onBindViewHolder.
            serieaImg1 = view.findViewById(R.id.serie_img1);
            serieaImg2 = view.findViewById(R.id.serie_img2);
            serieaTeam1 = view.findViewById(R.id.serie_name1);
            serieaTeam2 = view.findViewById(R.id.serie_name2);
            serieaTime = view.findViewById(R.id.tv_time);
            seriea1 = view.findViewById(R.id.seriea1);
            serieaDraw = view.findViewById(R.id.seriea_draw);
            seriea2 = view.findViewById(R.id.seriea2);
            cardView = view.findViewById(R.id.cardView);
        }
    }
}
