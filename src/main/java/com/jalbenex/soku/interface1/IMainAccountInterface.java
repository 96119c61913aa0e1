/*
 * Empty interface with no methods and no parent interface.
 */
package com.jalbenex.soku.interface1;

public interface IMainAccountInterface {
}
