/*
 * Holds a piece of markdown text with an optional author and time, and converts it to and from a
 * mutable builder. toBuilder seeds a Builder with the required text builder and copies the
 * optional fields in. build reverses that path, turning each nested builder back into a value. The
 * author is a choice between a reference and a plain string, wrapped in a sealed type whose from
 * factory picks the variant, with the reference taking precedence.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.AnnotationAuthorSerializer
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** Text node with attribution. */
@Serializable(with = AnnotationSerializer::class)
data class Annotation(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val author: Annotation.Author? = null,
  val time: DateTime? = null,
  val text: Markdown,
) : Element() {
  open fun toBuilder(): Builder = Builder(text.toBuilder()).also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    // The author is handed over as the same sealed value rather than through a builder, so the
    // builder and this annotation share that object.
    b.author = author
    b.time = time?.toBuilder()
  }

  open class Builder(
    open var text: Markdown.Builder,
  ) {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var author: Annotation.Author? = null
    open var time: DateTime.Builder? = null

    open fun build(): Annotation = Annotation(
      id = id,
      extension = extension.map { it.build() },
      author = author,
      time = time?.build(),
      text = text.build(),
    )
  }

  @Serializable(with = AnnotationAuthorSerializer::class)
  sealed interface Author {
    fun asReference(): Annotation.Author.Reference? = this as? Annotation.Author.Reference
    fun asString(): Annotation.Author.String? = this as? Annotation.Author.String

    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Annotation.Author
    data class String(val value: dev.ohs.fhir.model.r4b.String) : Annotation.Author

    companion object {
      fun from(
        authorReference: dev.ohs.fhir.model.r4b.Reference?,
        authorString: dev.ohs.fhir.model.r4b.String?,
      ): Annotation.Author? = when {
        authorReference != null -> Annotation.Author.Reference(authorReference)
        authorString != null -> Annotation.Author.String(authorString)
        else -> null
      }
    }
  }
}
