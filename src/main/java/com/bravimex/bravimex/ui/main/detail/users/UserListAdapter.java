/*
 * RecyclerView adapter that shows each user as a row with a name, a circular avatar loaded through
 * Glide, and up to three network icons. It keeps the list it is given by reference and reads it
 * directly for the item count and binding, so the owner must notify the adapter after changing
 * that list. Each row's views come from a UserHolder bound by ButterKnife when the holder is
 * created.
 */
package com.bravimex.bravimex.ui.main.detail.users;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.User;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.glide.GlideRequests;

import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserHolder>
{
    private final GlideRequests glide;
    private final List<User> users;
    private LayoutInflater inflater;

    UserListAdapter(GlideRequests glide, List<User> users)
    {
        this.glide = glide;
        this.users = users;
    }

    @NonNull
    @Override
    public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Created once from the first parent's context and reused for every later row.
        if (inflater == null)
        {
            inflater = LayoutInflater.from(parent.getContext());
        }

        return new UserHolder(inflater.inflate(R.layout.pb_user_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserHolder holder, int position)
    {
        final User user = users.get(position);

        holder.name.setText(user.getFullName());
        // The player icon is both placeholder and error image, so a slow or failed avatar load
        // shows the same picture.
        glide.load(user.getPictureImage().getAvatar()).placeholder(R.drawable.ic_player).error(R.drawable.ic_player).circleCrop().into(holder.avatar);

        if(user.getNetworks() == null || user.getNetworks().isEmpty())
        {
            holder.sharesView.setVisibility(View.GONE);
        }
        else
        {
            holder.sharesView.setVisibility(View.VISIBLE);
            // Holders are recycled, so all three slots are hidden first; without this a row with
            // one network could keep the second and third icons of a previous user.
            holder.imgFirst.setVisibility(View.GONE);
            holder.imgSecond.setVisibility(View.GONE);
            holder.imgThird.setVisibility(View.GONE);
            List<Integer> shares = user.getNetworks();
            // Only the first three networks are shown: a user with five keeps positions 0 to 2 and
            // drops the rest.
            if(shares.size() > 3)
            {
                shares = shares.subList(0, 3);
            }
            for(int network : shares)
            {
                int networkRes = PBHelper.getShareDrawableRes(network);
                final int slot = shares.indexOf(network);
                // Position 0 fills the first image, 1 the second, and any other position the
                // third.
                if(slot == 0)
                {
                    holder.imgFirst.setImageResource(networkRes);
                    holder.imgFirst.setVisibility(View.VISIBLE);
                }
                else if(slot == 1)
                {
                    holder.imgSecond.setImageResource(networkRes);
                    holder.imgSecond.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.imgThird.setImageResource(networkRes);
                    holder.imgThird.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount()
    {
        return users.size();
    }

    /**
     * Binds its views in the constructor, so every field is set before onBindViewHolder uses the
     * holder.
     */
    static class UserHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.pb_user_avatar)
        ImageView avatar;

        @BindView(R.id.pb_user_name)
        TextView name;

        @BindView(R.id.pb_user_shares)
        View sharesView;

        @BindView(R.id.pb_user_shares_first)
        ImageView imgFirst;

        @BindView(R.id.pb_user_shares_second)
        ImageView imgSecond;

        @BindView(R.id.pb_user_shares_third)
        ImageView imgThird;

        UserHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
