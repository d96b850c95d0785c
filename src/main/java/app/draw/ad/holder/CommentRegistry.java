package app.draw.ad.holder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The comments the reader has liked, by the group id of the item they belong to. */
public class CommentRegistry {
    private static final CommentRegistry INSTANCE = new CommentRegistry();
    private final Map<String, Map<String, Boolean>> diggs = new HashMap<>();

    public static CommentRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void setDigg(String groupId, String commentId, boolean digg) {
        Map<String, Boolean> group = diggs.get(groupId);
        if (group == null) {
            group = new LinkedHashMap<>();
            diggs.put(groupId, group);
        }
        group.put(commentId, digg);
    }

    /** The liked comments of the group, or none when it has no record. */
    public synchronized List<String> getDiggList(String groupId) {
        Map<String, Boolean> group = diggs.get(groupId);
        if (group == null) return null;
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, Boolean> e : group.entrySet()) {
            if (Boolean.TRUE.equals(e.getValue())) list.add(e.getKey());
        }
        return list;
    }
}
