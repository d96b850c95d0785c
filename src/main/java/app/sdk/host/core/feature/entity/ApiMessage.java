package app.sdk.host.core.feature.entity;

import app.sdk.feed.data.net.base.ChartViewModel;

/** A content API answer that carries only ret, msg and req_id. */
public class ApiMessage extends ChartViewModel<Object> {
}
