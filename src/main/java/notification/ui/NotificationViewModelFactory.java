package notification.ui;

import app.network.ApiService;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;

public final class NotificationViewModelFactory {

    private final ApiService api;
    public NotificationViewModelFactory(ApiService api) {
        this.api = api;
    }

    public final ApiService getApi() {
        return this.api;
    }

    /**
     * The lambda builds a new NotificationPagingSource on each call, all sharing this api.
     */
    public final Pager createPager() {
        // page size 15 and initial load size 15; the other config values keep their defaults
        return new Pager(
                new PagingConfig(15, 15, true, 15),
                null,
                () -> new NotificationPagingSource(getApi())
        );
    }
}
