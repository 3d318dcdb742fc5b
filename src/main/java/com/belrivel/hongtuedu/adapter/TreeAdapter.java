/*
 * Flattens an expandable MenuTree into the visible list that RecyclerView displays. Each row is
 * indented by the number of parent links above its node. A tap on a node with children either
 * inserts its direct children after it or removes all of its shown descendants. A tap on a leaf
 * opens LoginActivity when no uid is stored, otherwise ExaminationActivity. Expansion state lives
 * on the MenuTree nodes themselves, so isExpand has to agree with what is in visible.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.activity.ExaminationActivity;
import com.belrivel.hongtuedu.activity.LoginActivity;
import com.belrivel.hongtuedu.bean.MenuTree;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable category tree, indented by depth. Tapping a node with children shows or hides them;
 * tapping a leaf starts practice on that category (login first).
 */
public class TreeAdapter extends RecyclerView.Adapter<TreeAdapter.ViewHolder> {

    private Context context;
    /**
     * The nodes currently shown, in display order.
     */
    private List<MenuTree> visible = new ArrayList<>();

    public TreeAdapter(Context context, List<MenuTree> trees) {
        this.context = context;
        // The given nodes are copied into visible, so later edits to trees are not seen; children
        // appear only through taps.
        visible.addAll(trees);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MenuTree node = visible.get(position);
        final boolean hasChild = node.getChild() != null && !node.getChild().isEmpty();
        int depth = 0;
        for (MenuTree p = node.getParent(); p != null; p = p.getParent()) {
            depth++;
        }
        // At density 2.0 pad is 32 px, so a root row gets 32 px of left padding, a child 64 and a
        // grandchild 96, with 16 px at top and bottom.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        holder.tvTitle.setPadding(pad * (depth + 1), pad / 2, pad, pad / 2);
        holder.tvTitle.setText(node.getTitle() + (hasChild ? (node.isExpand() ? "  ▾" : "  ▸") : ""));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live adapter position is read at tap time because rows inserted or removed
                // above this one shift it after the bind.
                int pos = holder.getAdapterPosition();
                if (!hasChild) {
                    if (TextUtils.isEmpty(MyApplication.UserPreferences.getUid())) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        // No examinationType extra: practice mode.
                        context.startActivity(new Intent(context, ExaminationActivity.class).putExtra("id", node.getId()));
                    }
                } else if (node.isExpand()) {
                    // Hide every shown descendant and collapse it too.
                    while (pos + 1 < visible.size() && isDescendant(visible.get(pos + 1), node)) {
                        visible.remove(pos + 1).setExpand(false);
                    }
                    node.setExpand(false);
                    notifyDataSetChanged();
                } else {
                    // Only direct children are inserted, and collapsing resets them, so deeper
                    // levels stay hidden until they are tapped.
                    visible.addAll(pos + 1, node.getChild());
                    node.setExpand(true);
                    notifyDataSetChanged();
                }
            }
        });
    }

    private static boolean isDescendant(MenuTree node, MenuTree ancestor) {
        for (MenuTree p = node.getParent(); p != null; p = p.getParent()) {
            if (p == ancestor) return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return visible.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
