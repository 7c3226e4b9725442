// Stand-in for ironSource's ad info type (not served by any registry): only the members that the project's code calls.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
