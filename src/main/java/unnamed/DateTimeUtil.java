/*
 * Static helpers for registering a non-exported broadcast receiver, stepping a date-time back a
 * day and building fixed date formatting patterns.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public abstract class DateTimeUtil {
	/**
	 * RECEIVER_NOT_EXPORTED stops other apps from sending to the receiver; the result is a
	 * matching sticky intent or null.
	 */
	public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
		return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	public static OffsetDateTime minusOneDay(OffsetDateTime t) {
		return t.minusDays(1L);
	}

	public static DateTimeFormatter dayMonthYearFormatter(Locale l) {
		return DateTimeFormatter.ofPattern("dd MMM yyyy", l);
	}

	/**
	 * With no locale argument, this formatter uses the default locale.
	 */
	public static DateTimeFormatter minuteFormatter() {
		return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
	}

	public static DateTimeFormatter monthDayYearFormatter(Locale l) {
		return DateTimeFormatter.ofPattern("MMM dd, yyyy", l);
	}
}
