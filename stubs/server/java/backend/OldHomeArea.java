package backend;

/** Backend stand-in area: the older screens' content calls: news and activities, tags and search, comments, knowledge base, adverts, medical guide (issue 14). */
public class OldHomeArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
    }
}
