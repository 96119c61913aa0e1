/*
 * Declares no members of its own and only extends BaseInterface.
 */
package com.jalbenex.soku.interface1;

public interface ListEventInerface extends BaseInterface{
}
