/*
 * Opens an article from a news list row: the listener is bound with its adapter and article, and a
 * click passes the adapter's enclosing fragment and that article to NewsFragment.showArticle.
 */
package app.ui.handlers;

import android.view.View;

import id.karaoke.singing.data.models.Article;
import id.karaoke.singing.fragments.NewsFragment;

public final class ArticleClickListener implements View.OnClickListener {
  public final NewsFragment.ArticleAdapter holder;
  public final Article article;

  public ArticleClickListener(NewsFragment.ArticleAdapter holder, Article article) {
    this.holder = holder;
    this.article = article;
  }

  @Override
  public final void onClick(View view) {
    NewsFragment.showArticle(holder.this$0, article);
  }
}
