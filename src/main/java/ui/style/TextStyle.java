/*
 * Applies the own properties of a StyleInfo to views of a chosen class that pass the name filters.
 * Those properties are foreground and background colors, an inner frame and a font. When no class
 * is given it targets every BorderedView. apply sets only the properties that are present, so
 * anything missing leaves the view's current look as it is. The builder collects the properties,
 * the class and the names, then calls the constructor.
 */
package ui.style;

import android.view.View;
import android.widget.TextView;

import app.color.ColorValue;
import app.style.StyleInfo;
import app.style.Frame;
import app.binding2.BorderedView;
import font.StaticFont;

public class TextStyle extends ComponentStyle {

    public StyleInfo textProperties;
    public Class<? extends BorderedView> targetClass;

    public TextStyle(final StyleInfo textProperties, Class<? extends BorderedView> targetClass, String... names) {
        super(names);
        // The default keeps getTargetClass non-null, because accepts calls isInstance on it.
        this.targetClass = targetClass != null ? targetClass : BorderedView.class;
        this.textProperties = textProperties;
    }

    @Override
    public void apply(BorderedView container) {
        // With no properties the style matches views but changes nothing.
        if (textProperties != null) {
            // Null values are skipped, and so are colors that are the same object as
            // StyleInfo.DEFAULT_COLOR.
            ColorValue color = (ColorValue) textProperties.getOwnProperty(StyleInfo.PROP_FOREGROUND);
            if (color != null && color != StyleInfo.DEFAULT_COLOR) container.setTextColor(color);
            color = (ColorValue) textProperties.getOwnProperty(StyleInfo.PROP_BACKGROUND);
            if (color != null && color != StyleInfo.DEFAULT_COLOR) container.setBackgroundColor(color);
            // Reading own properties only means values held elsewhere are not applied here.
            Frame frame = (Frame) textProperties.getOwnProperty(StyleInfo.PROP_VIEW);
            // The frame is set as the container's inner frame.
            if (frame != null) container.setCadreInterne(frame);
            StaticFont font = (StaticFont) textProperties.getOwnProperty(StyleInfo.PROP_FONT);
            if (font != null) {
                // The font is applied only when the main component is a TextView. Other main views
                // keep their font.
                View view = container.getCompPrincipal();
                if (view instanceof TextView) font.applyToView((TextView) view);
            }
        }
    }

    @Override
    public Class<?> getTargetClass() {
        return targetClass;
    }

    public StyleInfo getTextProperties() {
        return textProperties;
    }

    public static class TextStyleBuilder extends ComponentStyleBuilder<TextStyle, TextStyleBuilder> {
        public StyleInfo textProperties;
        public Class<? extends BorderedView> targetClass;

        public TextStyleBuilder(String... names) {
            super(names);
        }

        public TextStyleBuilder textProperties(StyleInfo textProperties) {
            this.textProperties = textProperties;
            return self();
        }

        public TextStyleBuilder targetClass(Class<? extends BorderedView> targetClass) {
            this.targetClass = targetClass;
            return self();
        }

        @Override
        public TextStyle build() {
            return new TextStyle(textProperties,targetClass,names);
        }
    }
}
