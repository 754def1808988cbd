package compat;

import androidx.core.app.NotificationCompat;

/** Stands in for androidx NotificationCompat.BigTextStyle under the name compat.BigTextStyle. */
public class BigTextStyle extends NotificationCompat.BigTextStyle {
}
