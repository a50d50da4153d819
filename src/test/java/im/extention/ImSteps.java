package im.extention;


import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;
import com.google.gson.JsonObject;

/** Steps that the IM and follow-list tests share. */
public final class ImSteps {
    private ImSteps() {
    }

    /** A new user who logged in, skipped registration and is on the main screen. */
    public static PhoneDriver newUserOnMain() {
        return PhoneDriver.newUserOnMain();
    }

    /** The broadcaster fromUserId sends the user a text message. */
    public static void text(String fromUserId, String text) {
        // A text message's content is a JSON object whose content field holds the text.
        JsonObject content = new JsonObject();
        content.addProperty("content", text);
        send(fromUserId, "RC:TxtMsg", content);
    }

    public static void send(String fromUserId, String objectName, JsonObject content) {
        JsonObject body = new JsonObject();
        body.addProperty("fromUserId", fromUserId);
        body.addProperty("objectName", objectName);
        // The content object goes in as a JSON string, not a nested object, so the server gets it
        // already encoded.
        body.addProperty("content", content.toString());
        StandIn.post("/control/im", body.toString());
    }
}
