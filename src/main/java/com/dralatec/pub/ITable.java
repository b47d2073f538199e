package com.dralatec.pub;

/**
 * Draws one cell of a Table; the table's owner hands in the implementation.
 */
public interface ITable {
	/**
	 * The cell's box is x, y, w, h; row and col place it in the table.
	 */
	public void drawCell(int x, int y, int w, int h, int row, int col, boolean selected, int tableID, int data);
}
