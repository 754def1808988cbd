package app.glide.listener;

import com.bumptech.glide.load.DataSource;

/**
 * Builds a result listener for a data source.
 */
public interface ListenerFactory {

    ResultListener createListener(DataSource dataSource, boolean isMainThread);
}
