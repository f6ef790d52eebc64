package app.animation;

import android.widget.TextView;

import app.color.ColorValue;
import app.color.ColorCache;
import app.color.StandardColor;
import ui.Visitor;

/**
 * Gère l'animation de changement de couleur alternée du texte d'un widget.
 *
 * <p>
 * Le texte alterne entre sa couleur actuelle et une couleur d'accentuation.
 * </p>
 */
public class TextColorToggle extends MarqueeBase implements Visitor {

	// couleur de texte à appliquer pendant l'animation.
    public static final ColorValue DEFAULT_COLOR = StandardColor.TRANSPARENT;
    /**
     * The accent starts TRANSPARENT until setColor or visit replaces it.
     */
    public ColorValue color = DEFAULT_COLOR;
    // mémorise la couleur d'origine du texte
    public int originalColor;
    /** Set by Builder.withBlink; the alternation itself runs whenever the animation runs. */
    public boolean blink;

    /**
     * Constructeur principal.
     *
     * @param textView la cible de l'animation.
     */
    public TextColorToggle(final TextView textView) {
        super(textView);
    }

    /**
     * Bascule la couleur du texte entre la couleur d'accentuation et la couleur d'origine.
     *
     * @return false si le widget est désactivé.
     */
    @Override
    public boolean advance() {
        // A disabled widget stops the sequence without touching its color.
        if (!textView.isEnabled()) {
            return false;
        }
        final int currentColor = textView.getCurrentTextColor();
        // Each call flips the color. The original is captured only when the accent is not
        // displayed, so a color set by other code between ticks becomes the new original.
        if (currentColor == color.getArgb()) {
            textView.setTextColor(originalColor);
        } else {
        	originalColor = currentColor;
            textView.setTextColor(color.getArgb());
        }
        return true;
    }

    /**
     * Rétablit la couleur d'origine si la couleur d'accentuation est affichée.
     */
    @Override
    public void onStop() {
        // The color is restored only if the accent is showing. Stopping while the original color
        // is shown changes nothing.
        if (textView.getCurrentTextColor() == color.getArgb()) {
            textView.setTextColor(originalColor);
        }
    }

    /**
     * Vérifie que le widget permet le démarrage de l'animation.
     *
     * @return true si le widget est activé.
     */
    @Override
    public boolean prepare() {
        if (!textView.isEnabled()) {
            return false;
        }
        return true;
    }

    /**
     * Indique le délai d'attente entre les changements de couleurs.
     *
     * @return une valeur fixe de 300ms.
     */
    @Override
    public int getFrameDelay() {
        // The interval is fixed at 300 ms, so one full accent/original cycle takes 600 ms.
        return 300;
    }

    /**
     * Enablement is read from the TextView on each step instead of being stored here.
     */
    @Override
    public void setEnabled(final boolean enabled) {
    }

    @Override
    public void visit(final ColorCache context) {
        // The accent is replaced by whatever ColorCache.resolve returns for it.
        color = context.resolve(color);
    }
    
    /**
     * Retourne la couleur d'accentuation actuelle.
     *
     * @return {@link ColorValue} couleur d'accentuation.
     */
    public ColorValue getColor() {
        return color;
    }
    
    /**
     * Définit la couleur à appliquer pour le texte durant l'animation.
     *
     * @param color la couleur d'accentuation.
     */
    public void setColor(final ColorValue color) {
        this.color = color;
    }

    /**
     * Construit une animation de couleur de texte.
     */
    public static final class Builder  {
        
        /**
         * build returns this same instance, so with* calls made after build still change the built
         * object.
         */
        public TextColorToggle instance;
        
        public Builder(final TextView textView) {
            instance = new TextColorToggle(textView);
        }

        /**
         * Définit la durée de l'animation.
         *
         * @param duration la durée exprimée en millisecondes.
         * @return l'instance courante du Builder.
         */
        public Builder withTextColor(final int duration) {
            // Despite the method name, the argument is stored in customDelay.
            instance.customDelay = duration;
            return this;
        }
        
        /**
         * Définit la couleur d'accentuation du texte.
         *
         * @param color la couleur d'accentuation.
         * @return l'instance courante du Builder.
         */
        public Builder withColorScheme(final ColorValue color) {
            instance.setColor(color);
            return this;
        }
        
        /**
         * Détermine si le clignotement entre les couleurs doit être activé.
         *
         * @param blink true pour activer l'effet d'intermittence.
         * @return l'instance courante du {@link Builder}.
         */
        public Builder withBlink(final boolean blink) {
            instance.blink = blink;
            return this;
        }        
        
        public TextColorToggle build() {
            return instance;
        }
    }
    
}
