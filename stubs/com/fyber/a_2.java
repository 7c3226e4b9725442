// Stand-in for an internal three-field holder of the bundled networks' code (Fyber package, not served by any registry) that the Moloco crash handler is given as its config: it holds what it is given.
package com.fyber;

public class a_2 {
    public Object b;
    public Object c;
    public Object d;
}
