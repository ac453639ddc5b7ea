// Stand-in for the kelin mvvmlight library's Messenger (not served): an in-process message bus;
// recipients register actions under a token (and a message class), senders send by token, and
// unregistering a recipient drops all its registrations.
package com.kelin.mvvmlight.messenger;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class Messenger {
    private static final Messenger DEFAULT = new Messenger();

    private static final class Entry {
        final Object recipient;
        final Object token;
        final Class<?> type;
        final Action0 action0;
        final Action1<Object> action1;

        Entry(Object recipient, Object token, Class<?> type, Action0 action0, Action1<Object> action1) {
            this.recipient = recipient;
            this.token = token;
            this.type = type;
            this.action0 = action0;
            this.action1 = action1;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    public static Messenger getDefault() {
        return DEFAULT;
    }

    /** The action runs on every sendNoMsg with this token. */
    public synchronized void register(Object recipient, Object token, Action0 action) {
        entries.add(new Entry(recipient, token, null, action, null));
    }

    /** The action gets every message of this class sent with this token. */
    @SuppressWarnings("unchecked")
    public synchronized <T> void register(Object recipient, Object token, Class<T> tClass, Action1<T> action) {
        entries.add(new Entry(recipient, token, tClass, null, (Action1<Object>) (Action1<?>) action));
    }

    public void sendNoMsg(Object token) {
        for (Entry e : matching(token)) {
            if (e.action0 != null) e.action0.call();
        }
    }

    public void send(Object message, Object token) {
        for (Entry e : matching(token)) {
            if (e.action1 != null && e.type.isInstance(message)) e.action1.call(message);
        }
    }

    public synchronized void unregister(Object recipient) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).recipient == recipient) entries.remove(i);
        }
    }

    private synchronized List<Entry> matching(Object token) {
        List<Entry> out = new ArrayList<>();
        for (Entry e : entries) {
            if (token == null ? e.token == null : token.equals(e.token)) out.add(e);
        }
        return out;
    }
}
