/*
 * Converts a text item's Markdown, with strikethrough support, to HTML, rendering soft line breaks
 * as <br/> and dropping one trailing newline.
 */
package app.velmeza

import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension
import org.commonmark.node.Document
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

class HtmlStringFinder(private val listItem: VelmeZaTextViewModel) {
    suspend fun findHtmlString(): String? {
        val extensions = listOf(StrikethroughExtension.create())
        // The parser and renderer share the same extension list, so strikethrough nodes the parser
        // creates are also rendered.
        val parser = Parser.builder().extensions(extensions).build()
        val document = parser.parse(listItem.formText.text) as Document

        // Runs before rendering, so any changes it makes to the tree show up in the HTML.
        ResourceCloser().visit(document)

        val renderer = HtmlRenderer.builder()
            .extensions(extensions)
            .softbreak("<br/>")
            .build()

        return renderer.render(document)?.let { html ->
            if (html.endsWith("\n")) {
                html.substring(0, html.length - "\n".length)
            } else {
                html
            }
        }
    }
}
