// Stand-in for the kelin mvvmlight library's ReplyCommand (not served): a command a view runs,
// either an action without a value or a function of the value the view hands over.
package com.kelin.mvvmlight.command;

import rx.functions.Action0;
import rx.functions.Action1;

public class ReplyCommand<T> {
    private final Action0 execute0;
    private final Action1<T> execute1;

    public ReplyCommand(Action0 execute) {
        this.execute0 = execute;
        this.execute1 = null;
    }

    public ReplyCommand(Action1<T> execute) {
        this.execute0 = null;
        this.execute1 = execute;
    }

    /** Runs the action (a value-taking command gets null). */
    public void execute() {
        if (execute0 != null) execute0.call();
        else if (execute1 != null) execute1.call(null);
    }

    /** Runs the function with the value (an action-only command just runs). */
    public void execute(T parameter) {
        if (execute1 != null) execute1.call(parameter);
        else if (execute0 != null) execute0.call();
    }
}
