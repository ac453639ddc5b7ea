package android.databinding;

/**
 * Observable base class that keeps its property change callbacks in a registry created on first use.
 */
public class BaseObservable implements Observable {
/**
 * Null until the first callback is added; transient, so it is left out when the object is
 * serialized.
 */
private transient PropertyChangeRegistry mCallbacks;


/**
 * Adds a new callback listener
 *
 * @param callback The callback to add
 */
@Override
public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    // Only add creates the registry; remove and both notify methods return early while it is still
    // null.
    synchronized (this) {
        if (mCallbacks == null) {
            mCallbacks = new PropertyChangeRegistry();
        }
    }
    mCallbacks.add(callback);
}

/**
 * Removes given listener from the listeners list. This call does nothing if no listener
 * was ever added.
 *
 * @param callback The callback to be removed
 */
@Override
public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    synchronized (this) {
        if (mCallbacks == null) {
            return;
        }
    }
    mCallbacks.remove(callback);
}

/**
 * Notifies listeners that all properties of this instance have changed.
 */
public void notifyChange() {
    synchronized (this) {
        if (mCallbacks == null) {
            return;
        }
    }
    // Field id 0 reports that every property changed.
    mCallbacks.notifyCallbacks(this, 0, null);
}

/**
 * Notifies listeners that a specific property has changed.
 *
 * @param fieldId The id of the changed property.
 */
public void notifyPropertyChanged(int fieldId) {
    synchronized (this) {
        if (mCallbacks == null) {
            return;
        }
    }
    mCallbacks.notifyCallbacks(this, fieldId, null);
}
}
