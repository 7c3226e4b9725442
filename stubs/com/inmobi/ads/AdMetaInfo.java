// Stand-in for the InMobi SDK's ad meta-info (not served by any registry): only the members that the project's code calls.
package com.inmobi.ads;

public class AdMetaInfo {

}
