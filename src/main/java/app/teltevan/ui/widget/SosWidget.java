/*
 * Home-screen widget provider that points each widget instance's image at SafetyCheckActivity,
 * with the activate_sos action. onEnabled and onDisabled only check their context.
 */
package app.teltevan.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.nedze.R;
import app.teltevan.ui.safety_check.SafetyCheckActivity;

import rg.d_2;

public final class SosWidget extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        d_2.i(context, "context");
        d_2.i(appWidgetManager, "appWidgetManager");
        d_2.i(appWidgetIds, "appWidgetIds");
        // An empty id array updates nothing.
        for (int appWidgetId : appWidgetIds) {
            Intent intent = new Intent(context, SafetyCheckActivity.class);
            int defaultValue = SafetyCheckActivity.DEFAULT_VALUE;
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.sos_widget);
            intent.setAction("android.intent.action.activate_sos");
            // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, which starts the
            // activity in a fresh task.
            intent.setFlags(268468224);
            // Every widget uses request code 0 with the same intent, so they share one
            // PendingIntent. 201326592 is FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE, so each update
            // refreshes that shared PendingIntent and keeps it immutable.
            remoteViews.setOnClickPendingIntent(R.id.sos_widget_image, PendingIntent.getActivity(context, 0, intent, 201326592));
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    @Override
    public final void onDisabled(Context context) {
        d_2.i(context, "context");
    }

    @Override
    public final void onEnabled(Context context) {
        d_2.i(context, "context");
    }
}
