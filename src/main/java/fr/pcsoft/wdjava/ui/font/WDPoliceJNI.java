package fr.pcsoft.wdjava.ui.font;

import font.FontSpec;

/** A font described by the runtime's native side: its size is in scaled pixels (StaticFont.applyToPaint). */
public abstract class WDPoliceJNI implements FontSpec
{
}
