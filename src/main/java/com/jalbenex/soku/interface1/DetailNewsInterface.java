/*
 * Empty contract extending BaseInterface; it adds no methods of its own.
 */
package com.jalbenex.soku.interface1;

public interface DetailNewsInterface extends BaseInterface{
}
