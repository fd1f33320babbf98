package backend;

/** Backend stand-in area: the older screens' hospital-card calls: card protocol, applying and binding, visit records, feedback, evaluation (issue 19). */
public class OldCardArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
    }
}
