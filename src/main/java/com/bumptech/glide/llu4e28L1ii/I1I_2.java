package com.bumptech.glide.llu4e28L1ii;

/**
 * Implementations must supply all eight methods. The one comparison method takes another instance
 * of this interface.
 */
public interface I1I_2 {
    boolean ILil();

    boolean I丨L(I1I_2 other);

    void I丨iL();

    boolean L丨1丨1丨I();

    void clear();

    boolean isRunning();

    boolean l丨Li1LL();

    void pause();
}
