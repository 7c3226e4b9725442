/*
 * Provides two shared ThreadPoolSpec values, built at class load with arguments 4 and 5.
 */
package app.ads4;

import pools.ThreadPoolSpec;

public abstract class ThreadPools {
  public static final ThreadPoolSpec smallPool = new ThreadPoolSpec(4);

  public static final ThreadPoolSpec largePool = new ThreadPoolSpec(5);
}
