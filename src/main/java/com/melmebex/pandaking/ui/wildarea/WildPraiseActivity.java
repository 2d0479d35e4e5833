/*
 * Shows the users who upvoted an item. setupView reads the serializable "upvotes" extra from the
 * starting intent, copies its entries into a local list and hands that list to a
 * WildPraisedAdapter on praisedLv.
 */
package com.melmebex.pandaking.ui.wildarea;

import android.widget.ListView;

import butterknife.Bind;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.adapter.WildPraisedAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.model.WildAreaDetailModel;

import java.util.ArrayList;
import java.util.Collection;

public class WildPraiseActivity extends PandaActivity {

    @Bind(R.id.praised_lv)
    ListView praisedLv;


    private ArrayList<WildAreaDetailModel.UpvotesBean> list = new ArrayList<>();

    @Override
    protected void onSetContentView() {

        setContentView(R.layout.activity_wild_praise);
    }


    @Override
    public void setupView() {
        super.setupView();

        // The extra is cast unchecked to a collection of UpvotesBean and must be present, because
        // addAll needs a non-null collection.
        list.addAll((Collection<WildAreaDetailModel.UpvotesBean>) (getIntent().getSerializableExtra("upvotes")));

        praisedLv.setAdapter(new WildPraisedAdapter(this, list));
    }

}
