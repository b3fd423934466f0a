/*
 * Holds optional content fields such as a content type, language, inline data, URL, size, hash,
 * title and creation time, and converts them to and from a mutable builder. Every field is
 * optional, so Builder has a no-argument constructor. toBuilder fills it field by field, and build
 * turns each nested builder back into a value, leaving unset fields null.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** Content in a format defined elsewhere. */
@Serializable(with = AttachmentSerializer::class)
data class Attachment(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val contentType: Code? = null,
  val language: Enumeration<dev.ohs.fhir.model.r4b.terminologies.CommonLanguages>? = null,
  val data: Base64Binary? = null,
  val url: Url? = null,
  val size: UnsignedInt? = null,
  val hash: Base64Binary? = null,
  val title: String? = null,
  val creation: DateTime? = null,
) : Element() {
  open fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.contentType = contentType?.toBuilder()
    // language is an Enumeration over CommonLanguages and is handed over as the same value rather
    // than through a builder, unlike the other optional fields.
    b.language = language
    b.data = data?.toBuilder()
    b.url = url?.toBuilder()
    b.size = size?.toBuilder()
    b.hash = hash?.toBuilder()
    b.title = title?.toBuilder()
    b.creation = creation?.toBuilder()
  }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var contentType: Code.Builder? = null
    open var language: Enumeration<dev.ohs.fhir.model.r4b.terminologies.CommonLanguages>? = null
    open var data: Base64Binary.Builder? = null
    open var url: Url.Builder? = null
    open var size: UnsignedInt.Builder? = null
    open var hash: Base64Binary.Builder? = null
    open var title: String.Builder? = null
    open var creation: DateTime.Builder? = null

    /**
     * A builder left untouched builds an Attachment with every field null and an empty extension
     * list.
     */
    open fun build(): Attachment = Attachment(
      id = id,
      extension = extension.map { it.build() },
      contentType = contentType?.build(),
      language = language,
      data = data?.build(),
      url = url?.build(),
      size = size?.build(),
      hash = hash?.build(),
      title = title?.build(),
      creation = creation?.build(),
    )
  }
}
