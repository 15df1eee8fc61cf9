/*
 * Marker subtype of BaseBean; it adds no fields or methods.
 */
package com.solvivo.shopping.bean;

public class PackageAdminiBean extends BaseBean {
}
