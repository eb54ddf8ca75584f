/*
 * Shows menu entries as rows with an icon and a title, and marks an entry selected while it is
 * expanded.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylario.R;
import com.sylario.objects.MenuElement;
import com.brirenex.cavagrande.adapter.BaseArrayAdapter;
import com.brirenex.cavagrande.adapter.ViewHolder;

import java.util.ArrayList;

public class MenuAdapter extends BaseArrayAdapter {

    private int position = 0;

    public MenuAdapter(ArrayList<MenuElement> items) {
        super(items);
    }

    public static void bindViews(MenuViewHolder holder, View itemView) {
        holder.icon = (ImageView) itemView.findViewById(R.id.icon_img);
        holder.title = (TextView) itemView.findViewById(R.id.title_txt);
        holder.info = (TextView) itemView.findViewById(R.id.info);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.layout_menu_item;
    }

    /**
     * Every entry uses the same row type, 0.
     */
    protected int viewTypeOf(MenuElement item) {
        return 0;
    }

    @Override
    protected int typeOfItem(Object object) {
        return viewTypeOf((MenuElement) object);
    }



    @Override
    protected ViewHolder createHolder(View view, int type) {
        MenuViewHolder menu = new MenuViewHolder();
        bindViews(menu, view);

        ViewHolder holder = new ViewHolder();
        holder.viewType = getItemViewType(type);
        holder.view = menu;
        return holder;
    }


    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        MenuElement nav = (MenuElement) getItem(position);
        MenuViewHolder row = (MenuViewHolder) holder.view;

        // The selected state drives how the title and icon look for an expanded entry, and it is
        // set again on every bind of a recycled row.
        row.title.setSelected(nav.isExpanded());
        if (row.icon != null) row.icon.setSelected(nav.isExpanded());
        assert row.icon != null;
        // getId is used directly as the drawable resource id for the icon.
        row.icon.setImageResource(nav.getId());
        row.title.setText(nav.getTitle());
    }

}
