package fr.pcsoft.wdjava.ui.style.degrade;

/** A gradient (a splash screen's background, a frame's fill). */
public interface IWDDegrade
{
}
