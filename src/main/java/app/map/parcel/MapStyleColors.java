/*
 * Holds mutable style values for map drawing: five packed int colors with fixed defaults and a
 * fill alpha of 0.8, all public fields, with getters for the colors but none for fillAlpha.
 */
package app.map.parcel;

public class MapStyleColors {
    public int primaryColor = -16735735;
    public int accentColor = -35576;
    public int secondaryColor = -1441006;
    public int tertiaryColor = -7208950;
    public float fillAlpha = 0.8f;
    public int highlightColor = -1;

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public int getTertiaryColor() {
        return tertiaryColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getHighlightColor() {
        return highlightColor;
    }
}
