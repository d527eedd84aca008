/*
 * Backs the ruler RecyclerView with one item per MesuringRule tick, each showing its value under a
 * tick mark. Ticks from minValue to maxValue get a white background; ticks outside are
 * transparent, so the ruler's own "off" background colour shows through, and their text is greyed.
 */
package com.allalio.dysport.controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.allalio.dysport.R;
import com.allalio.dysport.model.MesuringRule;

import java.util.List;

public class MeasuringRuleAdapter extends RecyclerView.Adapter<MeasuringRuleAdapter.RuleViewHolder> {

    private final Context context;
    private List<MesuringRule> dataList;
    private int minValue;
    /**
     * Highest value shown as in range; Integer.MAX_VALUE when no maximum is given.
     */
    private final int maxValue;

    /**
     * A ruler with no upper limit: every tick from minValue up is in range.
     */
    public MeasuringRuleAdapter(Context context, List<MesuringRule> dataList, int minValue) {
        this(context, dataList, minValue, Integer.MAX_VALUE);
    }

    public MeasuringRuleAdapter(Context context, List<MesuringRule> dataList, int minValue, int maxValue) {
        this.context = context;
        this.dataList = dataList;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void setDataList(List<MesuringRule> dataList) {
        this.dataList = dataList;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    /**
     * Index of the last tick whose value does not exceed the maximum; the last tick when there is
     * no maximum, and 0 for an empty list.
     */
    public int getMaximumValueIndex() {
        int index = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getValue() <= maxValue) {
                index = i;
            }
        }
        return index;
    }

    @NonNull
    @Override
    public RuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int itemWidth = context.getResources().getDimensionPixelSize(R.dimen.item_mesuring_rule_width);
        float density = context.getResources().getDisplayMetrics().density;

        FrameLayout itemView = new FrameLayout(context);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));

        View tick = new View(context);
        tick.setBackgroundColor(ContextCompat.getColor(context, R.color.colorText));
        itemView.addView(tick, new FrameLayout.LayoutParams(Math.max(1, Math.round(density)), Math.round(12 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        TextView textValue = new TextView(context);
        textValue.setId(R.id.text_value);
        textValue.setGravity(Gravity.CENTER);
        textValue.setTextSize(20);
        itemView.addView(textValue, new FrameLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        return new RuleViewHolder(itemView, textValue);
    }

    @Override
    public void onBindViewHolder(@NonNull RuleViewHolder holder, int position) {
        int value = dataList.get(position).getValue();
        boolean inRange = value >= minValue && value <= maxValue;

        holder.textValue.setText(String.valueOf(value));
        holder.textValue.setTextColor(ContextCompat.getColor(context, inRange ? R.color.colorText : R.color.colorTextDisable));
        holder.itemView.setBackgroundColor(inRange ? ContextCompat.getColor(context, R.color.white) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    static class RuleViewHolder extends RecyclerView.ViewHolder {
        final TextView textValue;

        RuleViewHolder(View itemView, TextView textValue) {
            super(itemView);
            this.textValue = textValue;
        }
    }
}
