package callback;

import androidx.annotation.NonNull;

import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;

/**
 * Told of each new message from the friend it listens to.
 */
public interface FriendMessageListener {

    void onMessage(@NonNull FriendMessageEntity message);
}
