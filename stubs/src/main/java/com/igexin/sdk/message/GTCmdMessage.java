// Stand-in for the push SDK's command result message: written from this app's callers (a type only).
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {
}
