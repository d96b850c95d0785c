package app.feature.tab.listener;

public interface TabConfig {

}
