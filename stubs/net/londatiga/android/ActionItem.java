/*
 * Stand-in for ActionItem of the third-party QuickAction popup (not served here), written from its
 * callers: one item of the popup, with its action id, title and icon.
 */
package net.londatiga.android;

import android.graphics.drawable.Drawable;

public class ActionItem {
	final int actionId;
	final String title;
	final Drawable icon;

	public ActionItem(final int actionId, final String title,
			final Drawable icon) {
		this.actionId = actionId;
		this.title = title;
		this.icon = icon;
	}
}
