/*
 * Declares a class with no members or behaviour of its own.
 */
package com.solvivo.shopping.widget.recyclerViewItem;

public class SpaceItemDecoration {
}
