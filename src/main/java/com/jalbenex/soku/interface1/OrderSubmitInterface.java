/*
 * Only extends BaseInterface and adds no members of its own.
 */
package com.jalbenex.soku.interface1;

public interface OrderSubmitInterface extends BaseInterface {
}
