/*
 * One x4.h_2 built with 1000000 is shared by every implementation, since interface fields are
 * static and final.
 */
package com.elvovia.ad.internal.movie.exoplayer;

public interface PlayerConfig {

    x4.h_2 bandwidthMeter = new x4.h_2(1000000);
}
