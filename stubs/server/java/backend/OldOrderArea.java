package backend;

/** Backend stand-in area: the older screens' order and payment calls: order lists and details, pay signing (issue 17). */
public class OldOrderArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
    }
}
