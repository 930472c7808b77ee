/*
 * Implementers expose a d0_2 identifier through k.
 */
package vc;

public interface c0_2<T> {
    d0_2 k();
}
