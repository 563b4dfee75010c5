/*
 * Single-method callback receiving a BaseActivity.MenuItem2 event.
 */
package ui;

public interface EventListener {
    void onEvent(BaseActivity.MenuItem2 event);
}
