/*
 * Feeds the horizontal shop strip inside SeedYxdpAdapter with a fixed three cards, each inflated
 * from seed_yxdp_item_view. The holder looks up the avatar, tag, credit, name, sales, evaluation
 * and service views. Binding writes nothing into them, so each card shows whatever the layout
 * itself defines.
 */
package com.melrivex.zgsc.adapter.seedlingSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.CreditViewLayout;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class SeedYxdpItemAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private String TAG = getClass().getSimpleName();
    Context context;
    public SeedYxdpItemAdapter(Context cx){
        this.context = cx;
    }

    /**
     * Returns 0 for position 0 and the position itself otherwise, giving types 0, 1 and 2 for the
     * three cards. onCreateViewHolder inflates the same layout for every type.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position){
            case 0:
                return 0;
        }
        return position;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View contentView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.seed_yxdp_item_view, viewGroup, false);
        return new ViewHolder(contentView);
    }

    /**
     * Left empty, so cards are displayed exactly as inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder viewHolder, int i) {
    }

    /**
     * Fixed at three regardless of any data.
     */
    @Override
    public int getItemCount() {
        return 3;
    }

    /**
     * Views are resolved by id once per holder, so a rebind does not repeat the lookups.
     */
    public static class ViewHolder extends RecyclerViewHolder {
        private CircleImageView avatarImage;
        private TextView tabText;
        private CreditViewLayout creditLayout;
        private TextView nameText;
        private TextView salesText;
        private TextView evaluateText;
        private TextView serviceText;
        public ViewHolder(@NonNull View view) {
            super(view);
            avatarImage = view.findViewById(R.id.dp_image);
            tabText = view.findViewById(R.id.dp_tab);
            creditLayout = view.findViewById(R.id.dp_credit);
            nameText = view.findViewById(R.id.dp_name);
            salesText = view.findViewById(R.id.dp_sales);
            evaluateText = view.findViewById(R.id.dp_evaluate);
            serviceText = view.findViewById(R.id.dp_service);
        }
    }
}
