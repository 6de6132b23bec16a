package JalraNia;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * A point in time read from "yyyy-MM-dd" or "yyyy-MM-dd'T'HH:mm:ss".
 */
class DateValue {
	private final Date date;
	private final TimeZone zone;

	private DateValue(Date date, TimeZone zone) {
		this.date = date;
		this.zone = zone;
	}

/**
 * @param timeRequired refuse a date without a time
 * @param utc read and write the time in UTC, else in the default time zone
 * @throws DataException when the text is no such date
 */
	static DateValue parse(String text, boolean timeRequired, boolean utc) throws DataException {

		TimeZone zone = utc ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault();
		// The pattern with a time is tried first, because the date-only pattern would also accept
		// a full timestamp and drop its time.
		String[] patterns = timeRequired ?
			new String[]{"yyyy-MM-dd'T'HH:mm:ss"} :
			new String[]{"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
		for (String pattern : patterns) {
			// A new format on each call, as SimpleDateFormat keeps state between uses.
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			format.setTimeZone(zone);
			// Not lenient, so month 13 or day 32 fails instead of rolling over.
			format.setLenient(false);
			try {
				return new DateValue(format.parse(text), zone);
			} catch (ParseException e) {
				// try the next pattern
			}
		}
		throw QueryErrors.unsupported("Not a date: " + text);
	}

	String format(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// Formats in the zone it was parsed with, so a UTC value prints in UTC.
		format.setTimeZone(zone);
		return format.format(date);
	}
}
