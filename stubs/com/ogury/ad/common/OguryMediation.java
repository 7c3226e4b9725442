// Stand-in for the Ogury SDK's mediation info (not served by any registry): only the members that the project's code calls.
package com.ogury.ad.common;

public class OguryMediation {

}
