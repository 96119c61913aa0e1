/*
 * Empty marker type with no methods, extended by many contracts here.
 */
package com.jalbenex.soku.interface1;

public interface BaseInterface {
}
