package display;

/**
 * A component that shows data (a table model is one).
 */
public interface DataComponent {
}
