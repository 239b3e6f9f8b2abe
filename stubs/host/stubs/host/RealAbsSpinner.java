/*
 * Part of the host stand-in: Robolectric's own AbsSpinner shadow calls the item-selected listener
 * synchronously from setSelection, which a device never does (a listener that selects its own
 * position then recurses without end). This empty shadow replaces it, so the framework's real
 * AbsSpinner code runs, as on a device. Named in src/test/resources/robolectric.properties.
 */
package stubs.host;

import android.widget.AbsSpinner;
import android.widget.SpinnerAdapter;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;

@Implements(AbsSpinner.class)
public class RealAbsSpinner extends ShadowAdapterView<SpinnerAdapter> {
}
