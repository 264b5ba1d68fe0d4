/*
 * Feeds a mutable list of Result rows to a RecyclerView, shows one name per row and passes taps to
 * an optional listener. Callers replace or extend the list through removeAll and addAll, and each
 * of these redraws the whole list. Each holder reads the adapter's current list when tapped, so
 * the clicked position maps to whichever list is live at that moment.
 */
package com.brabetor.genetichealthconditions.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetor.genetichealthconditions.R;
import com.brabetor.genetichealthconditions.model.Result;

import java.util.Collection;
import java.util.List;

public class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ResultsVH> {
    Context context;
    List<Result> results;
    public interface OnResultSelectedListener{
        void onResultSelected(Result result);
    }

    OnResultSelectedListener onResultSelectedListener;

    public OnResultSelectedListener getOnResultSelectedListener() {
        return onResultSelectedListener;
    }

    public void setOnResultSelectedListener(OnResultSelectedListener onResultSelectedListener) {
        this.onResultSelectedListener = onResultSelectedListener;
    }

    public ResultsAdapter(Context context, List<Result> results) {
        this.context = context;
        // The list is held, not copied, so addAll and removeAll also change the list the caller
        // passed in.
        this.results = results;
    }

    public void addAll(Collection<Result> results){
        this.results.addAll(results);
        notifyDataSetChanged();
    }

    public void removeAll(){
        results.clear();
        notifyDataSetChanged();
    }

    @Override
    public ResultsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ResultsVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.results_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultsVH holder, int position) {
        Result result = results.get(position);
        // Show the first available name: condition, then gene, then chromosome
        String text = "";
        // If all three names are null, the row shows an empty string. The chromosome case adds a
        // leading space and a label, so "21" becomes " Chromosome 21".
        if(result.conditionName != null){
            text = result.conditionName;
        }else if(result.geneName != null){
            text = result.geneName;
        }else if(result.chromosomeName != null){
            text = " Chromosome " + result.chromosomeName;
        }
        holder.txtName.setText(text);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public class ResultsVH extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.txtResultName)
        TextView txtName;

        public ResultsVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped when no listener has been set.
            if(onResultSelectedListener != null){
                onResultSelectedListener.onResultSelected(results.get(getAdapterPosition()));
            }
        }
    }
}
