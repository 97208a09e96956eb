/*
 * Empty interface in the splash package; it declares no members.
 */
package com.lorvadex.cybermall.activity.splash;

public interface ISplash {
}
