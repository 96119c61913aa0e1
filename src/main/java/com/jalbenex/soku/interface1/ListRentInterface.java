/*
 * Only extends BaseInterface and declares no further methods.
 */
package com.jalbenex.soku.interface1;

public interface ListRentInterface extends BaseInterface {
}
