package com.brivolin.insider.library.operation;

import com.brivolin.insider.debug.log.DpsLog;
import com.brivolin.insider.debug.log.DpsLogCategory;
import com.brivolin.insider.model.Folio;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

/**
 * A unit of work run on the graph's ScheduledExecutorService. An operation that changes the state
 * of the folio owning it is that folio's current state-changing operation while it runs.
 */
public abstract class Operation<T> {

    @Inject ScheduledExecutorService _executor;

    /** Passed with the model changes this operation makes. */
    protected final Object _key = new Object();

    private final boolean _changesState;
    private Object _owner;
    private volatile boolean _cancelled = false;
    private volatile Future<?> _future;

    protected Operation(boolean changesState) {
        _changesState = changesState;
    }

    /** Called once the operation's fields are injected, before it starts. */
    public void postConstruct() {
    }

    public void setOwner(Object owner) {
        _owner = owner;
    }

    protected abstract void doWork() throws Throwable;

    public void start() {
        if (_changesState && _owner instanceof Folio) {
            ((Folio) _owner).setCurrentStateChangingOperation(this);
        }
        _future = _executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!_cancelled) {
                        doWork();
                    }
                } catch (Throwable throwable) {
                    DpsLog.e(DpsLogCategory.OPERATION, throwable, "%s failed", Operation.this.getClass().getSimpleName());
                } finally {
                    releaseOwner();
                }
            }
        });
    }

    public void cancel() {
        _cancelled = true;
        Future<?> future = _future;
        if (future != null && future.cancel(true)) {
            releaseOwner();
        }
    }

    public boolean isCancelled() {
        return _cancelled;
    }

    private void releaseOwner() {
        if (_owner instanceof Folio && ((Folio) _owner).getCurrentStateChangingOperation() == this) {
            ((Folio) _owner).setCurrentStateChangingOperation(null);
        }
    }
}
