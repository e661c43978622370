/*
 * Predicate that tests each element against a stored parser and text through a static
 * TimeAgoParser helper: kind 0 takes String elements through a, and other kinds take Map.Entry
 * elements through f.
 */
package unnamed;

import java.util.Map;
import java.util.function.Predicate;

import org.schabi.newpipe.extractor.localization.TimeAgoParser;

public final class TimeAgoPredicate implements Predicate {
	private final int kind;
	private final TimeAgoParser parser;
	private final String text;

	public TimeAgoPredicate(TimeAgoParser parser, String text, int kind) {
		this.kind = kind;
		this.parser = parser;
		this.text = text;
	}

	@Override
	public final boolean test(Object payload) {
		switch (kind) {
		case 0:
			return TimeAgoParser.a(parser, text, (String) payload);
		default:
			return TimeAgoParser.f(parser, text, (Map.Entry) payload);
		}
	}

}
