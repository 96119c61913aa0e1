/*
 * Single removal-by-position callback, like IAddImageAdapterInterface but with its own method
 * name.
 */
package com.jalbenex.soku.interface1;

public interface IAddImageAdapterInterface1 {
    void removePositionImg1(int position);
}
