package input;

/** A control the user types into, that takes the focus (the first invalid one of a group is given it). */
public interface FocusableInput
{
}
