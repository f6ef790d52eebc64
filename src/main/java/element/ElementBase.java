package element;

public class ElementBase {
}
