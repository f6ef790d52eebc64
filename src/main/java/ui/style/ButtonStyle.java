/*
 * Holds a frame for each button state (normal, hover, pressed, disabled) and a text color, built
 * with a fluent builder whose build step copies every builder field into a new style. Which
 * buttons it matches comes from the name filters in ComponentStyle, limited to WDBouton instances.
 * apply hands the whole style to the button's own override method, which reads these fields
 * through the getters.
 */
package ui.style;

import app.color.ColorValue;
import app.style.Frame;
import app.binding2.BorderedView;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

public class ButtonStyle extends ComponentStyle {

    public ButtonStyle(String... nameFilters) {
        super(nameFilters);
    }

    public Frame normalFrame;
    public Frame hoverFrame;
    public Frame pressedFrame;
    public Frame disabledFrame;

    public ColorValue textColor;

    public Frame getNormalFrame() {
        return normalFrame;
    }

    public Frame getHoverFrame() {
        return hoverFrame;
    }

    public ColorValue getTextColor() {
        return textColor;
    }

    public Frame getPressedFrame() {
        return pressedFrame;
    }

    public Frame getDisabledFrame() {
        return disabledFrame;
    }

    @Override
    public Class<?> getTargetClass() {
        return WDBouton.class;
    }

    /**
     * The cast relies on accepts having already confirmed a WDBouton; any other view passed here
     * makes the cast throw ClassCastException.
     */
    @Override
    public void apply(BorderedView container) { ((WDBouton) container).applyStyleOverride(this); }

    public static ButtonStyleBuilder defaultBuilder() {
        // A null array leaves the builder's names null, so setNames clears both filter arrays and
        // the built style accepts every WDBouton whatever its name.
        return new ButtonStyleBuilder((String[]) null);
    }

    public static ButtonStyleBuilder newBuilder(final String... nameFilters) {
        return new ButtonStyleBuilder(nameFilters);
    }
    public static class ButtonStyleBuilder extends ComponentStyleBuilder<ButtonStyle, ButtonStyleBuilder>
    {
        public Frame normalFrame;
        public Frame hoverFrame;
        public Frame pressedFrame;
        public Frame disabledFrame;
        public ColorValue textColor;

        public ButtonStyleBuilder(String... nameFilters) {
            super(nameFilters);
        }

        public ButtonStyleBuilder normalFrame(Frame normalFrame) {
            this.normalFrame = normalFrame;
            return self();
        }
        public ButtonStyleBuilder hoverFrame(Frame hoverFrame) {
            this.hoverFrame = hoverFrame;
            return self();
        }
        public ButtonStyleBuilder pressedFrame(Frame pressedFrame) {
            this.pressedFrame = pressedFrame;
            return self();
        }
        public ButtonStyleBuilder disabledFrame(Frame disabledFrame) {
            this.disabledFrame = disabledFrame;
            return self();
        }

        public ButtonStyleBuilder textColor(ColorValue textColor) {
            this.textColor = textColor;
            return self();
        }

        @Override
        public ButtonStyle build() {
            // Any state frame or color never set on the builder stays null in the built style.
            ButtonStyle buttonStyle = new ButtonStyle(names);
            buttonStyle.normalFrame = normalFrame;
            buttonStyle.hoverFrame = hoverFrame;
            buttonStyle.pressedFrame = pressedFrame;
            buttonStyle.disabledFrame = disabledFrame;
            buttonStyle.textColor = textColor;
            return buttonStyle;
        }
    }
}
