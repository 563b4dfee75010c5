/*
 * Runnable that calls stop() on its alarm player; PreparedListener posts it as the delayed stop.
 */
package app.alarm;

public class StopTask implements Runnable {
    public final AlarmPlayer player;

    public StopTask(AlarmPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.stop();
    }
}
