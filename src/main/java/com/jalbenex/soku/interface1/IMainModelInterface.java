/*
 * Declares no methods; it only extends NetInterface under a separate type.
 */
package com.jalbenex.soku.interface1;

public interface IMainModelInterface extends NetInterface{
}
