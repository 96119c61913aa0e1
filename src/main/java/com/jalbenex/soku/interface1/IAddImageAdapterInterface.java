/*
 * Single callback asking the implementer to remove the image at a position.
 */
package com.jalbenex.soku.interface1;

public interface IAddImageAdapterInterface {
    void removePositionImg(int position);
}
