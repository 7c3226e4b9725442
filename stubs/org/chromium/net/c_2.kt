// Stand-in for org.chromium.net.c_2, an R8 name inside cronet that no cronet release holds: the
// interface that app.ads4.ValueAdapter implements. None of its members is called through it.
package org.chromium.net

interface c_2
