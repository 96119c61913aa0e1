/*
 * Adds nothing to BaseInterface and only gives it a separate type.
 */
package com.jalbenex.soku.interface1;

public interface ListFoodInterface extends BaseInterface {
}
