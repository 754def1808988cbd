// Stands in for androidx.core.app.NotificationCompat.BigTextStyle under the name the recovery tool
// gave it (compat.BigTextStyle).
package compat;

import androidx.core.app.NotificationCompat;

public class BigTextStyle extends NotificationCompat.BigTextStyle {
}
