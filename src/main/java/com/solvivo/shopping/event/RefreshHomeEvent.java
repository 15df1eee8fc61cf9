/*
 * A marker object with no fields, so only its type carries meaning.
 */
package com.solvivo.shopping.event;

public class RefreshHomeEvent {

    public RefreshHomeEvent() {
    }
}
