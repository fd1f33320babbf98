package backend;

/** Backend stand-in area: the new app's My tab: favourites, messages, family packages and their usage, the patient-card list (issue 11). */
public class MyTabArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
    }
}
