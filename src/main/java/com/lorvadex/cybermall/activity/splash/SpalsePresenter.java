/*
 * Empty splash-package class with no fields or methods.
 */
package com.lorvadex.cybermall.activity.splash;

public class SpalsePresenter {
}
