// Stand-in for an Ogury SDK internal event (not served by any registry): only the members that the project's code calls.
package com.ogury.ad.internal;

public class z7_2 {

}
