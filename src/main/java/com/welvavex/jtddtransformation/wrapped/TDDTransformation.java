/*
 * Declares an empty public class with no fields or methods.
 */
package com.welvavex.jtddtransformation.wrapped;

public class TDDTransformation {

}
