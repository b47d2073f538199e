package st;

/**
 * One recolouring for Bin: type 0 swaps originalColor for newColor, 1 swaps each of
 * originalColors for the same place in newColors, 2 paints the image in newColor.
 */
public class PalettedParam {
	public int type;
	public int originalColor, newColor;
	public int[] originalColors, newColors;

	/** A single-colour recolouring (type 2). */
	public PalettedParam(int newColor) {
		// Only type 2 is set here; the colour arrays stay null and originalColor stays 0.
		this.type = 2;
		this.newColor = newColor;
	}
}
