/*
 * A generic class with no members, parameterised by a subtype of itself.
 */
package com.solvivo.shopping.http;

public class BaseBodyRequest<R extends BaseBodyRequest> {
}
