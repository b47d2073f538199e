/*
 * Drawable item that Map's sort orders by its y value.
 */
package com.dralatec.group.map;

public interface Sortable {
	public abstract int getY();
	public abstract void draw();
}
