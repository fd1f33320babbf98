package backend;

/** Backend stand-in area: the older screens' shop, personal order, wallet and address calls (issue 18). */
public class OldShopArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
    }
}
