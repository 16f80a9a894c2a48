/*
 * Displays a recipe's instruction steps in a RecyclerView, each step's text under an optional
 * section header. ListAdapter diffs submitted lists with the constructor's callback.
 * onBindViewHolder hands each step and its position to setData, which checks the previous step's
 * section to decide whether the header shows. No click handling is installed.
 */
package app.details.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolor.vegetarianrecipes.R;

import java.util.Objects;

import model.Instruction;

public final class InstructionAdapter extends ListAdapter<Instruction, RecyclerView.ViewHolder> {

    public final Context context;

    public InstructionAdapter(Context context) {
        super(new DiffUtil.ItemCallback<Instruction>() {
            @Override
            public boolean areItemsTheSame(@NonNull Instruction oldItem, @NonNull Instruction newItem) {
                return oldItem.id == newItem.id;
            }

            // Contents are compared on recipe name and text only, so a step whose section alone
            // changes does not count as changed and is not rebound.
            @Override
            public boolean areContentsTheSame(@NonNull Instruction oldItem, @NonNull Instruction newItem) {
                return Objects.equals(oldItem.recipeName, newItem.recipeName) && Objects.equals(oldItem.text, newItem.text);
            }
        });

        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recipe_instructions_custom_layout, parent, false);
        return new InstructionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Instruction instruction = getItem(position);

        ((InstructionViewHolder) holder).setData(instruction, position);
    }

    public final class InstructionViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder keeps no view fields; setData looks up each view by id on every bind.
         */
        public InstructionViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void setData(Instruction instruction, int position) {
            // the section header is only shown on the first step of a section
            String section = instruction.section;
            // Example: sections "Prep", "Prep", "Cook" show the header at positions 0 and 2 and
            // hide it at 1; the else branch makes it visible again on recycled holders.
            if(position > 0 && Objects.equals(section, getItem(position - 1).section)) {
                itemView.findViewById(R.id.instructionSection).setVisibility(View.GONE);
            }
            else itemView.findViewById(R.id.instructionSection).setVisibility(View.VISIBLE);

            // This is applied last so the generic labels "instruction" and "instructions" hide the
            // header even on the first step of their section.
            if("instruction".equals(section) || "instructions".equals(section)) itemView.findViewById(R.id.instructionSection).setVisibility(View.GONE);

            ((TextView) itemView.findViewById(R.id.instructionSection)).setText(section);
            ((TextView) itemView.findViewById(R.id.instructionsText)).setText(instruction.text);
        }
    }
}
