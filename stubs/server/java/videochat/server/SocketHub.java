// Stand-in for the app's servers: the Socket.IO endpoint (netty-socketio). App sockets connect with
// query token=<session token> and get "responseEvent" pushes {code:"200", command, commandId, data,
// timestamp}; they emit in-call chat as "messageEvent". IM sockets (the RongCloud stand-in) connect
// with token=<rong token>&im=1, get "imConnected" {userId} and "imMessage" pushes, and emit "imSend".
package videochat.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class SocketHub implements State.Push {
    private final SocketIOServer server;
    private final State state;

    SocketHub(State state, int port) {
        this.state = state;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setAuthorizationListener(data -> state.socketUser(data.getSingleUrlParam("token"),
                "1".equals(data.getSingleUrlParam("im"))) != null);
        server = new SocketIOServer(config);
        server.addConnectListener(this::connected);
        server.addEventListener("messageEvent", Map.class, (client, data, ack) -> {
            String userId = client.get("userId");
            if (userId != null && !isIm(client)) {
                state.userChat(userId, data);
            }
        });
        server.addEventListener("imSend", Map.class, (client, data, ack) -> {
            String userId = client.get("userId");
            if (userId == null || !isIm(client)) {
                return;
            }
            Object result;
            try {
                result = state.im(userId, string(data.get("targetId")), string(data.get("objectName")),
                        string(data.get("content")));
            } catch (State.ApiError e) {
                result = State.map("code", e.code, "msg", e.getMessage());
            }
            if (ack.isAckRequested()) {
                ack.sendAckData(result);
            }
        });
    }

    private static String string(Object value) {
        return value == null ? null : value.toString();
    }

    private static boolean isIm(SocketIOClient client) {
        return Boolean.TRUE.equals(client.get("im"));
    }

    private void connected(SocketIOClient client) {
        String token = client.getHandshakeData().getSingleUrlParam("token");
        boolean im = "1".equals(client.getHandshakeData().getSingleUrlParam("im"));
        String userId = state.socketUser(token, im);
        Map<String, Object> headers = new LinkedHashMap<>();
        client.getHandshakeData().getHttpHeaders().forEach(h -> headers.put(h.getKey().toLowerCase(), h.getValue()));
        state.logRequest(im ? "SOCKET-IM" : "SOCKET", client.getHandshakeData().getUrl(), headers);
        if (userId == null) {
            client.disconnect();
            return;
        }
        client.set("userId", userId);
        client.set("token", token);
        client.set("im", im);
        if (im) {
            client.sendEvent("imConnected", State.map("userId", userId));
        }
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    @Override
    public void command(String userId, String command, Map<String, Object> data) {
        Map<String, Object> message = State.map("code", "200", "command", command,
                "commandId", UUID.randomUUID().toString(), "data", data, "timestamp", System.currentTimeMillis());
        for (SocketIOClient client : server.getAllClients()) {
            if (userId.equals(client.get("userId")) && !isIm(client)) {
                client.sendEvent("responseEvent", message);
            }
        }
    }

    @Override
    public void im(String userId, Map<String, Object> message) {
        for (SocketIOClient client : server.getAllClients()) {
            if (userId.equals(client.get("userId")) && isIm(client)) {
                client.sendEvent("imMessage", message);
            }
        }
    }

    @Override
    public void dropToken(String token) {
        for (SocketIOClient client : server.getAllClients()) {
            if (token.equals(client.get("token")) && !isIm(client)) {
                client.disconnect();
            }
        }
    }
}
