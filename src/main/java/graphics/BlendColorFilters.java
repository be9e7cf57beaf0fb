/*
 * Builds a BlendModeColorFilter that applies the given color with the given blend mode;
 * BlendModeColorFilter needs API level 29 or later.
 */
package graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public abstract class BlendColorFilters {
    public static BlendModeColorFilter create(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}
