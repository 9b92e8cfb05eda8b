package app.velmeza;

import org.commonmark.ext.gfm.strikethrough.Strikethrough;
import org.commonmark.node.AbstractVisitor;
import org.commonmark.node.CustomNode;
import org.commonmark.node.FencedCodeBlock;
import org.commonmark.node.HtmlBlock;
import org.commonmark.node.HtmlInline;
import org.commonmark.node.IndentedCodeBlock;

/**
 * Unlinks raw HTML, code blocks and custom nodes other than strikethrough from the parsed tree.
 */
public final class ResourceCloser extends AbstractVisitor {
    @Override
    public final void visit(HtmlInline resource) {
        if (resource != null) {
            resource.unlink();
        }
    }

    @Override
    public final void visit(HtmlBlock resource) {
        if (resource != null) {
            resource.unlink();
        }
    }

    @Override
    public final void visit(FencedCodeBlock resource) {
        if (resource != null) {
            resource.unlink();
        }
    }

    @Override
    public final void visit(CustomNode resource) {
        // Strikethrough nodes stay, with their children visited; any other custom node is unlinked.
        if (resource instanceof Strikethrough) {
            visitChildren(resource);
        } else if (resource != null) {
            resource.unlink();
        }
    }

    @Override
    public final void visit(IndentedCodeBlock resource) {
        if (resource != null) {
            resource.unlink();
        }
    }
}
