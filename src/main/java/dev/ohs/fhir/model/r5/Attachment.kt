/*
 * Models the FHIR Attachment data type as an immutable value with a mutable Builder for edits.
 * toBuilder turns each nested value into its own builder form, and the caller changes the
 * builder's fields. build then turns every builder back into a value and makes a new Attachment,
 * so the original instance is not modified. Serialization goes through AttachmentSerializer rather
 * than a plugin-generated serializer. In this package the bare name String is the model's String
 * type (title?.toBuilder() relies on that), which is why the plain-text id is spelled
 * kotlin.String.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = AttachmentSerializer::class)
data class Attachment(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val contentType: Code? = null,
  val language: Code? = null,
  val data: Base64Binary? = null,
  val url: Url? = null,
  val size: Integer64? = null,
  val hash: Base64Binary? = null,
  val title: String? = null,
  val creation: DateTime? = null,
  val height: PositiveInt? = null,
  val width: PositiveInt? = null,
  val frames: PositiveInt? = null,
  val duration: Decimal? = null,
  val pages: PositiveInt? = null,
) : DataType() {
  /**
   * Optional fields go through ?.toBuilder(), so null stays null. The extension list is rebuilt
   * element by element into a fresh MutableList, so adding to or removing from the builder's list
   * leaves this instance's list untouched.
   */
  fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.contentType = contentType?.toBuilder()
      it.language = language?.toBuilder()
      it.data = data?.toBuilder()
      it.url = url?.toBuilder()
      it.size = size?.toBuilder()
      it.hash = hash?.toBuilder()
      it.title = title?.toBuilder()
      it.creation = creation?.toBuilder()
      it.height = height?.toBuilder()
      it.width = width?.toBuilder()
      it.frames = frames?.toBuilder()
      it.duration = duration?.toBuilder()
      it.pages = pages?.toBuilder()
    }

  class Builder {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var contentType: Code.Builder? = null
    var language: Code.Builder? = null
    var data: Base64Binary.Builder? = null
    var url: Url.Builder? = null
    var size: Integer64.Builder? = null
    var hash: Base64Binary.Builder? = null
    var title: String.Builder? = null
    var creation: DateTime.Builder? = null
    var height: PositiveInt.Builder? = null
    var width: PositiveInt.Builder? = null
    var frames: PositiveInt.Builder? = null
    var duration: Decimal.Builder? = null
    var pages: PositiveInt.Builder? = null

    /**
     * Every field is optional, so a Builder() with nothing set builds an Attachment whose fields
     * are all null and whose extension list is empty.
     */
    fun build(): Attachment =
      Attachment(
        id = id,
        extension = extension.map { it.build() },
        contentType = contentType?.build(),
        language = language?.build(),
        data = data?.build(),
        url = url?.build(),
        size = size?.build(),
        hash = hash?.build(),
        title = title?.build(),
        creation = creation?.build(),
        height = height?.build(),
        width = width?.build(),
        frames = frames?.build(),
        duration = duration?.build(),
        pages = pages?.build(),
      )
  }
}
