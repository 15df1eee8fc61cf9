/*
 * Declares no fields of its own; only the two placeholder helpers of BaseBean are inherited.
 */
package com.solvivo.shopping.bean;

public class AuthCodeBean extends BaseBean {
}
