package com.melmebex.pandaking.model;

/**
 * Search results: the same items (SearchFriendModel.ItemsBean is FansFriendModel.ItemsBean) plus
 * hasNextPage.
 */
public class SearchFriendModel extends FansFriendModel {

    private boolean hasNextPage;

    public boolean isHasNextPage() { return hasNextPage; }

    public void setHasNextPage(boolean hasNextPage) { this.hasNextPage = hasNextPage; }
}
