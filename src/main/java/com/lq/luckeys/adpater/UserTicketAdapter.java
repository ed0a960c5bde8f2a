/*
 * Shows each string of the array given to the constructor as one row, reusing rows through a
 * Holder in the view's tag. There is no setter, so the array stays fixed for the adapter's life,
 * and its length sets the row count.
 */
package com.lq.luckeys.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lq.luckeys.R;

/**
 * The user's bet codes, one per row.
 */
public class UserTicketAdapter extends BaseListAdapter {

	private Context context;
	private String[] mTickets;

	public UserTicketAdapter(Context context, String[] tickets) {
		this.context = context;
		this.mTickets = tickets;
	}

	@Override
	public int getCount() {
		return mTickets.length;
	}

	@Override
	public String getItem(int position) {
		// Position indexes the array directly, so row 0 shows tickets[0].
		return mTickets[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_user_ticket, parent, false);
			holder.tvTickets = (TextView) convertView.findViewById(R.id.tv_tickets);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.tvTickets.setText(getItem(position));
		return convertView;
	}

	public class Holder {
		private TextView tvTickets;
	}
}
