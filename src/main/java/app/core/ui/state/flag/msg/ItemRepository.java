package app.core.ui.state.flag.msg;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import app.context.AppContext;
import app.core.util.ui.state.flag.chart.msg.FlagMessage;
import app.reader.shelf.chapter.repository.ChapterRepository;
import app.shop.model.Item;
import com.ginkgo.android.R;

/**
 * The tool grid's items: one a tool code of {@link FlagMessage} (the codes that the grid's view model dispatches),
 * titled with the code's message; the torch (511) shows its lit icon while the torch is on. Answers at once (no
 * suspension).
 */
public final class ItemRepository implements ChapterRepository {

    private static final int[] TYPES = {
            FlagMessage.CODE_101, FlagMessage.CODE_102, FlagMessage.CODE_104, FlagMessage.CODE_105,
            FlagMessage.CODE_107, FlagMessage.CODE_108, FlagMessage.CODE_111, FlagMessage.CODE_211,
            FlagMessage.CODE_311, FlagMessage.CODE_411, FlagMessage.CODE_511, FlagMessage.CODE_611,
            FlagMessage.CODE_711, FlagMessage.CODE_811
    };

    private List<Item> items;

    @Override
    public int resolveIndex(int slot) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == slot) return i;
        }
        return -1;
    }

    @Override
    public Object loadChapters(boolean forceRefresh, Continuation<? super List<Item>> continuation) {
        if (items == null || forceRefresh) {
            List<Item> list = new ArrayList<>();
            for (int type : TYPES) {
                int icon = type == FlagMessage.CODE_511 ? R.drawable.torchgrid_torch_on : R.drawable.torchgrid_tool;
                list.add(new Item(type, FlagMessage.INSTANCE.getMessage(type), iconLink(icon), 0L));
            }
            items = list;
        }
        return items;
    }

    /** The view model hands back the whole list after a tap; it is kept, so a later load shows its state. */
    @Override
    public Object deleteChapters(List<Item> list, Continuation<? super Boolean> continuation) {
        items = list;
        return Boolean.TRUE;
    }

    private static String iconLink(int drawableId) {
        return "android.resource://" + AppContext.getAppContext().getPackageName() + "/" + drawableId;
    }
}
