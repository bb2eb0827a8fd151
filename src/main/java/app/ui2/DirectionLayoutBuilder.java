/*
 * Sets a StaticLayout builder's text direction from the view's getTextDirectionHeuristic, looked
 * up by name through AutoSizeHelper.invokeOrDefault, with FIRSTSTRONG_LTR passed as the default.
 */
package app.ui2;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

/**
 * Applies the text view's direction heuristic to a layout builder.
 */
public class DirectionLayoutBuilder extends LayoutBuilderConfig {
    @Override
    public void configure(StaticLayout.Builder builder, TextView textView) {
        TextDirectionHeuristic textDir = (TextDirectionHeuristic) AutoSizeHelper.invokeOrDefault(
                textView,
                "getTextDirectionHeuristic",
                TextDirectionHeuristics.FIRSTSTRONG_LTR
        );
        builder.setTextDirection(textDir);
    }
}
