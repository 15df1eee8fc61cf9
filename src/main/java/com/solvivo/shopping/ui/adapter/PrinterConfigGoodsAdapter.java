/*
 * Declares a class with no fields, methods or superclass beyond Object.
 */
package com.solvivo.shopping.ui.adapter;

public class PrinterConfigGoodsAdapter {
}
