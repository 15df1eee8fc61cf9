/*
 * An unchecked exception with no fields, which ErrorHandler turns into code 1004 with its network
 * message.
 */
package com.solvivo.shopping.http;

public class NetworkDisconnectException extends RuntimeException {
}
