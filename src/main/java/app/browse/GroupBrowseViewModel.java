/*
 * Browse list view model for one portal group: it shows a single section built from the group,
 * titled with the group's current title, and answers URL-scheme browse requests by running
 * UrlSchemeBrowseWork on the default dispatcher.
 */
package app.browse;

import android.app.Application;

import app.editing.CoroutineLauncher;
import app.maphost.HandlerResult;
import app.maphost.PortalCallbacks;
import app.maphost.UrlResolver;
import app.offline2.PortalGroupItem;
import app.portal2.GroupSectionItem;
import kotlin.coroutines.Continuation;

public final class GroupBrowseViewModel extends BrowseListViewModel implements UrlResolver
{
    public GroupBrowseViewModel(final Application application, final PortalGroupItem portalGroupItem, final BrowseViewModel browseViewModel) {
        // The title is read once from the title flow's current value at construction, so later
        // title changes are not picked up by this call.
        super(application, kotlin.collections.CollectionsKt.listOf(new GroupSectionItem(portalGroupItem.portalGroup)), (String)portalGroupItem.getTitleFlow().getValue(), browseViewModel);
        // Runs only after the base constructor has received the sections, title and browse view
        // model.
        this.initObservations();
    }
    
    @Override
    public final Object handleUrlSchemeBrowse(final String s, final PortalCallbacks urlSchemeRequest, final Continuation<? super HandlerResult> continuation) {
        return CoroutineLauncher.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new UrlSchemeBrowseWork(urlSchemeRequest, null), continuation);
    }
}
