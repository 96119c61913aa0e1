/*
 * Has no members beyond those inherited from BaseInterface.
 */
package com.jalbenex.soku.interface1;

public interface ListNewsInterface extends BaseInterface {
}
