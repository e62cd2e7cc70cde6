package callback;

import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of new friend messages, by the friend's user id; dispatch hands a new message to
 * the listeners of its sender.
 */
public final class FriendMessageRegistry {

    public static final FriendMessageRegistry INSTANCE = new FriendMessageRegistry();

    private final Map<Integer, List<FriendMessageListener>> listeners = new ConcurrentHashMap<>();

    private FriendMessageRegistry() {
    }

    public void addListener(int friendUid, FriendMessageListener listener) {
        listeners.computeIfAbsent(friendUid, uid -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void removeListener(int friendUid, FriendMessageListener listener) {
        List<FriendMessageListener> list = listeners.get(friendUid);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void dispatch(FriendMessageEntity message) {
        List<FriendMessageListener> list = listeners.get(message.getSend_uid());
        if (list != null) {
            for (FriendMessageListener listener : list) {
                listener.onMessage(message);
            }
        }
    }
}
