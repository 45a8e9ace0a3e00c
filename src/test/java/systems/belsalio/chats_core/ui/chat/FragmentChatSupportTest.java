/*
 * Checks the support chat against two local servers: the StandIn API server, through
 * MemberSession, and a ChatServer started once per run from its own seed file. The test signs in,
 * opens the chat from the More tab's menu, waits for the seeded history and the socket connection,
 * then sends a message and waits for its Sent status and the operator's reply. It then opens the
 * portal from a chat push and expects the reopened chat to list exactly the messages the server
 * holds. Chat bundles the activity, its fragment and the socket service, which the test builds and
 * destroys by hand.
 */
package systems.belsalio.chats_core.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.nfg.wpushkinsky.R;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import hammer.system.onsport.navigation.PortalActivity;
import stub.ChatServer;
import stub.MemberSession;
import stub.StandIn;
import systems.belsalio.chats_core.data.model.UIMessage;
import systems.belsalio.chats_core.data.socket.SocketService;

/** The support chat from the More tab and from a chat push, against the chat's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FragmentChatSupportTest {

    /** The chat's stand-in, started once: the app reads the chat's URLs once. */
    private static ChatServer chatServer;

    @Test
    public void aMemberChatsWithTheOperatorAndFindsTheExchangeWhenAPushReopensIt() throws IOException {
        // The member must be signed in before the portal opens, because the splash loads this
        // customer's profile.
        MemberSession.signIn("c-1001");
        if (chatServer == null) {
            chatServer = ChatServer.start(Paths.get("stubs/chat-seed.json"));
            // Set before the portal first opens, so the app picks up this server's address.
            System.setProperty("chat.base.url", chatServer.url());
        }
        PortalActivity portal = MemberSession.portal();
        MemberSession.tab(portal, R.id.navigation_more);

        Chat chat = open(portal);
        // Waits for both the seeded history and the socket connection, so the message below is
        // sent over a live connection.
        StandIn.await(() -> texts(chat.screen).contains("Yes, from 9:00 to 18:00 at every club of the chain.") && chat.connected());
        assertTrue(chat.connected());
        ((EditText) chat.activity.findViewById(R.id.chatsEtMessage)).setText("Can I bring a guest on Saturday?");
        chat.activity.findViewById(R.id.chatsIvSend).performClick();

        // Sent status alone is not enough: the wait also needs the operator's greeting, proving
        // the exchange went both ways.
        StandIn.await(() -> statusOf(chat.screen, "Can I bring a guest on Saturday?") == UIMessage.Status.Sent
                && texts(chat.screen).stream().anyMatch(text -> text.startsWith("Hello, Anna!")));
        assertEquals(UIMessage.Status.Sent, statusOf(chat.screen, "Can I bring a guest on Saturday?"));
        assertTrue(texts(chat.screen).contains("Operator Maria has joined the chat"));
        // Closing before the push opens a second chat leaves only one socket service running.
        chat.close();

        List<String> held = new ArrayList<>();
        // Snapshots the server's stored texts for this chat, in its order, as the history a
        // reopened screen must show.
        for (JsonElement message : chatServer.messages("chat-1001")) {
            held.add(message.getAsJsonObject().get("text").getAsString());
        }
        // A push about the chat (a chatLink), tapped, opens the main screen, which opens the chat.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), PortalActivity.class);
        // The push payload's link route is chatLink, which makes the portal start the chat
        // activity by itself.
        tap.putExtra("notificationData", "{\"noteId\":\"n-chat\",\"link\":{\"route\":\"chatLink\"}}");
        PortalActivity pushed = Robolectric.buildActivity(PortalActivity.class, tap).setup().get();
        Chat again = new Chat(MemberSession.next(pushed, ActivitySupport.class));
        // Equality of the lists means the same texts in the same order, with nothing duplicated or
        // left out.
        StandIn.await(() -> texts(again.screen).equals(held));
        assertEquals(held, texts(again.screen));
        assertEquals(UIMessage.Status.Sent, statusOf(again.screen, "Can I bring a guest on Saturday?"));
        again.close();
    }

    /** The chat screen and the socket service it starts, built as the system would. */
    private static final class Chat {
        final ActivitySupport activity;
        final FragmentChatSupport screen;
        final ServiceController<SocketService> socket;

        Chat(ActivitySupport activity) {
            this.activity = activity;
            this.screen = (FragmentChatSupport) activity.getSupportFragmentManager().findFragmentById(R.id.container);
            // The activity only asks the system to start the socket service. Robolectric records
            // the intent, and the service is built from it, then created and given a start command
            // with startId 1.
            this.socket = Robolectric.buildService(SocketService.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        }

        boolean connected() {
            // The presenter's LiveData can still be null before any connection state arrives;
            // comparing with Boolean.TRUE treats that as not connected.
            return Boolean.TRUE.equals(screen.getPresenter().getConnected().getValue());
        }

        /** Back: the screen closes and stops the socket service. */
        void close() {
            activity.findViewById(R.id.chatsIvBack).performClick();
            // Destroying the service closes its socket, so it does not outlive the screen.
            socket.destroy();
        }
    }

    /** The chat item of the More tab's menu opens the chat. */
    private static Chat open(PortalActivity portal) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // clickMenuItem returns false when the portal did not handle the item, which fails here
        // rather than later.
        assertTrue(shadowOf(portal).clickMenuItem(R.id.supportChat));
        return new Chat(MemberSession.next(portal, ActivitySupport.class));
    }

    private static List<String> texts(FragmentChatSupport screen) {
        List<String> texts = new ArrayList<>();
        // Texts in adapter order, which the tests compare with the server's order.
        for (UIMessage message : screen.messagesAdapter.getMessages()) {
            texts.add(message.getText());
        }
        return texts;
    }

    private static UIMessage.Status statusOf(FragmentChatSupport screen, String text) {
        for (UIMessage message : screen.messagesAdapter.getMessages()) {
            if (message.getText().equals(text)) {
                return message.getStatus();
            }
        }
        // No message has this text yet; callers compare the result to a status, so null only fails
        // the comparison.
        return null;
    }
}
