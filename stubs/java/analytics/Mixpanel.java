// Stand-in for the Mixpanel analytics client that Base.mixpanel holds (an analytics service): records and sends nothing.
package analytics;

import org.json.JSONObject;

public class Mixpanel {
    private final People people = new People();

    /** Tracks an event. */
    public void a(String event, JSONObject properties) {
        track(event, properties);
    }

    public void track(String event, JSONObject properties) {
    }

    /** Flushes the events tracked. */
    public void a() {
    }

    /** The profile of the user tracked. */
    public People c() {
        return people;
    }

    public static class People {
        /** Names the user. */
        public void a(String distinctId) {
        }

        /** Sets a profile property. */
        public void a(String property, Object value) {
        }

        /** Takes push messages for the user from the given sender. */
        public void b(String senderId) {
        }
    }
}
