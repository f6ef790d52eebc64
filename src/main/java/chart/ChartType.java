package chart;

import logging.Logger;

/**
 * Enumération des types de graphique disponibles.
 */
public enum ChartType {
  LINE,
  BAR,
  STACKED_BAR,
  PIE,
  DONUT,
  AREA,
  RADAR,
  PICTORIAL_PERCENTAGE,
  SCATTER;

  /**
   * Donne le type de graphique correspondant à un code numérique.
   * Un code inconnu est signalé et donne un graphique en secteurs.
   */
  public static final ChartType fromCode(int p_sType) {
    // Codes do not follow declaration order. An unknown code is reported through Logger.fail and
    // falls back to PIE instead of throwing.
    switch (p_sType) {
      case 25: {
        return RADAR;
      }
      case 1: {
        return BAR;
      }
      case 9: {
        return STACKED_BAR;
      }
      case 2: {
        return LINE;
      }
      case 5: {
        return SCATTER;
      }
      case 0: {
        return PIE;
      }
      case 23: {
        return DONUT;
      }
      case 24: {
        return AREA;
      }
      case 45: {
        return PICTORIAL_PERCENTAGE;
      }
      default: {
        Logger.fail("Type de graophe non supporté.");
        return PIE;
      }
    }
  }

  /**
   * Returns a new array in declaration order on each call, so a caller can change it without
   * affecting other callers.
   */
  public static ChartType[] all() {
    return new ChartType[]{
        LINE, BAR, STACKED_BAR, PIE, DONUT, AREA, RADAR, PICTORIAL_PERCENTAGE, SCATTER
    };
  }
}
