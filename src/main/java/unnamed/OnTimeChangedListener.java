/*
 * Single-method callback interface; onTimeChanged takes no arguments and returns nothing.
 */
package unnamed;

public interface OnTimeChangedListener {
  void onTimeChanged();
}
