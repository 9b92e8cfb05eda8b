/*
 * Parses markdown with the GitHub strikethrough extension, runs ResourceCloser over the tree and
 * renders it back to HTML. It checks that an inline b tag inside struck-out text is dropped while
 * the text it wrapped stays.
 */
package app.velmeza;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.commonmark.Extension;
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension;
import org.commonmark.node.Document;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;
import org.junit.Test;

/** A form text element's markdown, cleaned of raw HTML before it is rendered, as HtmlStringFinder does. */
public class ResourceCloserTest {
    @Test
    public void rawHtmlInsideStruckOutTextIsRemoved() {
        List<Extension> extensions = List.of(StrikethroughExtension.create());
        Document document = (Document) Parser.builder().extensions(extensions).build().parse("~~old <b>valve</b>~~ new");

        // The visitor changes the parsed tree in place, and that same tree is rendered below.
        new ResourceCloser().visit(document);

        assertEquals("<p><del>old valve</del> new</p>\n", HtmlRenderer.builder().extensions(extensions).build().render(document));
    }
}
