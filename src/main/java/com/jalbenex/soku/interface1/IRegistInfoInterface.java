/*
 * Declares no methods of its own; every member comes from BaseInterface.
 */
package com.jalbenex.soku.interface1;

public interface IRegistInfoInterface extends BaseInterface {
}
