package com.elrimex.sainte_rita_de_cascia;

/**
 * Base of the app's screens. Neuvaine already holds what they share: adsAdmob, the options menu
 * and the text-size menu.
 */
public abstract class Menu extends Neuvaine {
}
