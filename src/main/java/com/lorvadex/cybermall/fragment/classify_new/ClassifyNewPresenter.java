/*
 * Declares a presenter class with no fields or methods.
 */
package com.lorvadex.cybermall.fragment.classify_new;

public class ClassifyNewPresenter {

}
