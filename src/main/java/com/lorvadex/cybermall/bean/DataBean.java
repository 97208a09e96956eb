/*
 * Declares an empty class; same-named nested DataBean classes are separate types.
 */
package com.lorvadex.cybermall.bean;

public class DataBean {}
