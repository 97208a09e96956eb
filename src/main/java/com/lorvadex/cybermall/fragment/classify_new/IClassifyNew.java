/*
 * Declares an interface with no members, so implementing it adds no obligations.
 */
package com.lorvadex.cybermall.fragment.classify_new;

public interface IClassifyNew {

}
