// Stand-in for the CainCamera fork's presenter base (core.framework).
package core.framework.common.presenter;

/** A presenter bound to its view, following the view's lifecycle. */
public abstract class BasePresenter<V> {
    private final V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
