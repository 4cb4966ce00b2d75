/*
 * Stand-in for the maker's feedback server (not reachable, no registry serves a client): keeps
 * each entry it receives, in order, and logs it.
 */
package com.viterbi.basecore;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FeedbackService {
    private static final FeedbackService INSTANCE = new FeedbackService();
    private final List<String> received = new ArrayList<>();

    public static FeedbackService getInstance() {
        return INSTANCE;
    }

    public void submit(String content, String contact) {
        String entry = contact.isEmpty() ? content : content + " (" + contact + ")";
        received.add(entry);
        Log.i("FeedbackService", "received: " + entry);
    }

    public List<String> getReceived() {
        return received;
    }
}
