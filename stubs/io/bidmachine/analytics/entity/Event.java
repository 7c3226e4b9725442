// Stand-in for a BidMachine analytics event: the name of what happened (not served by any registry): only the members that the project's code calls.
package io.bidmachine.analytics.entity;

public class Event {
    public final String name;
    public Event(String name) { this.name = name; }
}
