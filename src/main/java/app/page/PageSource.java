/*
 * Contract for loading a list of pages and for resetting the source, both given a Context.
 */
package app.page;

import android.content.Context;

import java.util.List;

public interface PageSource {

    List<Page> loadPages(Context context);

    void reset(Context context);
}
