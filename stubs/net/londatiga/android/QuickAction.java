/*
 * Stand-in for QuickAction of the third-party QuickAction popup (not served here), written from its
 * callers: show(anchor) opens a popup menu listing the items' titles; a click calls onItemClick with
 * the item's position and action id, and closes the popup.
 */
package net.londatiga.android;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class QuickAction {
	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	private final Context context;
	private final List<ActionItem> actionItems = new ArrayList<ActionItem>();
	private OnActionItemClickListener listener;

	// the items are always listed vertically, whatever the orientation
	public QuickAction(final Context context, final int orientation) {
		this.context = context;
	}

	public void addActionItem(final ActionItem action) {
		actionItems.add(action);
	}

	public void setOnActionItemClickListener(
			final OnActionItemClickListener listener) {
		this.listener = listener;
	}

	public void show(final View anchor) {
		final PopupMenu popup = new PopupMenu(context, anchor);
		// PopupMenu hides item icons by default, so unlike QuickAction's own popup these icons
		// usually don't appear.
		for (int i = 0; i < actionItems.size(); i++)
			popup.getMenu()
					.add(0, actionItems.get(i).actionId, i,
							actionItems.get(i).title)
					.setIcon(actionItems.get(i).icon);
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(final MenuItem item) {
				if (listener != null)
					listener.onItemClick(QuickAction.this, item.getOrder(),
							item.getItemId());
				return true;
			}
		});
		popup.show();
	}
}
