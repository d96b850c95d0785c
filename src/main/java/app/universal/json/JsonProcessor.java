package app.universal.json;

import org.json.JSONObject;

/**
 * 对上报的 json 进行处理
 */
public interface JsonProcessor {
    /**
     * @param extendedFields 待处理的 json
     * @return 处理后的 json
     */
    JSONObject process(JSONObject extendedFields);
}
