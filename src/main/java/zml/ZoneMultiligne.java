package zml;

/**
 * A multiline zone: a control whose rows each hold controls and take their own height; the
 * controls in a row are told that height (BorderedView.adapterHauteurPourZML).
 */
public interface ZoneMultiligne
{
}
