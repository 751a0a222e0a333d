// Stand-in for Play Core's InstallStateUpdatedListener.
package installstate;

public interface InstallStateUpdatedListener {

    void onStateUpdate(Object state);
}
