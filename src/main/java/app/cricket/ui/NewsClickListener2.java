/*
 * Opens WebViewActivity for one news item, passing its link under the webUrl extra and starting
 * the activity from the owning adapter's context.
 */
package app.cricket.ui;

import android.content.Intent;
import android.view.View;

import com.belmeria.nepalcricket.Model.NewsModel;
import com.belmeria.nepalcricket.activity.WebViewActivity;

public class NewsClickListener2 implements View.OnClickListener {
    public final NewsModel news;
    public final NewsAdapter2 adapter;

    public NewsClickListener2(NewsAdapter2 adapter, NewsModel news) {
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        // No new-task flag is added, so this relies on the adapter's context being an Activity.
        Intent intent = new Intent(adapter.context, WebViewActivity.class);
        intent.putExtra("webUrl", news.getLink());
        adapter.context.startActivity(intent);

    }
}
