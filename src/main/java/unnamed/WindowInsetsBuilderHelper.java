/*
 * Static one-line wrappers around android.view.WindowInsets.Builder, which needs API 29 or later.
 * Two create a builder, either empty or seeded from existing insets, and the rest set one kind of
 * inset or the display cutout each. Callers create a builder, apply setters, then build.
 */
package unnamed;

import android.graphics.Insets;
import android.view.DisplayCutout;
import android.view.WindowInsets;

public abstract class WindowInsetsBuilderHelper
{
	public static void setSystemGestureInsets(final WindowInsets.Builder builder, final Insets inset)
	{
		builder.setSystemGestureInsets(inset);
	}

	public static void setMandatorySystemGestureInsets(final WindowInsets.Builder builder,
			final Insets inset)
	{
		builder.setMandatorySystemGestureInsets(inset);
	}

	public static void setTappableElementInsets(final WindowInsets.Builder builder, final Insets inset)
	{
		builder.setTappableElementInsets(inset);
	}

	public static WindowInsets.Builder newBuilder()
	{
		return new WindowInsets.Builder();
	}

	/**
	 * Seeding from existing insets keeps every value the setters do not overwrite.
	 */
	public static WindowInsets.Builder newBuilderFrom(final WindowInsets insets)
	{
		return new WindowInsets.Builder(insets);
	}

	public static void setSystemWindowInsets(final WindowInsets.Builder builder, final Insets insets)
	{
		builder.setSystemWindowInsets(insets);
	}

	public static void setDisplayCutout(final WindowInsets.Builder builder, final DisplayCutout cutout)
	{
		builder.setDisplayCutout(cutout);
	}

	public static void setStableInsets(final WindowInsets.Builder builder, final Insets insets)
	{
		builder.setStableInsets(insets);
	}
}
